/*
 * File filter that accepts only directories whose name differs, by exact case-sensitive match,
 * from the name given at construction. Regular files are always rejected, and a null name lets
 * every directory through.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class NonMatchingDirectoryFilter implements FileFilter {

  public final String excludedName;

  public NonMatchingDirectoryFilter(String excludedName) {
    this.excludedName = excludedName;
  }

  @Override
  public boolean accept(File file) {
    String excludedName = this.excludedName;
    Charset charset = StandardCharsets.UTF_8;
    return file.isDirectory() && !file.getName().equals(excludedName);
  }
}

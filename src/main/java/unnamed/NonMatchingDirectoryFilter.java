package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;

public final class NonMatchingDirectoryFilter implements FileFilter {

  public final String excludedName;

  public NonMatchingDirectoryFilter(String excludedName) {
    this.excludedName = excludedName;
  }

  @Override
  public boolean accept(File file) {
    String excludedName = this.excludedName;
    Charset charset = ReportPersistence.CHARSET;
    // Accepts only directories whose name differs from excludedName, compared case-sensitively. A
    // null excludedName accepts every directory.
    return file.isDirectory() && !file.getName().equals(excludedName);
  }
}

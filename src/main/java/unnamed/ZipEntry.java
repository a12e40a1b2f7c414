/*
 * A mutable record for one archive entry. equals and hashCode cover every field, with the header
 * bytes compared by content, and two helpers classify the entry.
 */
package unnamed;

import java.util.Arrays;

public final class ZipEntry {
  public String name;

  public long size;
  public int compressionMethod;
  public boolean isPartial;
  public boolean isEndOfArchive;
  public byte[] headerBytes;

  public ZipEntry(
    String name,
    long size,
    int compressionMethod,
    boolean isPartial,
    boolean isEndOfArchive,
    byte[] headerBytes) {
    this.name = name;
    this.size = size;
    this.compressionMethod = compressionMethod;
    this.isPartial = isPartial;
    this.isEndOfArchive = isEndOfArchive;
    this.headerBytes = headerBytes;
  }

  public ZipEntry() {
  }

  public final boolean isDirectory() {
    // Directories are recognised only by a trailing slash; a null name is never a directory.
    return name == null ? false : name.endsWith("/");
  }

  public final boolean isStored() {
    // In the zip format method 0 means stored, that is, uncompressed; every other value counts as
    // not stored.
    return compressionMethod == 0;
  }

  /** Value equality only.  */
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof ZipEntry) {
      ZipEntry that = (ZipEntry) other;
      // Names compare null-safely and header bytes by content, which matches hashCode using
      // Arrays.hashCode, so equal entries hash alike.
      return (name == null ? that.name == null : name.equals(that.name))
        && size == that.size
        && compressionMethod == that.compressionMethod
        && isPartial == that.isPartial
        && isEndOfArchive == that.isEndOfArchive
        && Arrays.equals(headerBytes, that.headerBytes);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    // Folds the high and low 32 bits of size together, so size 1L << 32 contributes 1.
    h ^= (int)((size >>> 32) ^ size);
    h *= 1000003;
    h ^= compressionMethod;
    h *= 1000003;
    // Both flags map true to 1231 and false to 1237, as Boolean.hashCode does. The first line only
    // writes the test reversed, and the mapping is the same.
    h ^= (true != isPartial) ? 1237 : 1231;
    h *= 1000003;
    h ^= (true == isEndOfArchive) ? 1231 : 1237;
    h *= 1000003;
    h ^= Arrays.hashCode(headerBytes);
    return h;
  }

  @Override
  public String toString() {
    // The initial capacity adds the name and header text lengths to a fixed base, so typical
    // output fits without regrowth. String.valueOf counts a null name or array as "null".
    return StringUtil.appendThree(new StringBuilder(126
              + String.valueOf(name).length()
              + String.valueOf(Arrays.toString(headerBytes)).length())
            .append("ZipEntry{name=")
            .append(name)
            .append(", size=")
            .append(size)
            .append(", compressionMethod=")
            .append(compressionMethod)
            .append(", isPartial=")
            .append(isPartial)
            .append(", isEndOfArchive=")
            .append(isEndOfArchive),
          ", headerBytes=",
          Arrays.toString(headerBytes),
      "}");
  }

}

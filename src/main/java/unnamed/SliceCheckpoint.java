/*
 * Value object for five checkpoint fields, with equality over all of them, a matching hash and a
 * readable toString.
 */
package unnamed;

public final class SliceCheckpoint {
  public int fileExtractionStatus;
  public String filePath;
  public long fileOffset;
  public long remainingBytes;
  public int previousChunk;

  public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
    this.fileExtractionStatus = fileExtractionStatus;
    this.filePath = filePath;
    this.fileOffset = fileOffset;
    this.remainingBytes = remainingBytes;
    this.previousChunk = previousChunk;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SliceCheckpoint) {
      SliceCheckpoint that = (SliceCheckpoint) o;
      // filePath is compared by value and may be null on both sides.
      if (fileExtractionStatus == that.fileExtractionStatus
          && (filePath == null ? that.filePath == null : filePath.equals(that.filePath))
          && fileOffset == that.fileOffset
          && remainingBytes == that.remainingBytes
          && previousChunk == that.previousChunk) {
        return true;
      }
    }
    return false;
  }

  /**
   * Leaves each number 0 and filePath null.
   */
  public SliceCheckpoint() {}

  @Override
  public int hashCode() {
    // Each step XORs in one field and multiplies by 1000003, and the last field is XORed in
    // without a final multiply. Longs are folded by XORing their high and low 32 bits, so
    // 0x100000001 folds to 0. The fields are public and mutable, so an instance must not change
    // while it is a key in a hash-based collection.
    int h = (fileExtractionStatus ^ 1000003) * 1000003;
    h = (h ^ (filePath == null ? 0 : filePath.hashCode())) * 1000003;
    h = (h ^ (int) (fileOffset ^ (fileOffset >>> 32))) * 1000003;
    h = (h ^ (int) (remainingBytes ^ (remainingBytes >>> 32))) * 1000003;
    return h ^ previousChunk;
  }

  @Override
  public String toString() {
    return "SliceCheckpoint{fileExtractionStatus=" + fileExtractionStatus
        + ", filePath=" + filePath
        + ", fileOffset=" + fileOffset
        + ", remainingBytes=" + remainingBytes
        + ", previousChunk=" + previousChunk
        + "}";
  }
}

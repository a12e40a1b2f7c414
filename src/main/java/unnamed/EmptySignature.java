package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

/**
 * A {@link Key} that adds nothing to a cache key.
 */
public final class EmptySignature implements Key {
  /**
   * The class has no state, so this one shared instance serves every use.
   */
  public static final EmptySignature EMPTY_KEY = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}

/*
 * Contract for reading an image's orientation through a Glide header parser; reading may fail with
 * IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageOrientationReader {
  int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
}

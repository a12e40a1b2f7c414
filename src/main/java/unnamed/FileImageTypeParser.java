/*
 * Detects an image's type by reading a file descriptor through a pooled buffered stream and
 * handing that stream to a Glide ImageHeaderParser. The descriptor is rewound before the read and
 * again afterwards, so the parser starts at the beginning and later readers find the file in the
 * same state.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileImageTypeParser implements ImageTypeReader {
  public final ParcelFileDescriptorRewinder rewinder;
  public final KeyValueCache arrayPool;

  public FileImageTypeParser(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, KeyValueCache byteArrayPool) {
    this.rewinder = parcelFileDescriptorRewinder;
    this.arrayPool = byteArrayPool;
  }

  @Override
  public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;
    try {
      // rewindAndGet seeks the descriptor back to offset 0 before it is wrapped, so header parsing
      // never starts partway through the file.
      InputStream is = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
      // The buffer comes from the shared arrayPool and goes back to it when the stream is closed
      // in the finally block.
      bufferedStream = new RecyclableBufferedInputStream(is, arrayPool);
      return parser.getType(bufferedStream);
    } finally {
      if (bufferedStream != null) {
        try {
          // A failure to close is swallowed so it cannot replace the detected type or an exception
          // thrown by the parser.
          bufferedStream.close();
        } catch (IOException e) {
          // Ignored.
        }
      }
      // Rewinding again even after a failed parse leaves the descriptor at offset 0 for the next
      // consumer.
      rewinder.rewindAndGet();
    }
  }
}

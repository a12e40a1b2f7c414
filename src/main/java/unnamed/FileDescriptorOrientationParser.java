/*
 * Reads an image's orientation by passing parser.b a buffered stream over the descriptor from
 * rewinder.a(), with bufferPool backing both the stream and the parse. Cleanup runs in finally
 * whether parsing succeeds or throws.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public class FileDescriptorOrientationParser implements ImageOrientationReader {
   public final ParcelFileDescriptorRewinder rewinder;
   public final KeyValueCache bufferPool;

   public FileDescriptorOrientationParser(ParcelFileDescriptorRewinder rewinder, KeyValueCache bufferPool) {
      this.rewinder = rewinder;
      this.bufferPool = bufferPool;
   }

   @Override
   public int getOrientation(ImageHeaderParser parser) throws IOException {
      RecyclableBufferedInputStream stream = null;

      int orientation;
      try {
         stream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.a().getFileDescriptor()), this.bufferPool);
         orientation = parser.b(stream, this.bufferPool);
      } finally {
         // stream is still null if opening failed, so only the rewinder call runs. A failed close
         // is ignored so it cannot replace the parse result or an earlier exception.
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException ignored) {
            }
         }

         // rewinder.a() is called again on every path, after the stream has been closed.
         this.rewinder.a();
      }

      return orientation;
   }
}

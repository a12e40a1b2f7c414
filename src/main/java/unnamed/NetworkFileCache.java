/*
 * Stores downloaded data as files in a lottie_network_cache folder under the app's cache
 * directory. writeToCache names the file after the URL using the temporary suffix, copies the
 * stream into it in 1 KB chunks and closes both streams even when a read or write fails.
 * getCacheDir resolves the folder through the host's context. It deletes a plain file that holds
 * that name and creates the folder when it is missing.
 */
package unnamed;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class NetworkFileCache {
   public final CacheHost cacheHost;

   public NetworkFileCache(CacheHost cacheHost) {
      this.cacheHost = cacheHost;
   }

   public File writeToCache(String url, InputStream input, FileExtension extension) throws IOException {
      // isTemp is true here, so the name ends in .temp followed by the extension's suffix.
      String filename = buildCacheFileName(url, extension, true);
      File file = new File(this.getCacheDir(), filename);

      try {
         OutputStream fileOutputStream = new FileOutputStream(file);

         try {
            byte[] buffer = new byte[1024];

            int read;
            while((read = input.read(buffer)) != -1) {
               fileOutputStream.write(buffer, 0, read);
            }

            fileOutputStream.flush();
         } finally {
            fileOutputStream.close();
         }
      } finally {
         input.close();
      }

      return file;
   }

   public final File getCacheDir() {
      // The cast requires the host to be a ContextHolder2; any other host type throws
      // ClassCastException.
      ContextHolder2 contextHolder = (ContextHolder2) this.cacheHost;
      Objects.requireNonNull(contextHolder);
      File cacheDir = new File(contextHolder.context.getCacheDir(), "lottie_network_cache");
      if (cacheDir.isFile()) {
         cacheDir.delete();
      }

      if (!cacheDir.exists()) {
         cacheDir.mkdirs();
      }

      return cacheDir;
   }

   public static String buildCacheFileName(String url, FileExtension extension, boolean isTemp) {
      StringBuilder builder = StringUtil.newBuilder("lottie_cache_");
      String sanitizedUrl = url.replaceAll("\\W+", "");
      String suffix;
      if (isTemp) {
         Objects.requireNonNull(extension);
         suffix = ".temp" + extension.c;
      } else {
         suffix = extension.c;
      }

      return builder.append(sanitizedUrl).append(suffix).toString();
   }
}

/*
 * Reads the local_testing_dir string from the application's manifest meta-data. It returns null
 * when the package lookup fails or when there is no meta-data.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class LocalTestingDirReader {
   public final Context context;

   public LocalTestingDirReader(Context context) {
      this.context = context;
   }

   public static String getLocalTestingDir(Context context) {
      ApplicationInfo application = null;
      try {
         application = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
      } catch (PackageManager.NameNotFoundException e) {
         return null;
      }

      Bundle metaData = application.metaData;
      // Null also comes back when the key is absent, because Bundle.getString returns null in that
      // case.
      return metaData == null ? null : metaData.getString("local_testing_dir");
   }
}

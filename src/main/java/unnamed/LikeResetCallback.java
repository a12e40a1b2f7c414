/*
 * On an auth-token change, a null new token resets cached like data: it advances and saves the
 * object suffix, clears the cache and schedules deletion of cached files; a reset broadcast is
 * sent in every case.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class LikeResetCallback extends ActionCallback {

  @Override
  public void onComplete(AuthToken previous, AuthToken current) {
    SdkUtils.checkInitialized();
    Context applicationContext = SdkSettings.applicationContext;
    if (current == null) {
      // The suffix wraps at 1000, so 999 becomes 0.
      InitCallbackHolder.objectSuffix = (InitCallbackHolder.objectSuffix + 1) % 1000;
      applicationContext.getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0).edit().putInt("OBJECT_SUFFIX", InitCallbackHolder.objectSuffix).apply();
      InitCallbackHolder.cache.clear();
      FileCleaner cleaner = InitCallbackHolder.fileCleaner;
      File[] files = cleaner.directory.listFiles(FileCleaner.CacheFileFilter.INSTANCE);
      // The clear time is recorded even when listing fails and nothing is deleted.
      cleaner.lastClearTime.set(System.currentTimeMillis());
      if (files != null) {
        SdkSettings.getExecutor().execute(new FileDeleteTask(cleaner, files));
      }
    }

    InitCallbackHolder.broadcastChange(null, "com.facebook.sdk.LikeActionController.DID_RESET", null);
  }
}

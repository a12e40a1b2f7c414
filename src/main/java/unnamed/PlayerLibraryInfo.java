/*
 * Holds static library identity: a user agent built with the running Android release, for example
 * "ExoPlayerLib/2.12.1 (Linux;Android 11) ExoPlayerLib/2.12.1", a log tag and a shared set of
 * module names.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public final class PlayerLibraryInfo {

  public static final String USER_AGENT =
      "ExoPlayerLib/2.12.1"
          + " ("
          + "Linux"
          + ";"
          + "Android"
          + " "
          + Build.VERSION.RELEASE
          + ")"
          + " "
          + "ExoPlayerLib/2.12.1";

  public static String TAG = "goog.exo.core";

  public static final HashSet<String> registeredModules = new HashSet<>();

}

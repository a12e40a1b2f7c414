/*
 * Keeps one app-wide Context in a static field, from which the nested holder reads the default
 * SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppContextHolder {
	public static Context appContext;

	public static class PreferencesHolder {
		/**
		 * This runs on first use of PreferencesHolder, so appContext must be set before then.
		 */
		public static SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
	}
}

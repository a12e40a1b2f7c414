/*
 * Returns a fixed hidden directory under the app's internal files directory, creating it if
 * absent, or null if creation fails.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CrashlyticsDirProvider
{
	public final Context context;

	public CrashlyticsDirProvider(Context context)
	{
		this.context = context;
	}

	public File getCrashlyticsDir()
	{
		File file = new File(context.getFilesDir(), ".com.google.firebase.crashlytics");
		if (!file.exists() && !file.mkdirs())
			file = null;

		return file;
	}
}

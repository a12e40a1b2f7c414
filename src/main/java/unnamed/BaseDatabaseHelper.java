package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of a table set kept in the app's SqlDatabaseHelper database: a lock for its queries and
 * the step that brings its tables to a new version.
 */
public abstract class BaseDatabaseHelper {
    public final Object lock = new Object();

    public abstract void onUpgrade(SQLiteDatabase db, int start, int end);
}

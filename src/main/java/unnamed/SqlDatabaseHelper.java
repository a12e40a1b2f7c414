package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The sign-in library's database. Version is fixed at 1; creating it runs the upgrade from 0,
 * which brings each helper's tables (UserDatabase) to the new version.
 */
public class SqlDatabaseHelper extends SQLiteOpenHelper {

    public static volatile SqlDatabaseHelper instance;

    // last upgrade as {newVersion, oldVersion}
    public int[] versionChanges = new int[2];

    public static String databaseName = "nox_user.db";
    /**
     * databaseName must be set before the first call, because the constructor passes it to the
     * base class once.
     */
    public static SqlDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (SqlDatabaseHelper.class) {
                if (instance == null) {
                    instance = new SqlDatabaseHelper(AppContext.get());
                }
            }
        }
        return instance;
    }

    public SqlDatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.versionChanges[0] = newVersion;
        this.versionChanges[1] = oldVersion;
        UserDatabase.getInstance().onUpgrade(db, oldVersion, newVersion);
    }
}

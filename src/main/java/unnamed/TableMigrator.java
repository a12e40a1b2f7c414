package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Brings tables of database from version start to end.
 */
public abstract class TableMigrator {
    public SQLiteDatabase database;

    public abstract void migrate(int start, int end, List<TableInfo> tables);
}

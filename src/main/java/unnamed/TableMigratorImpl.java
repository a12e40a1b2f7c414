package unnamed;

import java.util.List;

/**
 * Creates each table that does not exist yet.
 */
public class TableMigratorImpl extends TableMigrator {
    @Override
    public void migrate(int start, int end, List<TableInfo> tables) {
        for (TableInfo table : tables) {
            database.execSQL(table.createSql);
        }
    }
}

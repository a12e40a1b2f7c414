package unnamed;

import java.util.List;

/**
 * One column of a table: name, SQL type and key flags.
 */
public class ColumnInfo {
    public final String name;
    public final String type;
    public boolean primaryKey;
    public boolean autoIncrement;

    public ColumnInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /** The CREATE TABLE IF NOT EXISTS statement of table with these columns. */
    public static String of(List<ColumnInfo> columns, String table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo column = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(column.name).append(' ').append(column.type);
            if (column.primaryKey) {
                sql.append(" PRIMARY KEY");
            }
            if (column.autoIncrement) {
                sql.append(" AUTOINCREMENT");
            }
        }
        return sql.append(')').toString();
    }
}

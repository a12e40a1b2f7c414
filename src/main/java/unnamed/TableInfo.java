package unnamed;

/**
 * A table by name, with the statement that creates it.
 */
public class TableInfo {
    public final String name;
    public final String createSql;

    public TableInfo(String name, String createSql) {
        this.name = name;
        this.createSql = createSql;
    }
}

/*
 * A singleton SQLite helper for the table_nox_user table of login records. buildColumns defines
 * the schema, onUpgrade migrates it, and saveUser inserts or updates a row by openid.
 * clearCurrentUsersExcept resets the current flag, while findUser and parseUsers read rows back
 * into User objects. Reads and the flag reset synchronize on the inherited lock, and parseUsers
 * always closes the cursor it is given.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrilor.casLogin.bean.User;
import com.ralrilor.casLogin.bean.pojo.LoginBean;

import java.util.ArrayList;
import java.util.List;

public class UserDatabase extends BaseDatabaseHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile UserDatabase instance;

    public static UserDatabase getInstance() {
        if (instance == null) {
            synchronized (UserDatabase.class) {
                if (instance == null) {
                    instance = new UserDatabase();
                }
            }
        }
        return instance;
    }

    // 类型迁移
    @Override
    public void onUpgrade(SQLiteDatabase db, int start, int end) {
        SqlDatabaseHelper.getInstance();
        TableMigrator tableMigrator = new TableMigratorImpl();
        tableMigrator.database = db;
        ArrayList<TableInfo> tables = new ArrayList<>();
        // The column list comes from buildColumns, so the migration target matches the schema
        // defined there.
        tables.add(new TableInfo("table_nox_user", ColumnInfo.of(buildColumns(), "table_nox_user")));
        // Migration errors are printed and rethrown, so the open helper rolls the upgrade back.
        try {
            tableMigrator.migrate(start, end, tables);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public List<ColumnInfo> buildColumns() {
        // Column order fixes the indexes parseUsers reads. id is at 0 as an auto-increment primary
        // key, openid at 1 and current at 7.
        List<ColumnInfo> columns = new ArrayList<>();
        ColumnInfo id = new ColumnInfo("id", "INTEGER");
        id.primaryKey = true;
        id.autoIncrement = true;
        ColumnInfo openid = new ColumnInfo("openid", "TEXT");
        ColumnInfo access_token = new ColumnInfo("access_token", "TEXT");
        ColumnInfo refresh_token = new ColumnInfo("refresh_token", "INTEGER");
        ColumnInfo token_type = new ColumnInfo("token_type", "TEXT");
        ColumnInfo scope = new ColumnInfo("scope", "TEXT");
        ColumnInfo expires_in = new ColumnInfo("expires_in", "TEXT");
        ColumnInfo current = new ColumnInfo("current", "INTEGER");
        columns.add(id);
        columns.add(openid);
        columns.add(access_token);
        columns.add(refresh_token);
        columns.add(token_type);
        columns.add(scope);
        columns.add(expires_in);
        columns.add(current);
        return columns;
    }

    public final void saveUser(LoginBean loginBean, boolean current, SQLiteDatabase db) {
        ContentValues value = new ContentValues();
        String openid = loginBean.getOpenid();
        value.put("openid", openid);
        value.put("access_token", loginBean.getAccessToken());
        value.put("refresh_token", loginBean.getRefreshToken());
        value.put("token_type", loginBean.getTokenType());
        value.put("scope", loginBean.getScope());
        value.put("expires_in", loginBean.getExpiresIn());
        // The flag is stored as 1 or 0; parseUsers maps only 1 back to true.
        value.put("current", current ? 1 : 0);
        // Upsert by openid: an existing row is updated in place and keeps its id, otherwise a new
        // row is inserted. saveUser itself takes no lock and uses the caller's database.
        User user = findUser(openid, db);
        if (user != null) {
            db.update("table_nox_user", value, "openid = ?", new String[]{openid});
        } else {
            db.insert("table_nox_user", null, value);
        }
    }

    public void clearCurrentUsersExcept(String openid) {
        synchronized (lock) {
            SQLiteDatabase db = SqlDatabaseHelper.getInstance().getReadableDatabase();
            try {
                ArrayList<User> users;
                // Example: rows A and B both have current = 1. With openid A, only B is reset to
                // 0. With an empty openid, as judged by DeviceUtils.isEmpty, both are reset.
                if (!DeviceUtils.isEmpty(openid)) {
                    users = (ArrayList<User>) parseUsers(db.query("table_nox_user", null,
                            "current = ? AND openid != ?", new String[]{"1", openid}, null, null,
                            null));
                } else {
                    users = (ArrayList<User>) parseUsers(
                            db.query("table_nox_user", null, "current = ?", new String[]{"1"}, null,
                                    null,
                                    null));
                }
                // Each matched row is reset by its own update, matched on openid.
                for (User user : users) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("current", 0);
                    db.update("table_nox_user", contentValues, "openid = ?",
                            new String[]{user.getOpenid()});
                }
            } catch (Exception e) {
                // Errors are printed and swallowed; the database is closed in finally whether or
                // not they occur.
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    public User findUser(String openid, SQLiteDatabase db) {
        synchronized (lock) {
            ArrayList<User> parseUsers = (ArrayList<User>) parseUsers(
                    db.query("table_nox_user", null, "openid = ?", new String[]{openid}, null, null,
                            null));
            // When several rows share the openid, the first is returned; when none match, null is
            // returned.
            return parseUsers.size() > 0 ? parseUsers.get(0) : null;
        }
    }

    public final List<User> parseUsers(Cursor cursor) {
        ArrayList<User> arrayList = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setOpenid(cursor.getString(1));
                user.setAccessToken(cursor.getString(2));
                user.setRefreshToken(cursor.getString(3));
                user.setTokenType(cursor.getString(4));
                user.setScope(cursor.getString(5));
                user.setExpiresIn(cursor.getString(6));
                boolean z = true;
                // Any stored value other than 1, including 0, maps to false.
                if (cursor.getInt(7) != 1) {
                    z = false;
                }
                user.setCurrent(z);
                arrayList.add(user);
            }
        } catch (Exception e) {
            // A read error ends the loop, and the rows parsed so far are still returned.
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return arrayList;
    }

}

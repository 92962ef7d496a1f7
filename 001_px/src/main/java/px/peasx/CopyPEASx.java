package px.peasx;

import px.mysql.query.DbLoader;
import px.mysql.query.DbMap;
import px.mysql.query.DbUpdater;
import app.sqlitedb.query.SQLiteLoader;
import app.sqlitedb.query.SQLiteResult;
import app.sqlitedb.query.SQLiteUpdater;
import app.sqlitedb.schema.SQLiteDbTables;

import java.util.Map;

public class CopyPEASx {

    public CopyPEASx() {
    }

    /**
     * Copies a table into SQLite row by row, up to the highest ID in the table.
     */
    public void moveData(String tableName) {
        SQLiteDbTables table = new SQLiteDbTables();
        table.createFromDerby(tableName);
        int maxId = new DbLoader()
                .setQuery("SELECT MAX(ID) AS ID FROM " + tableName)
                .getCount();

        // IDs are probed from 1 to the highest ID, so gaps are skipped.
        for (int i = 1; i <= maxId; i++) {
            DbMap db = new DbMap();
            db.setQuery("SELECT * FROM " + tableName + " WHERE ID = " + i);
            Map dbrow = db.getRow();
            System.out.println("Map: " + dbrow.toString());
            if (!dbrow.isEmpty()) {
                SQLiteUpdater sql = new SQLiteUpdater();
                sql.setQuery(tableName, dbrow);
                sql.executeRow();
            }
        }
    }

    /**
     * Copies rows back from SQLite with the same walk up to the highest ID.
     */
    public void xData(String tableName) {
        int maxId = new SQLiteLoader()
                .setQuery("SELECT MAX(ID) AS ID FROM " + tableName)
                .getCount();

        for (int i = 1; i <= maxId; i++) {
            SQLiteResult db = new SQLiteResult();
            db.setQuery("SELECT * FROM " + tableName + " WHERE ID = " + i);
            Map dbrow = db.getRow();
            System.out.println("Map: " + dbrow.toString());
            if (!dbrow.isEmpty()) {
                // ID is dropped so the target assigns its own keys on insert.
                dbrow.remove("ID");
                DbUpdater sql = new DbUpdater();
                sql.setQuery(tableName, dbrow);
                sql.executeRow();
            }
        }
    }
}

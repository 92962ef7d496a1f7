package app.sqlitedb.query;

import app.sqlitedb.schema.SQLiteDbTables;

import px.mysql.query.DbUpdater;

/**
 * DbUpdater on the SQLite file.
 */
public class SQLiteUpdater extends DbUpdater {

    public SQLiteUpdater() {
        // Each updater gets its own new connection to the SQLite file.
        super(SQLiteDbTables.db());
    }
}

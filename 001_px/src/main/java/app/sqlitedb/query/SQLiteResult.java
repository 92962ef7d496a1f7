package app.sqlitedb.query;

import app.sqlitedb.schema.SQLiteDbTables;

import px.mysql.query.DbMap;

/**
 * DbMap on the SQLite file.
 */
public class SQLiteResult extends DbMap {

    public SQLiteResult() {
        // Each instance opens its own connection to the file, closed after getRow reads it.
        super(SQLiteDbTables.db());
    }
}

package app.sqlitedb.query;

import app.sqlitedb.schema.SQLiteDbTables;

import px.mysql.query.DbLoader;

/**
 * DbLoader on the SQLite file.
 */
public class SQLiteLoader extends DbLoader {

    public SQLiteLoader() {
        // Each loader opens its own connection to the file, closed after its one read.
        super(SQLiteDbTables.db());
    }
}

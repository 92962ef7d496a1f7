/*
 * Runs parameterized INSERT, UPDATE or other update statements on a JDBC connection with
 * auto-commit off. A caller first calls a setQuery overload to prepare the statement. It then
 * binds values in placeholder order through bindParam, whose shared index keeps counting across
 * calls, and finally calls one execute method. Every execute method ends in closeResource, which
 * restores auto-commit and closes the statement, any key result set and the connection, so one
 * instance serves one statement or one queued batch. The map overloads build SQL through DbQuery,
 * and addQuery queues updates for executeRows.
 */
package px.mysql.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import data.Kanexon;

public class DbUpdater {

    /**
     * The connection passed in is closed by the first execute call.
     */
    public DbUpdater(Connection conn) {
        this.conn = conn;
    }

    /**
     * If opening fails, the error is logged and conn stays null.
     */
    public DbUpdater() {
        try {
            this.conn = new Kanexon().db();
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * INSERT INTO table from the column map.
     */
    public DbUpdater setQuery(String table, Map cols) {
        DbQuery q = new DbQuery(table).build(cols);
        // Column values bind from index 1 in map order, matching the placeholders DbQuery wrote.
        return setQuery(q.getQuery()).bindParam(q.getColumnValues());
    }

    /**
     * UPDATE table SET the column map WHERE every key of the condition map matches.
     */
    public DbUpdater setQuery(String table, Map cols, Map where) {
        DbQuery q = new DbQuery(table).build(cols, where);
        // SET values bind before WHERE values because DbQuery writes the SET placeholders first.
        // With two columns and one condition, the condition value lands at index 3.
        return setQuery(q.getQuery()).bindParam(q.getColumnValues()).bindParam(q.getParamValues());
    }

    /**
     * INSERT INTO table from the column map, giving the generated key back to executeAndGetId.
     */
    public DbUpdater setQuery(String table, Map cols, boolean returnGeneratedId) {
        DbQuery q = new DbQuery(table).build(cols);
        // Preparing with RETURN_GENERATED_KEYS lets executeAndGetId or the OnExecuteID execute
        // read the new key.
        return setQuery(q.getQuery(), returnGeneratedId).bindParam(q.getColumnValues());
    }

    /**
     * Queues an UPDATE for executeRows, which runs the queue on this connection.
     */
    public void addQuery(String table, Map cols, Map where) {
        // Nothing is prepared here; executeRows prepares each queued query on its own statement.
        queries.add(new DbQuery(table).build(cols, where));
    }

    public DbUpdater setQuery(String query) {
        this.query = query;
        try {
            // Auto-commit goes off after preparing, so the commit in an execute method decides
            // whether the change is kept. If preparing throws, the error is only logged and stmt
            // keeps its earlier value.
            stmt = conn.prepareStatement(query);
            conn.setAutoCommit(false);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public DbUpdater setQuery(String query, boolean returnGeneratedId) {
        this.query = query;
        try {
            stmt = conn.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
            conn.setAutoCommit(false);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public DbUpdater bindParam(int value) {
        try {
            // index rises before use because JDBC parameters start at 1, and each further
            // bindParam call moves on to the next placeholder.
            this.index++;
            stmt.setInt(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public DbUpdater bindParam(String value) {
        try {
            this.index++;
            stmt.setString(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    /**
     * setObject lets the driver pick the SQL type from each Java type. If one element fails, the
     * rest of the list is left unbound.
     */
    public DbUpdater bindParam(List<Object> lst) {
        try {
            for (int i = 0; i < lst.size(); i++) {
                this.index++;
                stmt.setObject(index, lst.get(i));
            }
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public DbUpdater bindParam(long value) {
        try {
            this.index++;
            stmt.setLong(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public DbUpdater bindParam(double value) {
        try {
            this.index++;
            stmt.setDouble(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    /**
     * Runs the statement with a callback that ignores the count.
     */
    public synchronized void execute() {
        execute(new OnUpdate.OnExecute() {
            @Override
            public void success(int row) {

            }
        });
    }

    /**
     * Commits only when rows changed; on failure it reports -1 and never rolls back.
     */
    public synchronized void execute(OnUpdate.OnExecute onUpdate) {

        try {
            int row = stmt.executeUpdate();
            if (row > 0) {
                conn.commit();
                System.out.println("" + row + " Rows affected.");
                onUpdate.success(row);
            } else {
                System.out.println("Query executed. No row affected.");
                onUpdate.success(0);
            }
        } catch (SQLException ex) {
            onUpdate.success(-1);
            System.out.println("Error in Query: " + query);
            System.out.println("Error: " + ex.toString());
            System.out.println("Error: " + ex.getNextException());
        } finally {
            closeResource();
        }

    }

    /**
     * On an exception the callback gets false.
     */
    public synchronized void execute(OnUpdate.OnExecuteOK onUpdate) {
        try {
            int row = stmt.executeUpdate();
            if (row > 0) {
                System.out.println("" + row + " Rows affected.");
                conn.commit();
                onUpdate.success(true);
            } else {
                // Zero changed rows also gives false, with no commit.
                onUpdate.success(false);
            }
        } catch (SQLException ex) {
            onUpdate.success(false);
            System.out.println("Error in Query: " + query);
            System.out.println("Error: " + ex.toString());
            System.out.println("Error: " + ex.getNextException());
        } finally {
            closeResource();
        }
    }

    /**
     * Like OnExecute: on an exception the callback gets -1.
     */
    public synchronized void execute(OnUpdate.OnExecuteRow onUpdate) {
        try {
            int row = stmt.executeUpdate();
            if (row > 0) {
                System.out.println("" + row + " Rows affected.");
                conn.commit();
                onUpdate.success(row);
            } else {
                onUpdate.success(0);
            }
        } catch (SQLException ex) {
            onUpdate.success(-1);
            System.out.println("Error in Query: " + query);
            System.out.println("Error: " + ex.toString());
            System.out.println("Error: " + ex.getNextException());
        } finally {
            closeResource();
        }
    }

    /**
     * The callback runs only when a generated key comes back; on an exception or with no key it is
     * never called.
     */
    public synchronized void execute(OnUpdate.OnExecuteID onUpdate) {
        try {
            stmt.executeUpdate();
            conn.commit();
            // Keys are read after the commit and kept in rs so closeResource closes them.
            rs = stmt.getGeneratedKeys();
            if (rs.next()) {
                onUpdate.success(rs.getLong(1));
            }
        } catch (SQLException ex) {
            System.out.println("Error in Query: " + query);
            System.out.println("Error: " + ex.toString());
            System.out.println("Error: " + ex.getNextException());
        } finally {
            closeResource();
        }
    }

    /**
     * Commits and returns the rows changed; 0 on an error.
     */
    public synchronized int executeRow() {
        int row = 0;
        try {
            // The commit runs even when no row changed.
            row = stmt.executeUpdate();
            conn.commit();
            System.out.println("" + row + " Rows affected.");
        } catch (SQLException ex) {
            printError(ex);
        } finally {
            closeResource();
        }
        return row;
    }

    /**
     * Commits and returns the first generated key; 0 when none comes back.
     */
    public synchronized long executeAndGetId() {
        long id = 0;
        try {
            stmt.executeUpdate();
            conn.commit();
            rs = stmt.getGeneratedKeys();
            if (rs.next()) {
                id = rs.getLong(1);
            }
        } catch (SQLException ex) {
            printError(ex);
        } finally {
            closeResource();
        }
        return id;
    }

    /**
     * Runs every queued update and commits them together; on an error none is kept and 0 is
     * returned.
     */
    public synchronized int executeRows() {
        // For two queued updates changing 3 and 2 rows, 5 is returned after one commit.
        int rows = 0;
        try {
            conn.setAutoCommit(false);
            for (DbQuery q : queries) {
                query = q.getQuery();
                // Resetting index lets each statement bind from its first placeholder instead of
                // continuing after the previous query's parameters.
                index = 0;
                stmt = conn.prepareStatement(query);
                bindParam(q.getColumnValues()).bindParam(q.getParamValues());
                rows += stmt.executeUpdate();
                stmt.close();
            }
            conn.commit();
        } catch (SQLException ex) {
            printError(ex);
            rows = 0;
            try {
                conn.rollback();
            } catch (SQLException e) {
                System.out.println("Error: " + e.toString());
            }
        } finally {
            closeResource();
        }
        return rows;
    }

    /**
     * Unlike the callback execute methods, this leaves out getNextException.
     */
    private void printError(SQLException ex) {
        System.out.println("Error in Query: " + query);
        System.out.println("Error: " + ex.toString());
    }

    /**
     * Auto-commit is restored apart from the close calls; if a close throws, later resources stay
     * open.
     */
    private void closeResource() {
        try {
            conn.setAutoCommit(true);
        } catch (SQLException ex) {
            System.out.println("Error Closing Resources: " + ex.toString());
        }
        try {
            // rs is set only by the generated-key paths, so it is null after plain updates.
            if (stmt != null) stmt.close();
            if (rs != null) rs.close();
            if (conn != null) conn.close();
        } catch (SQLException ex) {
            System.out.println("Error Closing Resources: " + ex.toString());
        }
    }

    /**
     * Kept for error messages.
     */
    String query;
    List<Object> params;
    /**
     * Read by executeRows in the order addQuery added them.
     */
    List<DbQuery> queries = new ArrayList<>();

    /**
     * Position of the last bound parameter; 0 means none bound yet.
     */
    int index = 0;
    Connection conn;
    PreparedStatement stmt;
    ResultSet rs;
}

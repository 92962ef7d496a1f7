package px.mysql.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps one prepared statement on a connection it takes over; every execute closes the statement
 * and the connection, so each instance is single-use.
 */
public class DbUpdater {

    public DbUpdater(Connection conn) {
        this.conn = conn;
    }

    /**
     * Auto-commit is turned off here, so nothing persists unless an execute variant commits.
     */
    public DbUpdater setQuery(String query) {
        this.query = query;
        try {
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

    /**
     * Each bind advances a shared one-based index, so calls must follow placeholder order and an
     * instance cannot be rebound.
     */
    public DbUpdater bindParam(int value) {
        try {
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
     * Binds every list element in turn, matching the list order from DbQuery.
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

    public synchronized void execute() {
        execute(new OnUpdate.OnExecute() {
            @Override
            public void success(int row) {

            }
        });
    }

    /**
     * Commits only when rows changed; on failure it still reports 0 and never rolls back.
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
            onUpdate.success(0);
            System.out.println("Error in Query: " + query);
            System.out.println("Error: " + ex.toString());
            System.out.println("Error: " + ex.getNextException());
        } finally {
            closeResource();
        }

    }

    /**
     * On an exception the callback is never invoked.
     */
    public synchronized void execute(OnUpdate.OnExecuteOK onUpdate) {
        try {
            int row = stmt.executeUpdate();
            if (row > 0) {
                System.out.println("" + row + " Rows affected.");
                conn.commit();
                onUpdate.success(true);
            } else {
                onUpdate.success(false);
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
     * Like OnExecute, but on an exception the callback is never invoked.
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
            System.out.println("Error in Query: " + query);
            System.out.println("Error: " + ex.toString());
            System.out.println("Error: " + ex.getNextException());
        } finally {
            closeResource();
        }
    }

    /**
     * Commits regardless of the row count; the callback fires only when a generated key comes
     * back, which needs the RETURN_GENERATED_KEYS overload of setQuery.
     */
    public synchronized void execute(OnUpdate.OnExecuteID onUpdate) {
        try {
            stmt.executeUpdate();
            conn.commit();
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
     * Auto-commit is restored before the close calls; if that or any close throws, later resources
     * stay open.
     */
    private void closeResource() {
        try {
            conn.setAutoCommit(true);
            if (stmt != null) stmt.close();
            if (rs != null) rs.close();
            if (conn != null) conn.close();
        } catch (SQLException ex) {
            System.out.println("Error Closing Resources: " + ex.toString());
        }
    }

    String query;
    List<Object> params;

    int index = 0;
    Connection conn;
    PreparedStatement stmt;
    ResultSet rs;
}

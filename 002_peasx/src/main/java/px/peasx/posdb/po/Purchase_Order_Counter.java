/*
 * Computes purchase order counts and grand-total sums over plain JDBC. The overloads filter by
 * date range, by ledger plus date range, or by ledger alone, and are picked by argument count.
 * Every method gets a connection from Kanexon, binds its arguments to the matching
 * PurchaseOrderMaster query, reads the TOTAL column of the first row and closes the handles in
 * finally. Results default to zero, which is also what a failed query returns after its message is
 * printed to standard output. The JDBC handles are instance fields that each call overwrites.
 */
package px.peasx.posdb.po;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.peasx.models.pos.PurchaseOrderMaster;

public class Purchase_Order_Counter {


    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Counts with dateFrom on placeholder 1 and dateTo on placeholder 2; if the query yields no
     * row, total stays 0.
     */
    public int gettotalInvoice(long dateFrom, long dateTo) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_COUNT_INVOICE_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            // Only the first row is read, and a SQL NULL in TOTAL arrives from getInt as 0.
            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                // stmt and rs are null if the connection or prepare step failed, and their closes
                // are skipped.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {

            }
        }
        return total;
    }


    /**
     * The ledger id goes to placeholder 1 before the two dates, which is the same order the other
     * three-argument methods use.
     */
    public int gettotalInvoice(long ledgerId, long dateFrom, long dateTo) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);

            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {

            }
        }
        return total;
    }

    /**
     * A call with a single argument resolves here and filters by ledger only; an int argument is
     * widened to long.
     */
    public int gettotalInvoice(long ledgerId) {
        int total = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_COUNT_INVOICE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);


            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {

            }
        }
        return total;
    }

    /**
     * Returns 0.0 both when the sum query fails and when TOTAL is SQL NULL, which getDouble maps
     * to 0.0, so callers can't tell an error from a zero or NULL sum.
     */
    public double gettotalAmount(long dateFrom, long dateTo) {
        double total = 0.0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {

            }
        }
        return total;
    }

    /**
     * Uses the same placeholder order as the count overload: ledgerId, then dateFrom, then dateTo.
     */
    public double gettotalAmount(long ledgerId, long dateFrom, long dateTo) {
        double total = 0.0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);

            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {

            }
        }
        return total;
    }

    /**
     * Sums grand totals for one ledger across all dates, with the same zero result on failure or
     * when no row comes back.
     */
    public double gettotalAmount(long ledgerId) {
        double total = 0.0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);


            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {

            }
        }
        return total;
    }

}

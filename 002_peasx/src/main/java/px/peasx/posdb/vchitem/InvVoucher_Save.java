/*
 * Writes changes to INV_VOUCHER: it updates the discounted amount, tax and cess of one row or of a
 * list of rows, and deletes one row by id or every row of a master id. Each method opens its own
 * connection from Kanexon, turns autocommit off, runs its statement and commits. It returns true
 * on success; on SQLException it prints the error and returns false. The connection and statement
 * are kept in instance fields so the finally block can close whatever was opened.
 */
package px.peasx.posdb.vchitem;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class InvVoucher_Save {

    public InvVoucher_Save() {
        conn = null;
        md = null;
        stmt = null;
        rs = null;
        stmtt = null;
    }

    /**
     * Returns true only after the commit succeeds. The id selects the row, and the three amounts
     * are written exactly as held on vch with no recomputation, so they must already be worked
     * out.
     */
    public boolean updateTaxAmount(InvVoucher vch) {

        final String QUERY_UPDATE = "UPDATE INV_VOUCHER SET "
                + " AMOUNT_AFTER_DISCOUNT = ? ,"
                + " TAX_AMOUNT = ?,"
                + " CESS_AMOUNT = ? WHERE "
                + "ID = ? ";

        boolean ok = false;

        try {

            conn = new Kanexon().db();

            conn.setAutoCommit(false);
            // READ_COMMITTED is set only here; the other methods keep the connection's default
            // isolation.
            conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

            stmt = conn.prepareStatement(QUERY_UPDATE);
            stmt.setDouble(1, vch.getAmountAfterDiscount());
            stmt.setDouble(2, vch.getTaxAmount());
            stmt.setDouble(3, vch.getCessAmount());
            stmt.setLong(4, vch.getId());
            stmt.executeUpdate();
            conn.commit();

            ok = true;
            System.out.println("Item updated. Voucher Item ID=" + vch.getId());

        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
            // A driver may chain another SQLException behind the first. Only that one next
            // exception is printed, not the whole chain.
            if (ex.getNextException() != null) {
                System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.getNextException().toString());
            }
        } finally {

            try {
                // If the connection or prepare step failed, stmt or conn is null here and its
                // close is skipped.
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);

            } catch (SQLException ex) {
            }

        }

        return ok;

    }

    /**
     * All rows go through one prepared statement as a single batch inside one transaction, so
     * either every update is committed or none is. ok stays false until the commit succeeds.
     */
    public boolean updateTaxAmount(ArrayList<InvVoucher> list) {

        final String QUERY_UPDATE = "UPDATE INV_VOUCHER SET "
                + " AMOUNT_AFTER_DISCOUNT = ? ,"
                + " TAX_AMOUNT = ?,"
                + " CESS_AMOUNT = ? WHERE "
                + "ID = ? ";

        boolean ok = false;

        try {

            conn = new Kanexon().db();

            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(QUERY_UPDATE);

            // Each pass sets all four parameters before addBatch, so no value carries over from
            // the previous voucher; for example, vouchers with ids 7 and 9 add two UPDATEs, one
            // for each id.
            for (InvVoucher vch : list) {

                stmt.setDouble(1, vch.getAmountAfterDiscount());
                stmt.setDouble(2, vch.getTaxAmount());
                stmt.setDouble(3, vch.getCessAmount());
                stmt.setLong(4, vch.getId());
                stmt.addBatch();

            }

            stmt.executeBatch();
            conn.commit();

            ok = true;
            System.out.println("Item updated");

        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
            if (ex.getNextException() != null) {
                System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.getNextException().toString());
            }
        } finally {
            try {
                // A failed batch is rolled back first, so restoring autocommit keeps none of its
                // rows; autocommit is restored before close here, unlike the single-row methods.
                if (conn != null && !ok) conn.rollback();
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }

        return ok;

    }

    /**
     * Removes the row with this id using InvVoucher.QUERY_DELETE. The update count is not checked,
     * so the method returns true after the commit even if no row matched.
     */
    public boolean Delete(long id) {

        boolean ok = false;

        try {

            conn = new Kanexon().db();

            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(InvVoucher.QUERY_DELETE);
            stmt.setLong(1, id);
            stmt.executeUpdate();
            conn.commit();

            ok = true;
            System.out.println("Item removed. Voucher Item ID=" + id);

        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE REMOVED" + ex.toString());

        } finally {

            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);

            } catch (SQLException ex) {
            }

        }

        return ok;

    }

    /**
     * Follows the same flow as Delete but binds the master id to InvVoucher.QUERY_DELETE_ALL; here
     * too, true does not mean any row was removed.
     */
    public boolean DeleteAll(long masterId) {

        boolean ok = false;

        try {

            conn = new Kanexon().db();

            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(InvVoucher.QUERY_DELETE_ALL);
            stmt.setLong(1, masterId);
            stmt.executeUpdate();
            conn.commit();

            ok = true;
            System.out.println("Item removed. Master ID=" + masterId);

        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE REMOVED" + ex.toString());

        } finally {

            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);

            } catch (SQLException ex) {
            }
        }

        return ok;

    }

    Connection conn;
    DatabaseMetaData md;
    ResultSet rs;
    Statement stmtt;
    PreparedStatement stmt;

}

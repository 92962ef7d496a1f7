/*
 * Reads per-party purchase order summaries into Party_Summary_Purchase_Order objects over plain
 * JDBC. Both loadAll overloads get a connection from Kanexon, run a prepared query, hand the
 * result set to getList for mapping, and close the handles in finally. The connection, statement
 * and result set live in instance fields that every call overwrites.
 */
package px.peasx.posdb.po;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.models.pos.Party_Summary_Purchase_Order;

public class Party_Summary_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Runs the unfiltered summary query. On SQLException the message goes to standard output and
     * the list is returned as it stands, so callers get an empty or partial list rather than an
     * exception.
     */
    public ArrayList<Party_Summary_Purchase_Order> loadAll() {
        ArrayList<Party_Summary_Purchase_Order> list = new ArrayList<>();

        try {
            // Kanexon is the connection source; if db() or prepareStatement fails, stmt or rs
            // stays null and the close calls in finally skip it.
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Party_Summary_Purchase_Order.QUERY_SELECT_ALL);
            rs = stmt.executeQuery();

            list = getList(list, rs);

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
        return list;
    }

    public ArrayList<Party_Summary_Purchase_Order> loadAll(long dateFrom, long dateTo) {
        ArrayList<Party_Summary_Purchase_Order> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Party_Summary_Purchase_Order.QUERY_SELECT_ALL_BY_DATEWISE);
            // Placeholder 1 takes the start and placeholder 2 the end of the range, so the query's
            // parameter order must match.
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            // Unlike the no-argument overload, this one reports failure in a modal dialog with no
            // parent window.
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {

            }
        }
        return list;
    }



    /**
     * Appends one object per row to the list passed in and returns that same list, so rows mapped
     * before a mid-loop SQLException stay in the caller's list. Columns are read by name; a SQL
     * NULL gives 0 from the numeric getters and null for LEDGER_NAME.
     */
    private ArrayList<Party_Summary_Purchase_Order> getList(ArrayList<Party_Summary_Purchase_Order> list, ResultSet r) throws SQLException {
        while (r.next()) {
            Party_Summary_Purchase_Order master = new Party_Summary_Purchase_Order();

            master.setLedgerId(r.getLong("LEDGER_ID"));
            master.setLedgerName(r.getString("LEDGER_NAME"));
            master.setFromDate(r.getLong("FROM_DATE"));
            master.setToDate(r.getLong("TO_DATE"));
            master.setInvoice(r.getInt("INVOICE"));
            master.setBilledAmount(r.getDouble("BILLED_AMOUNT"));
            master.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            master.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            master.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            master.setAdjustmentAmount(r.getDouble("ADJUSTMENT"));
            master.setAmount(r.getDouble("AMOUNT"));

            list.add(master);
        }
        return list;
    }




}

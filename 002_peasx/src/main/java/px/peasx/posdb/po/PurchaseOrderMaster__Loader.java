/*
 * Loads full purchase order header rows into PurchaseOrderMaster objects over plain JDBC, with one
 * method per filter: none, date range, ledger plus date range, ledger alone, and text search. Each
 * method gets a connection from Kanexon, prepares the matching PurchaseOrderMaster query, binds
 * its arguments, passes the result set to getList and closes the handles in finally. The
 * connection, statement and result set are instance fields reassigned by every call. On
 * SQLException no exception reaches the caller, and the list is returned as it stands.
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

import px.peasx.models.pos.PurchaseOrderMaster;

public class PurchaseOrderMaster__Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Runs QUERY_SELECT_ALL without parameters, so which rows count as latest, and in what order,
     * is set by that query. Failures are printed to standard output rather than shown to the user.
     */
    public ArrayList<PurchaseOrderMaster> loadLatest() {
        ArrayList<PurchaseOrderMaster> list = new ArrayList<>();

        try {
            // If this or prepareStatement throws, stmt and rs remain null, the finally block skips
            // their closes and the empty list is returned.
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SELECT_ALL);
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

    /**
     * Binds dateFrom and dateTo as long values to placeholders 1 and 2. Errors appear in a modal
     * dialog with no parent window, and the list is returned as built so far.
     */
    public ArrayList<PurchaseOrderMaster> loadByDate(long dateFrom, long dateTo) {
        ArrayList<PurchaseOrderMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SELECT_ALL_DATEWISE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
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
     * Binds ledgerId first and then the date range, so the query must place the ledger placeholder
     * before the two date placeholders.
     */
    public ArrayList<PurchaseOrderMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo) {
        ArrayList<PurchaseOrderMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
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
     * Although it shares the name of the three-argument overload, this one binds only ledgerId and
     * runs the ledger-only query, so no date filter applies. A call with a single argument
     * resolves here.
     */
    public ArrayList<PurchaseOrderMaster> loadByDateAndLedger(long ledgerId) {
        ArrayList<PurchaseOrderMaster> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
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
     * Both placeholders receive the same pattern. For example, "abc" is bound as "%abc%", and a
     * null str is bound as the literal "%null%" by Java string concatenation.
     */
    public ArrayList<PurchaseOrderMaster> loadSearchResult(String str) {
        ArrayList<PurchaseOrderMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(PurchaseOrderMaster.QUERY_LOAD_SEARCH);
            stmt.setString(1, "%" + str + "%");
            stmt.setString(2, "%" + str + "%");
            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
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
     * Maps each row to a new PurchaseOrderMaster by column name and appends it to the list passed
     * in, returning that same list. A column missing from the query's select list makes the getter
     * throw SQLException, which ends the loop while keeping the earlier rows.
     */
    private ArrayList<PurchaseOrderMaster> getList(ArrayList<PurchaseOrderMaster> list, ResultSet r) throws SQLException {
        while (r.next()) {
            PurchaseOrderMaster master = new PurchaseOrderMaster();

            master.setId(r.getLong("ID"));
            master.setfYear(r.getString("FYEAR"));
            master.setVchType(r.getString("VCH_TYPE"));
            // SL_NO and PKT are read with getInt, so a SQL NULL arrives as 0 and can't be told
            // apart from a stored zero. The getDouble amounts behave the same way.
            master.setSlNo(r.getInt("SL_NO"));
            master.setPrefix(r.getString("PREFIX"));
            master.setVoucherNo(r.getString("VOUCHER_NO"));
            master.setLongDate(r.getLong("LONGDATE"));
            master.setLedgerId(r.getLong("LEDGER_ID"));
            master.setLedgerName(r.getString("LEDGER_NAME"));
            master.setOrderNo(r.getString("ORDER_NO"));
            // Order and bill dates are read as strings, while LONGDATE, CREATE_ON and MODIFY_ON
            // are read as longs, so these dates keep whatever text form the database returns.
            master.setOrderDate(r.getString("ORDER_DATE"));
            master.setName(r.getString("NAME"));
            master.setAddress(r.getString("ADDRESS"));
            master.setPhoneNo(r.getString("PHONE_NO"));
            master.setBillNo(r.getString("BILL_NO"));
            master.setBillDate(r.getString("BILL_DATE"));
            master.setConverted(r.getString("CONVERTED"));
            master.setWeight(r.getString("WEIGHT"));
            master.setPkt(r.getInt("PKT"));
            master.setDeliveryMode(r.getString("DELIVERY_MODE"));
            master.setDeliveryAddress(r.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(r.getString("DELIVERY_NOTE"));
            master.setOtherNote(r.getString("OTHER_NOTE"));
            master.setTotalAmountBilled(r.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(r.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(r.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(r.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(r.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            master.setOtherCharge(r.getString("OTHER_CHARGE"));
            master.setChargedAmount(r.getDouble("CHARGED_AMOUNT"));
            master.setTaxPercentage(r.getDouble("TAX_PERCENTAGE"));
            master.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            master.setAdjustment(r.getDouble("ADJUSTMENT"));
            master.setRoundOff(r.getDouble("ROUND_OFF"));
            master.setGrandTotal(r.getDouble("GRAND_TOTAL"));
            master.setCreateOn(r.getLong("CREATE_ON"));
            master.setCreateBy(r.getString("CREATE_BY"));
            master.setModifyOn(r.getLong("MODIFY_ON"));
            master.setModifyBy(r.getString("MODIFY_BY"));
            master.setIsActive(r.getString("IS_ACTIVE"));

            list.add(master);
        }
        return list;
    }




}

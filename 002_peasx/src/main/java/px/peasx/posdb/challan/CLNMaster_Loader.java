/*
 * Loads challan master rows from the database into lists of model objects. Four methods open a
 * connection through Kanexon, prepare a query held as a constant on ChallanMaster, and bind
 * parameters by position. Each of them then passes the result set to getList, which turns every
 * row into a ChallanMaster. loadByDate instead hands a query over a challan view to DbObject and
 * returns InvVoucherMaster objects. The connection, statement and result set live in fields that
 * each of the four methods reassigns and closes in its finally block, so one instance should run
 * one load at a time.
 */
package px.peasx.posdb.challan;

import px.mysql.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.models.pos.ChallanMaster;
import px.peasx.models.pos.InvVoucherMaster;

public class CLNMaster_Loader {

    /**
     * These fields are shared by the JDBC methods. Each call overwrites conn, stmt and rs, and its
     * finally block closes whatever they then hold.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Runs ChallanMaster.QUERY_SELECT_ALL with no parameters. Because getList adds to the list
     * passed in, a failure part way through the rows leaves the rows read so far in the returned
     * list. The error is only printed to standard output, not shown in a dialog as in the other
     * methods.
     */
    public ArrayList<ChallanMaster> loadLatest() {
        ArrayList<ChallanMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(ChallanMaster.QUERY_SELECT_ALL);
            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            // A failure while closing is swallowed, so it never replaces the list being returned.
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }

    /**
     * Both bounds are inclusive, and rows come back newest first. dateFrom binds to the first
     * placeholder and dateTo to the second; for example, 100 and 200 return rows with LONGDATE
     * from 200 down to 100. It reads VIEW_CHALLAN_MASTER through DbObject into InvVoucherMaster
     * objects, not ChallanMaster, and has no catch of its own.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);

        db.setQuery("SELECT * FROM VIEW_CHALLAN_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC");
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();

    }

    /**
     * Binds ledgerId, dateFrom and dateTo to placeholders 1, 2 and 3 in that order, so the query
     * constant must list its placeholders the same way. On an SQLException it shows the exception
     * text in a modal dialog, then returns the rows gathered so far.
     */
    public ArrayList<ChallanMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo) {
        ArrayList<ChallanMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(ChallanMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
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
            } catch (SQLException ex) {

            }
        }

        return list;
    }
    
    /**
     * Shares its name with the date-filtered overload but takes only a ledger id. The id binds to
     * the single placeholder of QUERY_SELECT_ALL_BY_LEDGER_ID, and no date range is applied.
     */
    public ArrayList<ChallanMaster> loadByDateAndLedger(long ledgerId) {
        ArrayList<ChallanMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(ChallanMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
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
            } catch (SQLException ex) {

            }
        }

        return list;
    }
    
    public ArrayList<ChallanMaster> loadSearchResult(String searchText) {
        ArrayList<ChallanMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(ChallanMaster.QUERY_LOAD_SEARCH);
            // The text is wrapped in % on both sides, so "ABC" is sent as "%ABC%". A null
            // searchText becomes "%null%" through string concatenation.
            stmt.setString(1, "%"+searchText+"%");

            rs = stmt.executeQuery();
            list = getList(list, rs);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {

            }
        }

        return list;
    }

    /**
     * Appends to the list it was given and returns that same list, reading every column by name. A
     * column missing from the query result raises SQLException, which the caller's catch handles.
     * For SQL NULL, getLong, getInt and getDouble give 0 while getString gives null, so the
     * numeric fields cannot tell NULL apart from zero.
     */
    private ArrayList<ChallanMaster> getList(ArrayList<ChallanMaster> list, ResultSet resultSet) throws SQLException {
        while (resultSet.next()) {
            ChallanMaster master = new ChallanMaster();
            master.setId(resultSet.getLong("ID"));

            master.setfYear(resultSet.getString("FYEAR"));
            master.setVchType(resultSet.getString("VCH_TYPE"));
            master.setSlNo(resultSet.getInt("SL_NO"));
            master.setPrefix(resultSet.getString("PREFIX"));
            master.setVoucherNo(resultSet.getString("VOUCHER_NO"));
            master.setLongDate(resultSet.getLong("LONGDATE"));
            master.setLedgerId(resultSet.getLong("LEDGER_ID"));
            master.setLedgerName(resultSet.getString("LEDGER_NAME"));
            master.setOrderNo(resultSet.getString("ORDER_NO"));
            master.setOrderDate(resultSet.getString("ORDER_DATE"));
            master.setName(resultSet.getString("NAME"));
            master.setAddress(resultSet.getString("ADDRESS"));
            master.setPhoneNo(resultSet.getString("PHONE_NO"));
            master.setBillNo(resultSet.getString("BILL_NO"));
            master.setBillDate(resultSet.getString("BILL_DATE"));

            master.setConverted(resultSet.getString("CONVERTED"));
            master.setWeight(resultSet.getString("WEIGHT"));
            master.setPkt(resultSet.getInt("PKT"));
            master.setDeliveryMode(resultSet.getString("DELIVERY_MODE"));
            master.setDeliveryAddress(resultSet.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(resultSet.getString("DELIVERY_NOTE"));
            master.setOtherNote(resultSet.getString("OTHER_NOTE"));
            // The billed, shipped and unbilled totals are copied as stored; none of them is
            // computed from the others here.
            master.setTotalAmountBilled(resultSet.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(resultSet.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(resultSet.getDouble("TOTAL_AMOUNT_UNBILLED"));

            master.setItemTotal(resultSet.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(resultSet.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(resultSet.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(resultSet.getDouble("AMOUNT_AFTER_DISCOUNT"));
            // OTHER_CHARGE is read as text, while CHARGED_AMOUNT beside it is read as a number.
            master.setOtherCharge(resultSet.getString("OTHER_CHARGE"));
            master.setChargedAmount(resultSet.getDouble("CHARGED_AMOUNT"));
            master.setTaxPercentage(resultSet.getDouble("TAX_PERCENTAGE"));
            master.setTaxAmount(resultSet.getDouble("TAX_AMOUNT"));
            master.setAdjustment(resultSet.getDouble("ADJUSTMENT"));
            master.setRoundOff(resultSet.getDouble("ROUND_OFF"));
            master.setGrandTotal(resultSet.getDouble("GRAND_TOTAL"));

            // Creation and modification times are read as long values, and the user columns as
            // text.
            master.setCreateOn(resultSet.getLong("CREATE_ON"));
            master.setCreateBy(resultSet.getString("CREATE_BY"));
            master.setModifyOn(resultSet.getLong("MODIFY_ON"));
            master.setModifyBy(resultSet.getString("MODIFY_BY"));
            master.setIsActive(resultSet.getString("IS_ACTIVE"));

            list.add(master);
        }
        return list;
    }
}

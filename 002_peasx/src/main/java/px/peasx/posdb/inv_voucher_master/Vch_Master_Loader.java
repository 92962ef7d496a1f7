/*
 * Reads voucher header records from the VIEW_INV_VOUCHER_MASTER view by ID, by stock journal, by
 * voucher number, by phone number or over a date range. Single-record lookups go through the
 * DbObject, DbJSON and DbLoader helpers with positional bind parameters. The three list loaders
 * instead open a JDBC connection from Kanexon, run a query constant from InvVoucherMaster and map
 * the rows through getList. Those list loaders keep their connection, statement and result set in
 * instance fields, so each call overwrites the previous call's handles and one instance cannot run
 * two of them at once.
 */
package px.peasx.posdb.inv_voucher_master;

import px.mysql.query.DbJSON;
import px.mysql.query.DbLoader;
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

import org.json.JSONObject;

import px.peasx.models.pos.InvVoucherMaster;

public class Vch_Master_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    InvVoucherMaster master = new InvVoucherMaster();

    public InvVoucherMaster loadById(long id) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ");
        db.bindParam(id);
        return db.get();
    }
    
     /**
      * Runs the same query as loadById, but the row comes back as a JSONObject instead of a model.
      */
     public JSONObject byId(long masterId) {
        DbJSON json = new DbJSON();
        json.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ");
        json.bindParam(masterId);
        return json.get();
     }
     
    /**
     * bindParam is positional: the journal id binds to the first mark and the type to the second.
     * Swapping the two calls would compare STOCK_JOURNAL_ID against the type string.
     */
    public InvVoucherMaster getStockJournal(long journalId, String vchType) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE STOCK_JOURNAL_ID = ? AND VCH_TYPE = ? ");
        db.bindParam(journalId);
        db.bindParam(vchType);
        return db.get();
    }

    public InvVoucherMaster loadByVchNo(String vchType, String vchNo) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE VCH_TYPE = ? AND VOUCHER_NO = ? ");
        db.bindParam(vchType);
        db.bindParam(vchNo);
        return db.get();
    }

    /**
     * Binds dateFrom and dateTo as the first and second parameters of QUERY_SELECT_ALL_DATEWISE.
     * If no row matches, the result is an empty list, never null. On an SQLException the error is
     * shown in a dialog and the list is still returned. Because getList adds into the list passed
     * in, rows mapped before a failure stay in it even though the assignment is skipped.
     */
    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucherMaster.QUERY_SELECT_ALL_DATEWISE);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {
            // Exceptions from closing are swallowed, so the finally block cannot replace the list
            // return.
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
     * Rows are sorted by ID descending and cut to one. When several vouchers share a phone number,
     * the name on the highest-ID voucher is returned.
     */
    public String getCustomerName(String phoneNo) {
        String query = "SELECT ID, NAME FROM VIEW_INV_VOUCHER_MASTER WHERE PHONE_NO = ? " +
                        " ORDER BY ID DESC FETCH FIRST 1 ROW ONLY" ;
        DbLoader loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, phoneNo);
        return loader.getStrValue(2);
    }
    
    /**
     * The group string goes to the first placeholder and the two dates to the second and third,
     * one position later than in loadByDate.
     */
    public ArrayList<InvVoucherMaster> loadVoucherList_By_VoucherType(String VoucherGroup, long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucherMaster.QUERY_SELECT_ALL_DATEWISE_BY_VOUCHER);
            stmt.setString(1, VoucherGroup);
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
     * Follows the same flow as loadByDate, with QUERY_SELECT_FOR_DAYBOOK in place of the datewise
     * query.
     */
    public ArrayList<InvVoucherMaster> loadForDayBook(long dateFrom, long dateTo) {
        ArrayList<InvVoucherMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucherMaster.QUERY_SELECT_FOR_DAYBOOK);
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
     * Advances the cursor to its end, adding one new InvVoucherMaster per row to the list it was
     * given and returning that same list. Only the columns read below are filled. Fields such as
     * customer id, ledgers and transport details keep whatever defaults the model has. getInt,
     * getLong and getDouble give 0 for SQL NULL, so a missing PKT or GRAND_TOTAL reads as 0.
     */
    private ArrayList<InvVoucherMaster> getList(ArrayList<InvVoucherMaster> list, ResultSet r) throws SQLException {
        while (r.next()) {
            // Creates a fresh object per row, separate from the master field, so list entries
            // never share state.
            InvVoucherMaster master = new InvVoucherMaster();

            master.setId(r.getLong("ID"));
            master.setfYear(r.getString("FYEAR"));
            master.setVchGroup(r.getString("VCH_GROUP"));
            master.setVchType(r.getString("VCH_TYPE"));
            master.setSlNo(r.getInt("SL_NO"));
            master.setPrefix(r.getString("PREFIX"));
            master.setVoucherNo(r.getString("VOUCHER_NO"));
            master.setLongDate(r.getLong("LONGDATE"));
            master.setLedgerId(r.getLong("LEDGER_ID"));
            // LEDGER_NAME is read from the view here, though VchMaster.getColumns never writes it.
            master.setLedgerName(r.getString("LEDGER_NAME"));
            master.setOrderNo(r.getString("ORDER_NO"));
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

/*
 * Reads inventory voucher rows from VIEW_INV_VOUCHER and returns them as lists of InvVoucher.
 * There are two kinds of method. Per-item listings return one InvVoucher per voucher line,
 * filtered by date, voucher type or ledger. Summaries group by item and return one InvVoucher of
 * totals for each item. Some methods run plain JDBC: they get a connection from a new Kanexon,
 * bind the parameters, map the rows, and close everything in finally. The others hand the SQL to
 * DbObject through setQuery and ordered bindParam calls, then collect the rows with getAll. The
 * JDBC methods store their handles in shared instance fields, so calls on one instance must run
 * one at a time.
 */
package px.peasx.posdb.vchitem;

import px.mysql.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_Items;

public class InvStock_IO implements Q_Items {

    /**
     * Each JDBC method reassigns these handles and closes them in its finally block, but never
     * resets them to null. A later call's finally may close an object left over from an earlier
     * call, which has no effect because closing an already closed JDBC object does nothing.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    /**
     * Holds the list from the most recent DbObject-based call. The same object is also returned to
     * the caller.
     */
    ArrayList<InvVoucher> itemList = new ArrayList<InvVoucher>();

    // select all from inventory vouchers
    public ArrayList<InvVoucher> selectAll(long itemId) {
        // Starts empty so that a failed query still returns a non-null list.
        ArrayList<InvVoucher> list = new ArrayList<>();
        try {
            String QUERY = InvVoucher.QUERY_SELECT_ALL;
            // Each call gets its connection from a fresh Kanexon, and the finally block below
            // closes it.
            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(QUERY);
            this.stmt.setLong(1, itemId);
            this.rs = stmt.executeQuery();
            // AddToList appends to this same list and returns it. If mapping fails partway, the
            // rows already added stay in the list that is returned.
            list = AddToList(list, rs);
        } catch (SQLException ex) {
            // On SQLException the method only prints a message and falls through, returning the
            // empty or partial list.
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            // Closes in reverse order of opening: result set, then statement, then connection. Any
            // exception from closing is ignored.
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    // select inventory by date > <
    public ArrayList<InvVoucher> selectAll(long itemId, long dtFrom, long dtTo) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        // Both date bounds are strict. With dtFrom 100 and dtTo 200, rows dated exactly 100 or 200
        // are excluded and only LONGDATE values from 101 to 199 match. The inclusive ItemInVoucher
        // queries differ here. Rows come newest first by ID.
        String QUERY = "SELECT * FROM VIEW_INV_VOUCHER"
                + " WHERE ITEM_ID = ? "
                + " AND (LONGDATE > ? AND LONGDATE < ?)"
                + " ORDER BY ID DESC ";

        try {

            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(QUERY);
            // Bind order matches the placeholders: item, then lower date, then upper date.
            this.stmt.setLong(1, itemId);
            this.stmt.setLong(2, dtFrom);
            this.stmt.setLong(3, dtTo);
            this.rs = stmt.executeQuery();
            list = AddToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;

    }

    // select by voucher type
    public ArrayList<InvVoucher> selectAllByVoucherType(long itemId, String voucherType) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        try {

            // The query text lives in InvVoucher. Item id goes to placeholder 1 and voucher type
            // to placeholder 2.
            String QUERY = InvVoucher.QUERY_SELECT_ALL_BY_VOUCHER_TYPE;
            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(QUERY);
            this.stmt.setLong(1, itemId);
            this.stmt.setString(2, voucherType);
            this.rs = stmt.executeQuery();
            list = AddToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Filters by item and VCH_GROUP over an inclusive date range, with the newest LONGDATE first.
     * Error handling and connection handling are left to DbObject.
     */
    public ArrayList<InvVoucher> ItemInVoucher(long itemId, String vchGroup, long dateFrom, long dateTo) {

        itemList = new ArrayList<InvVoucher>();
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);

        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER "
                + " WHERE ITEM_ID = ? AND VCH_GROUP = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ");

        // bindParam calls must follow the placeholder order, because each call fills the next
        // question mark: item, group, from date, to date.
        db.bindParam(itemId);
        db.bindParam(vchGroup);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        // The fresh list made above is replaced by whatever getAll returns.
        itemList = db.getAll();

        return itemList;
    }

    // select item entries by ledger and voucher group within a date range
    public ArrayList<InvVoucher> ItemInVoucher(long itemId, long ledgerId, String vchGroup, long dateFrom, long dateTo) {
        ArrayList<InvVoucher> list = new ArrayList<>();

        // Unlike the per-item queries above, this one also requires LEDGER_ID. Both date bounds
        // are inclusive, and rows are ordered by ID descending.
        String QUERY_SELECT_ITEM_IN_VOUCHER = "SELECT * FROM VIEW_INV_VOUCHER"
                + " WHERE ITEM_ID = ? "
                + "AND LEDGER_ID = ? "
                + "AND VCH_GROUP = ? "
                + "AND (LONGDATE >= ? AND LONGDATE <=?) "
                + "ORDER BY ID DESC ";
        try {
            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(QUERY_SELECT_ITEM_IN_VOUCHER);
            this.stmt.setLong(1, itemId);
            this.stmt.setLong(2, ledgerId);
            this.stmt.setString(3, vchGroup);
            this.stmt.setLong(4, dateFrom);
            this.stmt.setLong(5, dateTo);
            this.rs = stmt.executeQuery();

            // Rows are mapped by InvVoucher_DataSetter, which appends to the list it is given,
            // instead of by AddToList.
            list = new InvVoucher_DataSetter().getList(list, rs);

        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    // IO_SUMMARY
    // sale
    public ArrayList<InvVoucher> IOSummary_Sale(long dateFrom, long dateTo) {
        // Each summary wrapper passes a fixed group literal. It is compared with VCH_GROUP by SQL
        // equality, so it must match the stored value exactly.
        return IOSummary_byVchGroup(dateFrom, dateTo, "SALE");
    }

    // PURCHASE
    public ArrayList<InvVoucher> IOSummary_Purchase(long dateFrom, long dateTo) {
        return IOSummary_byVchGroup(dateFrom, dateTo, "PURCHASE");
    }

    // SR
    public ArrayList<InvVoucher> IOSummary_SR(long dateFrom, long dateTo) {
        return IOSummary_byVchGroup(dateFrom, dateTo, "SALE RETURN");
    }

    // PR
    public ArrayList<InvVoucher> IOSummary_PR(long dateFrom, long dateTo) {
        return IOSummary_byVchGroup(dateFrom, dateTo, "PURCHASE RETURN");
    }

    // io summary
    public ArrayList<InvVoucher> IOSummary_byVchGroup(long dateFrom, long dateTo, String vchGroup) {
        itemList = new ArrayList<InvVoucher>();
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);

        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
                + " COUNT(MASTER_ID) AS INVOICE_COUNT, "
                + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TOTAL_EXCL_TAX) AS TOTAL_EXCL_TAX, "
                + " SUM(TOTAL_INCL_TAX) AS TOTAL_INCL_TAX "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ");

        // Group goes first because VCH_GROUP is the first placeholder, followed by the two dates.
        db.bindParam(vchGroup);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        itemList = db.getAll();
        return itemList;
    }

// io summary
    public ArrayList<InvVoucher> IOSummary_byVchType(long dateFrom, long dateTo, String vchType) {
        itemList = new ArrayList<InvVoucher>();
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);

        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
                + " COUNT(MASTER_ID) AS INVOICE_COUNT, "
                + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TOTAL_EXCL_TAX) AS TOTAL_EXCL_TAX, "
                + " SUM(TOTAL_INCL_TAX) AS TOTAL_INCL_TAX "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ");

        db.bindParam(vchType);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        itemList = db.getAll();
        return itemList;
    }

    /**
     * Filters on both VCH_GROUP and GROUP_ID and maps rows by hand. This summary has no
     * INVOICE_COUNT, MRP or tax-inclusive or tax-exclusive totals. It does add
     * AMOUNT_AFTER_DISCOUNT.
     */
    public ArrayList<InvVoucher> IOSummary_byVchTypeAndGroup(long dateFrom, long dateTo, String vchGroup, long groupId) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        String Query = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
                + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(AMOUNT_AFTER_DISCOUNT) AS AMOUNT_AFTER_DISCOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " COUNT(ID) AS ID "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND GROUP_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

        try {
            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(Query);
            // Parameter order: group, group id, from date, to date.
            this.stmt.setString(1, vchGroup);
            this.stmt.setLong(2, groupId);
            this.stmt.setLong(3, dateFrom);
            this.stmt.setLong(4, dateTo);
            this.rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();

                // The id here holds the row count from COUNT(ID), not a row key. An item with
                // three matching rows gets id 3.
                vch.setId(rs.getLong("ID"));
                vch.setItemId(rs.getLong("ITEM_ID"));
                vch.setItemCode(rs.getString("ITEM_CODE"));
                vch.setItemName(rs.getString("ITEM_NAME"));
                vch.setItemUnit(rs.getString("ITEM_UNIT"));
                vch.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
                // Fields the query does not select are left at whatever InvVoucher's constructor
                // sets.
                vch.setUnitValue(rs.getInt("UNIT_VALUE"));
                // A summed SUM column is read as int. A NULL sum reads as 0.
                vch.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));

                vch.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
                vch.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
                vch.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                vch.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
                vch.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
                list.add(vch);
            }

        } catch (SQLException ex) {
            // Any SQLException ends the loop, and the rows mapped so far are returned.
            System.out.println("VIEW_INV_VOUCHER cannot be loaded." + ex.toString());
        } finally {
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Same as IOSummary_byVchTypeAndGroup, with an extra CATEGORY_ID filter, so there are five
     * placeholders.
     */
    public ArrayList<InvVoucher> IOSummary_byVchTypeAndCategory(long dateFrom, long dateTo, String vchGroup, long groupId, long categoryId) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        String Query = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
                + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(AMOUNT_AFTER_DISCOUNT) AS AMOUNT_AFTER_DISCOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " COUNT(ID) AS ID "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND GROUP_ID = ? AND CATEGORY_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
                + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

        try {
            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(Query);
            this.stmt.setString(1, vchGroup);
            this.stmt.setLong(2, groupId);
            // Category takes placeholder 3, which moves the dates to placeholders 4 and 5.
            this.stmt.setLong(3, categoryId);
            this.stmt.setLong(4, dateFrom);
            this.stmt.setLong(5, dateTo);

            this.rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();

                // As in the group summary, the id receives COUNT(ID), the number of rows in the
                // item's group.
                vch.setId(rs.getLong("ID"));
                vch.setItemId(rs.getLong("ITEM_ID"));
                vch.setItemCode(rs.getString("ITEM_CODE"));
                vch.setItemName(rs.getString("ITEM_NAME"));
                vch.setItemUnit(rs.getString("ITEM_UNIT"));
                vch.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
                vch.setUnitValue(rs.getInt("UNIT_VALUE"));
                vch.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));

                vch.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
                vch.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
                vch.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                vch.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
                vch.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
                list.add(vch);
            }

        } catch (SQLException ex) {
            System.out.println("VIEW_INV_VOUCHER cannot be loaded." + ex.toString());
        } finally {
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    // select by ledger
    public ArrayList<InvVoucher> selectAllByLedgerId(long itemId, long ledgerId) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        try {

            String QUERY = InvVoucher.QUERY_SELECT_ALL_BY_LEDGER_ID;
            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(QUERY);
            this.stmt.setLong(1, itemId);
            this.stmt.setLong(2, ledgerId);
            this.rs = stmt.executeQuery();
            list = AddToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    // select by two voucher types
    public ArrayList<InvVoucher> selectAllIO(long itemId, String voucherType, String voucherType2) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        try {

            String QUERY = InvVoucher.QUERY_SELECT_ALL_BY_IO;
            this.conn = new Kanexon().db();
            this.stmt = conn.prepareStatement(QUERY);
            this.stmt.setLong(1, itemId);
            this.stmt.setString(2, voucherType);
            this.stmt.setString(3, voucherType2);
            this.rs = stmt.executeQuery();
            list = AddToList(list, rs);
        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            try {
                if (this.rs != null) this.rs.close();
                if (this.stmt != null) this.stmt.close();
                if (this.conn != null) this.conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Advances the cursor to its end and builds one InvVoucher per row by column name. It appends
     * to the given list and returns that same list. The result set must contain every column read
     * below, or getter throws SQLException to the caller. SQL NULL in numeric columns becomes 0,
     * and in string columns becomes null.
     */
    private ArrayList<InvVoucher> AddToList(ArrayList<InvVoucher> list, ResultSet r) throws SQLException {
        while (r.next()) {
            InvVoucher v = new InvVoucher();

            v.setId(r.getLong("ID"));
            v.setVchType(r.getString("VCH_TYPE"));
            v.setVchNo(r.getString("VCH_NO"));
            v.setMasterId(r.getLong("MASTER_ID"));
            v.setLongdate(r.getLong("LONGDATE"));
            v.setLedgerId(r.getLong("LEDGER_ID"));
            v.setLedgerName(r.getString("LEDGER_NAME"));

            v.setItemId(r.getLong("ITEM_ID"));
            v.setItemCode(r.getString("ITEM_CODE"));
            v.setItemName(r.getString("ITEM_NAME"));
            // The ITEM_GROUP and ITEM_CATEGORY columns are read as ids and stored through the id
            // setters.
            v.setItemGroupId(r.getLong("ITEM_GROUP"));
            v.setItemCategoryId(r.getLong("ITEM_CATEGORY"));
            v.setHsnCode(r.getString("HSN_CODE"));
            v.setItemPrice(r.getDouble("ITEM_PRICE"));
            v.setItemCurrency(r.getString("ITEM_CURRENCY"));
            v.setConversionRate(r.getDouble("CONVERSION_RATE"));
            v.setBatchNo(r.getString("BATCH_NO"));

            v.setUnit(r.getString("UNIT"));
            v.setPrice(r.getDouble("PRICE"));
            // Quantities are read as int, while amounts and rates are read as double.
            v.setQntyBilled(r.getInt("QNTY_BILLED"));
            v.setQntyShipped(r.getInt("QNTY_SHIPPED"));
            v.setQntyUnbilled(r.getInt("QNTY_UNBILLED"));

            v.setBilledAmount(r.getDouble("BILLED_AMOUNT"));
            v.setShippedAmount(r.getDouble("SHIPPED_AMOUNT"));
            v.setUnbilledAmount(r.getDouble("UNBILLED_AMOUNT"));

            v.setDiscPercentage(r.getDouble("DISC_PERCENTAGE"));
            v.setDiscAmount(r.getDouble("DISC_AMOUNT"));
            v.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));

            v.setTaxPercentage(r.getDouble("TAX_PERCENTAGE"));
            v.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            v.setTotalAmount(r.getDouble("TOTAL_AMOUNT"));
            // IS_ACTIVE is kept as the raw string from the view.
            v.setIsActive(r.getString("IS_ACTIVE"));

            list.add(v);
        }
        return list;
    }
}

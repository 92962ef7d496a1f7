/*
 * Computes per-item voucher statistics: invoice counts, money sums and quantity totals, filtered
 * either by one voucher type or by a direction (outward or inward). Each database method opens its
 * own connection through Kanexon, runs one prepared statement from the SQL fields below, reads the
 * rows, and closes the result set, statement and connection in finally. Quantity totals come in
 * two steps: a loader fills the three shared lists, then the caller reads the item's unit config
 * and converts main-unit quantities into sub units. The connection, statement and result set are
 * instance fields that every method reassigns. On SQLException a message is printed and zero or
 * default results are returned.
 */
package px.peasx.posdb.vchitem;

import px.mysql.query.DbLoader;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.invdb.config.Config_Loader;
import px.peasx.invdb.stock.StockFactory;
import px.peasx.models.inv.InvConfig;
import px.peasx.models.pos.InvVoucher;

public class Inv_Voucher_Counter {

    /**
     * Counts rows in VIEW_INV_VOUCHER for one item and voucher type. Returns 0 when the query
     * fails, because the SQLException is caught and only printed.
     */
    public int TotalInvoice(long ItemId, String VchType) {
        int totalInvoice = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(TOTAL_INVOICE);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();

            // COUNT(*) yields exactly one row, so this branch runs whenever the query succeeds;
            // the zero default only survives a failure.
            if (rs.next()) {
                totalInvoice = rs.getInt("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("TOTAL INVOICE COUNT CANNOT BE LOADED... in class:" + this.getClass().toString() + " " + ex.toString());
        } finally {
            // Resources are closed in reverse order of opening. A failure while closing is
            // swallowed so it cannot replace the count already read.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ignored) {
            }
        }

        return totalInvoice;
    }

    /**
     * Returns six sums in a fixed positional order: billed, shipped, unbilled, item total,
     * discount total, tax total. Callers must index the array by that order. SUM over no matching
     * rows gives SQL NULL, which getDouble reads as 0.0, so an item with no vouchers yields six
     * zeros.
     */
    public double[] getTotalSum(long ItemId, String VchType) {

        double _billed = 0.00;
        double _shipped = 0.00;
        double _unbilled = 0.00;
        double _itemTotal = 0.00;
        double _discountTotal = 0.00;
        double _taxTotal = 0.00;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SUM);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();

            if (rs.next()) {
                _billed = rs.getDouble("BILLED_AMOUNT");
                _shipped = rs.getDouble("SHIPPED_AMOUNT");
                _unbilled = rs.getDouble("UNBILLED_AMOUNT");
                _itemTotal = rs.getDouble("ITEM_TOTAL");
                _discountTotal = rs.getDouble("DISCOUNT_TOTAL");
                _taxTotal = rs.getDouble("TAX_TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ignored) {
            }
        }

        // The array order follows the local variables, not the column order of the SUM query; both
        // happen to match.
        return new double[]{_billed, _shipped, _unbilled, _itemTotal, _discountTotal, _taxTotal};

    }

    /**
     * Same six sums as getTotalSum, but over two voucher types chosen by direction. Outward sums
     * SALE and PURCHASE RETURN rows; inward sums PURCHASE and SALE RETURN rows.
     */
    public double[] getTotalSumIO(long ItemId, boolean isOutward) {

        double _billed = 0.00;
        double _shipped = 0.00;
        double _unbilled = 0.00;
        double _itemTotal = 0.00;
        double _discountTotal = 0.00;
        double _taxTotal = 0.00;

        String vch_1 = "SALE";
        String vch_2 = "PURCHASE RETURN";

        // Example: isOutward false rebinds the pair to PURCHASE and SALE RETURN, so parameters 2
        // and 3 become those two types.
        if (isOutward == false) {
            vch_1 = "PURCHASE";
            vch_2 = "SALE RETURN";
        }

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SUM_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();

            if (rs.next()) {
                _billed = rs.getDouble("BILLED_AMOUNT");
                _shipped = rs.getDouble("SHIPPED_AMOUNT");
                _unbilled = rs.getDouble("UNBILLED_AMOUNT");
                _itemTotal = rs.getDouble("ITEM_TOTAL");
                _discountTotal = rs.getDouble("DISCOUNT_TOTAL");
                _taxTotal = rs.getDouble("TAX_TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ignored) {
            }
        }

        return new double[]{_billed, _shipped, _unbilled, _itemTotal, _discountTotal, _taxTotal};

    }

    /**
     * Returns three display strings for billed, shipped and unbilled quantity of one voucher type.
     * LoadCount must run before the loops because they iterate the lists it rebuilds.
     */
    public String[] getTotalCount(long ItemId, String VchType) {

        int billedQnty = 0;
        int shippedQnty = 0;
        int unbilledQnty = 0;

        LoadCount(ItemId, VchType);

        // The item's config supplies the main unit, the sub unit and how many sub units make one
        // main unit. These are stored in the unit fields.
        InvConfig config = new Config_Loader().LoadByInventory(ItemId);

        unit = config.getUnit();
        subUnit = config.getSubUnit();
        subUnitValue = config.getSubUnitValue();

        // quantities in the main unit are converted to sub units
        for (InvVoucher item : billed) {

            // Only rows whose unit equals the main unit are scaled; every other row is assumed to
            // be in sub units already. Example: subUnitValue 12, a row of 3 in the main unit adds
            // 36, a row of 5 in the sub unit adds 5, total 41.
            if (item.getUnit().equals(unit)) {
                int baseQnty = item.getQntyBilled() * subUnitValue;
                billedQnty += baseQnty;
            } else {
                billedQnty += item.getQntyBilled();
            }

        }

        for (InvVoucher item : shipped) {

            if (item.getUnit().equals(unit)) {
                int baseQnty = item.getQntyShipped() * subUnitValue;
                shippedQnty += baseQnty;
            } else {
                shippedQnty += item.getQntyShipped();
            }
        }

        for (InvVoucher item : unBilled) {

            if (item.getUnit().equals(unit)) {
                int baseQnty = item.getQntyUnbilled() * subUnitValue;
                unbilledQnty += baseQnty;
            } else {
                unbilledQnty += item.getQntyUnbilled();
            }
        }

        StockFactory sf = new StockFactory();

        // Each total is already in sub units, so StockFactory is given the factor and both unit
        // names to render it as text.
        String billedText = sf.getStockInString(subUnitValue, billedQnty, unit, subUnit);
        String shippedText = sf.getStockInString(subUnitValue, shippedQnty, unit, subUnit);
        String unbilledText = sf.getStockInString(subUnitValue, unbilledQnty, unit, subUnit);

        return new String[]{billedText, shippedText, unbilledText};
    }

    /**
     * Direction-based variant of getTotalCount. It returns the raw sub-unit totals as ints in the
     * order billed, shipped, unbilled, instead of formatted text.
     */
    public int[] getTotalIO(long ItemId, boolean isOutward) {

        int billedQnty = 0;
        int shippedQnty = 0;
        int unbilledQnty = 0;

        LoadIOCount(ItemId, isOutward);

        InvConfig config = new Config_Loader().LoadByInventory(ItemId);

        unit = config.getUnit();
        subUnit = config.getSubUnit();
        subUnitValue = config.getSubUnitValue();

        // quantities in the main unit are converted to sub units
        for (InvVoucher item : billed) {

            if (item.getUnit().equals(unit)) {
                int baseQnty = item.getQntyBilled() * subUnitValue;
                billedQnty += baseQnty;
            } else {
                billedQnty += item.getQntyBilled();
            }

        }

        for (InvVoucher item : shipped) {

            if (item.getUnit().equals(unit)) {
                int baseQnty = item.getQntyShipped() * subUnitValue;
                shippedQnty += baseQnty;
            } else {
                shippedQnty += item.getQntyShipped();
            }
        }

        for (InvVoucher item : unBilled) {

            if (item.getUnit().equals(unit)) {
                int baseQnty = item.getQntyUnbilled() * subUnitValue;
                unbilledQnty += baseQnty;
            } else {
                unbilledQnty += item.getQntyUnbilled();
            }
        }

        return new int[]{billedQnty, shippedQnty, unbilledQnty};
    }

    /**
     * Counts rows in the INV_VOUCHER table, not the view, for one item and batch number. The count
     * comes from DbLoader.getCount.
     */
    public int rowCountInVoucher(long itemId, String batchNo) {
        String query = "SELECT COUNT(*) AS TOTAL FROM INV_VOUCHER WHERE ITEM_ID = ? AND BATCH_NO = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, itemId).bindParam(2, batchNo);
        return loader.getCount();
    }

    /**
     * Counts every voucher row of the item in the view, across all voucher types.
     */
    public int rowCountInVoucher(long itemId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, itemId);
        return loader.getCount();
    }

    /**
     * Fills billed, shipped and unBilled with one InvVoucher per matching row, each carrying only
     * a quantity and a unit. The three lists are read later by getTotalCount.
     */
    protected void LoadCount(long ItemId, String VchType) {

        // New lists are made on every call, so totals never include rows from an earlier call. If
        // a query fails, the lists keep whatever rows were read before the failure.
        billed = new ArrayList<>();
        shipped = new ArrayList<>();
        unBilled = new ArrayList<>();

        try {
            conn = new Kanexon().db();

            // The three queries run one after another on one connection. Each reassigns stmt and
            // rs before reading its own quantity column, closing the previous statement first.
            stmt = conn.prepareStatement(COUNT_BILLED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();

            // Each row is kept separately rather than summed in SQL, because rows can be in
            // different units and need per-row conversion.
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyBilled(rs.getInt("QNTY_BILLED"));
                vch.setUnit(rs.getString("UNIT"));
                billed.add(vch);
            }

            stmt.close();
            stmt = conn.prepareStatement(COUNT_SHIPPED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));
                shipped.add(vch);
            }

            stmt.close();
            stmt = conn.prepareStatement(COUNT_UNBILLED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyUnbilled(rs.getInt("QNTY_UNBILLED"));
                vch.setUnit(rs.getString("UNIT"));
                unBilled.add(vch);
            }

        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ignored) {
            }
        }
    }

    /**
     * Same as LoadCount, but selects two voucher types by direction, using the same SALE/PURCHASE
     * RETURN and PURCHASE/SALE RETURN pairing as getTotalSumIO.
     */
    protected void LoadIOCount(long ItemId, boolean isOut) {

        billed = new ArrayList<>();
        shipped = new ArrayList<>();
        unBilled = new ArrayList<>();

        String vch_1 = "SALE";
        String vch_2 = "PURCHASE RETURN";

        if (isOut == false) {
            vch_1 = "PURCHASE";
            vch_2 = "SALE RETURN";
        }

        try {
            conn = new Kanexon().db();

            // The _IO queries take the item id first and then the two voucher types in positions 2
            // and 3, matching their OR clause.
            stmt = conn.prepareStatement(COUNT_BILLED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyBilled(rs.getInt("QNTY_BILLED"));
                vch.setUnit(rs.getString("UNIT"));
                billed.add(vch);
            }

            stmt.close();
            stmt = conn.prepareStatement(COUNT_SHIPPED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));
                shipped.add(vch);
            }

            stmt.close();
            stmt = conn.prepareStatement(COUNT_UNBILLED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyUnbilled(rs.getInt("QNTY_UNBILLED"));
                vch.setUnit(rs.getString("UNIT"));
                unBilled.add(vch);
            }

        } catch (SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ignored) {
            }
        }
    }

    /**
     * JDBC handles shared by all methods. Each method reassigns them, and the finally blocks close
     * whatever they currently hold.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Set from the item's config by getTotalCount and getTotalIO. subUnitValue stays 0 until one
     * of them runs.
     */
    String unit = "";
    String subUnit = "";
    int subUnitValue = 0;

    /**
     * Null until LoadCount or LoadIOCount runs, then replaced on each load.
     */
    ArrayList<InvVoucher> billed;
    ArrayList<InvVoucher> shipped;
    ArrayList<InvVoucher> unBilled;

    /**
     * One aggregate row per query; the TOTAL alias is read by name.
     */
    String TOTAL_INVOICE
            = "SELECT COUNT(*) AS TOTAL "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE ITEM_ID = ? AND VCH_TYPE = ? ";

    /**
     * The six aliases are read by name in getTotalSum, so renaming one here needs the matching
     * getDouble call changed too.
     */
    String SUM
            = "SELECT SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , "
            + "SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT,  "
            + " SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , "
            + "SUM(TOTAL_AMOUNT) AS ITEM_TOTAL, "
            + " SUM(DISC_AMOUNT) AS DISCOUNT_TOTAL , "
            + "SUM(TAX_AMOUNT) AS TAX_TOTAL  "
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";

    /**
     * Same aggregates as SUM, but VCH_TYPE may match either of two bound types.
     */
    String SUM_IO
            = "SELECT SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , "
            + "SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT,  "
            + " SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , "
            + "SUM(TOTAL_AMOUNT) AS ITEM_TOTAL, "
            + " SUM(DISC_AMOUNT) AS DISCOUNT_TOTAL , "
            + "SUM(TAX_AMOUNT) AS TAX_TOTAL  "
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND ( VCH_TYPE = ?  OR VCH_TYPE = ? )";

    /**
     * These queries return row-level quantity and unit without aggregation, so unit conversion
     * happens per row in Java.
     */
    String COUNT_BILLED_QNTY
            = "SELECT QNTY_BILLED, UNIT"
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";

    String COUNT_SHIPPED_QNTY
            = "SELECT QNTY_SHIPPED, UNIT"
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";

    String COUNT_UNBILLED_QNTY
            = "SELECT QNTY_UNBILLED, UNIT"
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";

    /**
     * Row-level counterparts of the three queries above, with two voucher-type placeholders for
     * the direction pair.
     */
    String COUNT_BILLED_QNTY_IO
            = "SELECT QNTY_BILLED, UNIT"
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";

    String COUNT_SHIPPED_QNTY_IO
            = "SELECT QNTY_SHIPPED, UNIT"
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";

    String COUNT_UNBILLED_QNTY_IO
            = "SELECT QNTY_UNBILLED, UNIT"
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";

}

/*
 * Reads inventory voucher rows from the database over plain JDBC and turns them into model lists
 * for day-book and per-party reports. Each public method opens its own connection through Kanexon,
 * binds its parameters in placeholder order and runs one query. It then maps the rows and closes
 * result set, statement and connection in a finally block. The JDBC handles are instance fields
 * that every method reassigns, so they hold only the handles of the most recent call. An
 * SQLException is printed to standard output, and the method still returns its list.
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
import px.peasx.models.pos.Inv_Voucher_Items;

public class Inv_Voucher_Items_Loader {

    /**
     * Connection, result set and prepared statement of the call in progress; each public method
     * assigns them at its start and closes them in its finally block.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns every voucher line whose LONGDATE lies in the inclusive range dt_from to dt_to,
     * sorted by item name; for example, dt_from 100 and dt_to 200 keep rows dated 100 and 200. The
     * inner join with INVENTORY_CONFIG drops lines whose item has no config row, and it supplies
     * the unit, sub-unit and sub-unit value columns that AddToList reads.
     */
    public ArrayList<Inv_Voucher_Items> load__InventoryDayBook(long dt_from, long dt_to) {
        ArrayList<Inv_Voucher_Items> aList = new ArrayList();

        String query = "SELECT VN.*, CONF.UNIT AS ITEM_UNIT, CONF.SUB_UNIT AS ITEM_SUB_UNIT, CONF.SUB_UNIT_VALUE  FROM VIEW_INV_VOUCHER VN "
                + "  INNER JOIN INVENTORY_CONFIG CONF ON CONF.INV_ID = VN.ITEM_ID "
                + " WHERE VN.LONGDATE>= ? AND VN.LONGDATE<= ? ORDER BY VN.ITEM_NAME ASC ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, dt_from);
            stmt.setLong(2, dt_to);
            rs = stmt.executeQuery();
            // AddToList fills and returns the same list object, so rows mapped before a failure
            // are still in aList when the catch runs.
            aList = AddToList(aList, rs);

        } catch (SQLException ex) {
            // Errors are only logged, and the caller receives the list as filled so far, which may
            // be empty.
            System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
        } finally {
            // Closes the handles in reverse order of opening; an SQLException raised while closing
            // is ignored.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }

            } catch (SQLException e) {
            }
        }
        return aList;
    }

    /**
     * Returns the rows of InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY mapped to InvVoucher. The five
     * values are bound in the order VchType, IOType, ledgerId, dtFrom, dtTo, which must match that
     * query's placeholders.
     */
    public ArrayList<InvVoucher> byParty(String VchType, String IOType, long ledgerId, long dtFrom, long dtTo) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY);
            stmt.setString(1, VchType);
            stmt.setString(2, IOType);
            stmt.setLong(3, ledgerId);
            stmt.setLong(4, dtFrom);
            stmt.setLong(5, dtTo);

            rs = stmt.executeQuery();
            // Only the item and aggregate columns are set here. getInt and getDouble yield 0 when
            // the column is SQL NULL.
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setItemId(rs.getLong("ITEM_ID"));
                vch.setItemName(rs.getString("ITEM_NAME"));
                vch.setItemUnit(rs.getString("ITEM_UNIT"));
                vch.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
                vch.setUnitValue(rs.getInt("UNIT_VALUE"));
                vch.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
                vch.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
                vch.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
                vch.setUnbilledAmount(rs.getDouble("UNBILLED_AMOUNT"));
                vch.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
                vch.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                vch.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));
                System.out.println("ITEM LOADED: " + rs.getString("ITEM_NAME"));
                list.add(vch);
            }

        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY BY MASTER ID CANNOT BE LOADED. cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }

        return list;
    }
    
    /**
     * Uses the same binding order as byParty but runs InvVoucher.QUERY_LOAD_ITEMS_BY_PARTY, and it
     * hands the rows to InvVoucher_DataSetter for mapping instead of reading columns here.
     */
    public ArrayList<InvVoucher> byPartyAllItems(String VchType, String IOType, long ledgerId, long dtFrom, long dtTo) {
        ArrayList<InvVoucher> aList = new ArrayList<>();
        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(InvVoucher.QUERY_LOAD_ITEMS_BY_PARTY);
            stmt.setString(1, VchType);
            stmt.setString(2, IOType);
            stmt.setLong(3, ledgerId);
            stmt.setLong(4, dtFrom);
            stmt.setLong(5, dtTo);

            rs = stmt.executeQuery();
    
            aList = new InvVoucher_DataSetter().getList(aList, rs);

        } catch (SQLException ex) {
            System.out.println("VIEW_INVENTORY BY MASTER ID CANNOT BE LOADED. cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }

        return aList;
    }

    /**
     * Appends one Inv_Voucher_Items for each remaining row of r and returns the same list it was
     * given, reading columns by name from the day-book query. The joined aliases ITEM_SUB_UNIT and
     * SUB_UNIT_VALUE become the alt-unit fields. Numeric getters return 0 for SQL NULL, and string
     * getters return null.
     */
    private ArrayList<Inv_Voucher_Items> AddToList(ArrayList<Inv_Voucher_Items> list, ResultSet r) throws SQLException {
        while (r.next()) {

            Inv_Voucher_Items v = new Inv_Voucher_Items();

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
            v.setItemGroup(r.getLong("ITEM_GROUP"));
            v.setItemCategory(r.getLong("ITEM_CATEGORY"));
            v.setHsnCode(r.getString("HSN_CODE"));
            v.setItemPrice(r.getDouble("ITEM_PRICE"));
            v.setItemUnit(r.getString("ITEM_UNIT"));
            v.setItemAltUnit(r.getString("ITEM_SUB_UNIT"));
            v.setItemAltUnitValue(r.getInt("SUB_UNIT_VALUE"));

            v.setItemCurrency(r.getString("ITEM_CURRENCY"));
            v.setConversionRate(r.getDouble("CONVERSION_RATE"));
            v.setBatchNo(r.getString("BATCH_NO"));

            // UNIT and PRICE are separate columns from ITEM_UNIT and ITEM_PRICE above, and they go
            // to different setters.
            v.setUnit(r.getString("UNIT"));
            v.setPrice(r.getDouble("PRICE"));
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

            v.setCessPercentage(r.getDouble("CESS_PERCENTAGE"));
            v.setCessAmount(r.getDouble("CESS_AMOUNT"));

            v.setTotalAmount(r.getDouble("TOTAL_AMOUNT"));
            v.setIsActive(r.getString("IS_ACTIVE"));
            list.add(v);
        }
        return list;
    }

}

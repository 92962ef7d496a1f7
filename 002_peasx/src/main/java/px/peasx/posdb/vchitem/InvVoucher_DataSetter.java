/*
 * Copies INV_VOUCHER result rows into InvVoucher objects by reading each named column with the
 * matching JDBC getter and passing the value to the setter of the same field. getList reads every
 * remaining row into a list the caller supplies, while getModel fills an object the caller
 * supplies from at most one row. Both read the same fixed set of column labels, so the query
 * behind either method must select all of them.
 */
package px.peasx.posdb.vchitem;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class InvVoucher_DataSetter {

    /**
     * Advances the cursor until next() returns false, builds a new InvVoucher for each row and
     * appends it to the given list. That same list is returned, so rows already in it stay in
     * front. With no rows left the list comes back unchanged, and because the cursor is used up, a
     * second call on the same ResultSet adds nothing.
     */
    public ArrayList<InvVoucher> getList(ArrayList<InvVoucher> list, ResultSet r) throws SQLException {

        while (r.next()) {

            InvVoucher v = new InvVoucher();

            // Numeric getters return 0 for SQL NULL while getString returns null, so a missing id
            // or quantity reads as zero, the same as a stored zero. A label that is absent from
            // the query makes its getter throw SQLException, which ends the loop; the rows added
            // before that point stay in the list.
            v.setId(r.getLong("ID"));
            v.setVchType(r.getString("VCH_TYPE"));
            v.setVchNo(r.getString("VCH_NO"));
            v.setMasterId(r.getLong("MASTER_ID"));
            v.setLongdate(r.getLong("LONGDATE"));
            v.setLedgerId(r.getLong("LEDGER_ID"));
            v.setLedgerName(r.getString("LEDGER_NAME"));
            v.setInventoryIO(r.getString("INVENTORY_IO"));
            v.setTaxIO(r.getString("TAX_IO"));
            v.setItemId(r.getLong("ITEM_ID"));
            v.setItemCode(r.getString("ITEM_CODE"));
            v.setItemName(r.getString("ITEM_NAME"));
            v.setHsnCode(r.getString("HSN_CODE"));
            v.setPacking(r.getString("PACKING"));
            v.setItemGroupId(r.getLong("GROUP_ID"));
            v.setItemGroupName(r.getString("GROUP_NAME"));
            v.setItemCategoryId(r.getLong("CATEGORY_ID"));
            v.setItemCategoryName(r.getString("CATEGORY_NAME"));
            v.setItemUnit(r.getString("ITEM_UNIT"));
            v.setItemSubUnit(r.getString("ITEM_SUB_UNIT"));
            v.setUnitValue(r.getInt("UNIT_VALUE"));
            v.setItemSlNo(r.getString("ITEM_SL_NO"));
            v.setDescription(r.getString("DESCRIPTION"));
            v.setItemPrice(r.getDouble("ITEM_PRICE"));
            v.setItemCurrency(r.getString("ITEM_CURRENCY"));
            v.setConversionRate(r.getDouble("CONVERSION_RATE"));
            v.setBatchNo(r.getString("BATCH_NO"));
            v.setUnit(r.getString("UNIT"));
            v.setPrice(r.getDouble("PRICE"));
            v.setQntyBilled(r.getInt("QNTY_BILLED"));
            v.setQntyShipped(r.getInt("QNTY_SHIPPED"));
            v.setQntyUnbilled(r.getInt("QNTY_UNBILLED"));
            v.setIO_QntySubUnit(r.getInt("IO_QNTY_SUB_UNIT"));
            v.setBilledAmount(r.getDouble("BILLED_AMOUNT"));
            v.setShippedAmount(r.getDouble("SHIPPED_AMOUNT"));
            v.setUnbilledAmount(r.getDouble("UNBILLED_AMOUNT"));
            v.setDiscPercentage(r.getDouble("DISC_PERCENTAGE"));
            v.setDiscAmount(r.getDouble("DISC_AMOUNT"));
            v.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            v.setTaxType(r.getString("TAX_TYPE"));
            v.setStatutoryId(r.getLong("STATUTORY_ID"));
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

    /**
     * Reads only the first row reached by next() into the supplied object and returns that same
     * object, leaving any further rows unread. On an empty result v is returned with whatever
     * values it already held, so a miss is not signalled apart from those existing values.
     */
    public InvVoucher getModel(InvVoucher v, ResultSet r) throws SQLException {

        if (r.next()) {

            // This column list mirrors the one in getList. A new column has to be read in both
            // places, or the two methods return differently filled objects.
            v.setId(r.getLong("ID"));
            v.setVchType(r.getString("VCH_TYPE"));
            v.setVchNo(r.getString("VCH_NO"));
            v.setMasterId(r.getLong("MASTER_ID"));
            v.setLongdate(r.getLong("LONGDATE"));
            v.setLedgerId(r.getLong("LEDGER_ID"));
            v.setLedgerName(r.getString("LEDGER_NAME"));
            v.setInventoryIO(r.getString("INVENTORY_IO"));
            v.setTaxIO(r.getString("TAX_IO"));
            v.setItemId(r.getLong("ITEM_ID"));
            v.setItemCode(r.getString("ITEM_CODE"));
            v.setItemName(r.getString("ITEM_NAME"));
            v.setHsnCode(r.getString("HSN_CODE"));
            v.setPacking(r.getString("PACKING"));
            v.setItemGroupId(r.getLong("GROUP_ID"));
            v.setItemGroupName(r.getString("GROUP_NAME"));
            v.setItemCategoryId(r.getLong("CATEGORY_ID"));
            v.setItemCategoryName(r.getString("CATEGORY_NAME"));
            v.setItemUnit(r.getString("ITEM_UNIT"));
            v.setItemSubUnit(r.getString("ITEM_SUB_UNIT"));
            v.setUnitValue(r.getInt("UNIT_VALUE"));
            v.setItemSlNo(r.getString("ITEM_SL_NO"));
            v.setDescription(r.getString("DESCRIPTION"));
            v.setItemPrice(r.getDouble("ITEM_PRICE"));
            v.setItemCurrency(r.getString("ITEM_CURRENCY"));
            v.setConversionRate(r.getDouble("CONVERSION_RATE"));
            v.setBatchNo(r.getString("BATCH_NO"));
            v.setUnit(r.getString("UNIT"));
            v.setPrice(r.getDouble("PRICE"));
            v.setQntyBilled(r.getInt("QNTY_BILLED"));
            v.setQntyShipped(r.getInt("QNTY_SHIPPED"));
            v.setQntyUnbilled(r.getInt("QNTY_UNBILLED"));
            v.setIO_QntySubUnit(r.getInt("IO_QNTY_SUB_UNIT"));
            v.setBilledAmount(r.getDouble("BILLED_AMOUNT"));
            v.setShippedAmount(r.getDouble("SHIPPED_AMOUNT"));
            v.setUnbilledAmount(r.getDouble("UNBILLED_AMOUNT"));
            v.setDiscPercentage(r.getDouble("DISC_PERCENTAGE"));
            v.setDiscAmount(r.getDouble("DISC_AMOUNT"));
            v.setAmountAfterDiscount(r.getDouble("AMOUNT_AFTER_DISCOUNT"));
            v.setTaxType(r.getString("TAX_TYPE"));
            v.setStatutoryId(r.getLong("STATUTORY_ID"));
            v.setTaxPercentage(r.getDouble("TAX_PERCENTAGE"));
            v.setTaxAmount(r.getDouble("TAX_AMOUNT"));
            v.setCessPercentage(r.getDouble("CESS_PERCENTAGE"));
            v.setCessAmount(r.getDouble("CESS_AMOUNT"));
            v.setTotalAmount(r.getDouble("TOTAL_AMOUNT"));
            v.setIsActive(r.getString("IS_ACTIVE"));

        }

        return v;
    }

    ArrayList<InvVoucher> list;

}

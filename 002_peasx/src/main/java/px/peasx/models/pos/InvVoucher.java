/*
 * Describes one voucher line and carries the SQL used to read and remove such lines. Reads go
 * through the view, and the per-item lists return lines oldest first by LONGDATE, then ID; the two
 * deletes act on the base table by line id or master id. Each query is a static string with
 * positional ? markers, so callers bind values in the order the WHERE clause lists them. The same
 * type holds both full lines and the per-item totals of the party summary, where only the selected
 * columns carry data.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

import conf.Application;

/**
 * One voucher line (INV_VOUCHER), read back from VIEW_INV_VOUCHER. The view column GROUP_ID
 * feeds setItemGroupId and CATEGORY_ID feeds setItemCategoryId; the line table stores the same
 * ids as ITEM_GROUP and ITEM_CATEGORY. Summary queries fill only some fields and use
 * INVOICE_COUNT and ITEM_COUNT as counts.
 */
public class InvVoucher {

    /**
     * Only QUERY_DELETE and QUERY_DELETE_ALL use the table; every select goes through VIEW_NAME.
     */
    public static final String TABLE_NAME = "INV_VOUCHER";
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER";

    // ----------- QUERIES -------------------------------

    /**
     * Lines of one item, oldest first. The view leaves out lines marked IS_ACTIVE 'NO'.
     */
    public static String QUERY_SELECT_ALL
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? ORDER BY LONGDATE, ID";

    /**
     * Binds the item id, then one voucher type.
     */
    public static String QUERY_SELECT_ALL_BY_VOUCHER_TYPE
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? AND VCH_TYPE = ? ORDER BY LONGDATE, ID";

    /**
     * Binds the item id, then the ledger id.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? AND LEDGER_ID = ? ORDER BY LONGDATE, ID";

    /**
     * Binds the item id, then two voucher types; the parentheses keep the OR inside the item
     * filter, since without them any line of the third bound type would match whatever its item.
     */
    public static String QUERY_SELECT_ALL_BY_IO
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ?) ORDER BY LONGDATE, ID";

    /**
     * Same text as QUERY_SELECT_ALL, with one bind for the item id.
     */
    public static String QUERY_SELECT_ALL_BY_ITEM_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? ORDER BY LONGDATE, ID";

    /**
     * All lines stored under one MASTER_ID, in ID order.
     */
    public static String QUERY_LOAD_BY_MASTER_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE MASTER_ID = ? ORDER BY ID";

    /**
     * Looks the line up through the view, so a line the view leaves out is not found here even
     * though QUERY_DELETE, which uses the table, can still remove it.
     */
    public static String QUERY_LOAD_BY_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ?";

    /**
     * First and last line of one voucher group that used a pricing row: group first, then the
     * pricing id.
     */
    public static String QUERY_LOAD_BY_FIRST_PRICING_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE VCH_GROUP = ? AND PRICING_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY";

    /**
     * Binds the same two values as the first-line query, and only the sort direction differs, so
     * when just one line of the group used the pricing row, both queries return that same line.
     */
    public static String QUERY_LOAD_BY_LAST_PRICING_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE VCH_GROUP = ? AND PRICING_ID = ? ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";

    /**
     * Totals per item of one party. Binds voucher type, inventory IO, ledger id, then the
     * inclusive date range.
     */
    public static String QUERY_LOAD_SUMMARY_BY_PARTY
            = "SELECT ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT, "
            + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, SUM(TAX_AMOUNT) AS TAX_AMOUNT, SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM " + VIEW_NAME
            + " WHERE VCH_TYPE = ? AND INVENTORY_IO = ? AND LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ORDER BY ITEM_NAME";

    /**
     * The lines behind QUERY_LOAD_SUMMARY_BY_PARTY, with the same five binds in the same order.
     * The summary groups by ITEM_ID together with the name, units and UNIT_VALUE, so lines of one
     * item whose UNIT_VALUE differs come back there as separate totals. For example, two lines
     * with IO_QNTY_SUB_UNIT 10 and 15 and the same unit columns sum to one summary row with 25.
     */
    public static String QUERY_LOAD_ITEMS_BY_PARTY
            = "SELECT * FROM " + VIEW_NAME
            + " WHERE VCH_TYPE = ? AND INVENTORY_IO = ? AND LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LONGDATE, ID";

    /**
     * Acts on the table, not the view, so a line marked IS_ACTIVE 'NO' is removed too.
     */
    public static String QUERY_DELETE = "DELETE FROM " + TABLE_NAME + " WHERE ID = ?";
    /**
     * Removes every line stored under one MASTER_ID.
     */
    public static String QUERY_DELETE_ALL = "DELETE FROM " + TABLE_NAME + " WHERE MASTER_ID = ?";

    // ----------- FIELDS ------------------------------

    private long id = 0;
    /**
     * vchType is what the voucher-type filters bind; the party queries match INVENTORY_IO
     * separately from it.
     */
    private String vchType = "";
    private String vchNo = "";
    private long masterId = 0;
    /**
     * longdate is the sort key of the per-item lists and is compared inclusively at both ends in
     * the party queries, so a line dated exactly at either bound is included.
     */
    private long longdate = 0;
    private long ledgerId = 0;
    /**
     * ledgerName is read from the view, while the party and ledger queries filter on LEDGER_ID
     * instead.
     */
    private String ledgerName = "";
    private String inventoryIO = "";
    private String taxIO = "";
    /**
     * itemId is the first bind of every per-item list above.
     */
    private long itemId = 0;
    private String itemCode = "";
    private String itemName = "";
    private String hsnCode = "";
    private String packing = "";
    private long itemGroupId = 0;
    private String itemGroupName = "";
    private long itemCategoryId = 0;
    private String itemCategoryName = "";
    private String itemUnit = "";
    private String itemSubUnit = "";
    /**
     * unitValue starts at 0, not 1 as in InvConfig.
     */
    private int unitValue = 0;
    // null, not "": a line without a serial is stored as NULL, which InvVoucher_SlNos leaves out
    private String itemSlNo = null;
    private String description = "";
    private double itemPrice = 0;
    private double itemMRP = 0;
    private double itemPTR = 0;
    /**
     * itemCurrency takes Application.DEFAULT_CURRENCY when the object is built.
     */
    private String itemCurrency = Application.DEFAULT_CURRENCY;
    private double conversionRate = 0;
    /**
     * itemPricingId fills from PRICING_ID, the column the first and last pricing queries match.
     */
    private long itemPricingId = 0;
    private long itemStockId = 0;
    private long itemExpDate = 0;
    /**
     * batchNo starts as "N/A", as in InvStock and ViewInventory.
     */
    private String batchNo = "N/A";
    private String unit = "";
    private double price = 0;
    private double priceExclTax = 0;
    private double priceInclTax = 0;
    /**
     * The three quantity fields are ints; ioQntySubUnit holds the count in sub units that the
     * summary query adds up per item.
     */
    private int qntyBilled = 0;
    private int qntyShipped = 0;
    private int qntyUnbilled = 0;
    private int ioQntySubUnit = 0;
    /**
     * The billed, shipped and unbilled amounts, with the disc, tax and total amounts, are the six
     * money columns the summary sums; the other money fields are not in its select list.
     */
    private double billedAmount = 0;
    private double shippedAmount = 0;
    private double unbilledAmount = 0;
    private double discPercentage = 0;
    private double discAmount = 0;
    /**
     * treadDiscAmount is a separate column from discAmount and is not summed by the party summary.
     */
    private double treadDiscAmount = 0;
    private double amountAfterDiscount = 0;
    /**
     * taxClass starts at 0 here, unlike the 1 in ViewInventory.
     */
    private long taxClass = 0;
    private String taxType = "";
    private String isGstRCM = "";
    private String taxName = "";
    private long statutoryId = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double cessPercentage = 0;
    private double cessAmount = 0;
    /**
     * mrpTotal, totalAmount, totalExclTax and totalInclTax are separate columns, and only
     * TOTAL_AMOUNT is summed by the party summary.
     */
    private double mrpTotal = 0;
    private double totalAmount = 0;
    private double totalExclTax = 0;
    private double totalInclTax = 0;
    /**
     * The three GST fields are per-line columns that the party summary does not sum.
     */
    private double gstTaxable = 0;
    private double gstTaxTotal = 0;
    private double gstCessTotal = 0;
    private String isActive = "YES";
    /**
     * QUERY_LOAD_SUMMARY_BY_PARTY selects neither INVOICE_COUNT nor ITEM_COUNT, so it does not
     * supply these two counts.
     */
    private int invoiceCount = 0;
    private int itemCount = 0;

    public long getId() { return id; }
    public String getVchType() { return vchType; }
    public String getVchNo() { return vchNo; }
    public long getMasterId() { return masterId; }
    public long getLongdate() { return longdate; }
    public long getLedgerId() { return ledgerId; }
    public String getLedgerName() { return ledgerName; }
    public String getInventoryIO() { return inventoryIO; }
    public String getTaxIO() { return taxIO; }
    public long getItemId() { return itemId; }
    public String getItemCode() { return itemCode; }
    public String getItemName() { return itemName; }
    public String getHsnCode() { return hsnCode; }
    public String getPacking() { return packing; }
    public long getItemGroupId() { return itemGroupId; }
    public String getItemGroupName() { return itemGroupName; }
    public long getItemCategoryId() { return itemCategoryId; }
    public String getItemCategoryName() { return itemCategoryName; }
    public String getItemUnit() { return itemUnit; }
    public String getItemSubUnit() { return itemSubUnit; }
    public int getUnitValue() { return unitValue; }
    public String getItemSlNo() { return itemSlNo; }
    public String getDescription() { return description; }
    public double getItemPrice() { return itemPrice; }
    public double getItemMRP() { return itemMRP; }
    public double getItemPTR() { return itemPTR; }
    public String getItemCurrency() { return itemCurrency; }
    public double getConversionRate() { return conversionRate; }
    public long getItemPricingId() { return itemPricingId; }
    public long getItemStockId() { return itemStockId; }
    public long getItemExpDate() { return itemExpDate; }
    public String getBatchNo() { return batchNo; }
    public String getUnit() { return unit; }
    public double getPrice() { return price; }
    public double getPriceExclTax() { return priceExclTax; }
    public double getPriceInclTax() { return priceInclTax; }
    public int getQntyBilled() { return qntyBilled; }
    public int getQntyShipped() { return qntyShipped; }
    public int getQntyUnbilled() { return qntyUnbilled; }
    /**
     * getIO_QntySubUnit and setIO_QntySubUnit keep the IO_ spelling that StockIO also uses.
     */
    public int getIO_QntySubUnit() { return ioQntySubUnit; }
    public double getBilledAmount() { return billedAmount; }
    public double getShippedAmount() { return shippedAmount; }
    public double getUnbilledAmount() { return unbilledAmount; }
    public double getDiscPercentage() { return discPercentage; }
    public double getDiscAmount() { return discAmount; }
    public double getTreadDiscAmount() { return treadDiscAmount; }
    public double getAmountAfterDiscount() { return amountAfterDiscount; }
    public long getTaxClass() { return taxClass; }
    public String getTaxType() { return taxType; }
    public String getIsGstRCM() { return isGstRCM; }
    public String getTaxName() { return taxName; }
    public long getStatutoryId() { return statutoryId; }
    public double getTaxPercentage() { return taxPercentage; }
    public double getTaxAmount() { return taxAmount; }
    public double getCessPercentage() { return cessPercentage; }
    public double getCessAmount() { return cessAmount; }
    public double getMRPTotal() { return mrpTotal; }
    public double getTotalAmount() { return totalAmount; }
    public double getTotalExclTax() { return totalExclTax; }
    public double getTotalInclTax() { return totalInclTax; }
    public double getGstTaxable() { return gstTaxable; }
    public double getGstTaxTotal() { return gstTaxTotal; }
    public double getGstCessTotal() { return gstCessTotal; }
    public String getIsActive() { return isActive; }
    public int getInvoiceCount() { return invoiceCount; }
    public int getItemCount() { return itemCount; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }
    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) { this.vchType = vchType; }
    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) { this.vchNo = vchNo; }
    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) { this.masterId = masterId; }
    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) { this.longdate = longdate; }
    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }
    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }
    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) { this.inventoryIO = inventoryIO; }
    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) { this.taxIO = taxIO; }
    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) { this.itemId = itemId; }
    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) { this.itemName = itemName; }
    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) { this.hsnCode = hsnCode; }
    @Column(name = "PACKING")
    public void setPacking(String packing) { this.packing = packing; }
    @Column(name = "GROUP_ID")
    public void setItemGroupId(long itemGroupId) { this.itemGroupId = itemGroupId; }
    @Column(name = "GROUP_NAME")
    public void setItemGroupName(String itemGroupName) { this.itemGroupName = itemGroupName; }
    @Column(name = "CATEGORY_ID")
    public void setItemCategoryId(long itemCategoryId) { this.itemCategoryId = itemCategoryId; }
    @Column(name = "CATEGORY_NAME")
    public void setItemCategoryName(String itemCategoryName) { this.itemCategoryName = itemCategoryName; }
    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) { this.itemUnit = itemUnit; }
    @Column(name = "ITEM_SUB_UNIT")
    public void setItemSubUnit(String itemSubUnit) { this.itemSubUnit = itemSubUnit; }
    /**
     * UNIT_VALUE is one of the summary's group columns, so on a summary row it holds the value
     * shared by the grouped lines.
     */
    @Column(name = "UNIT_VALUE")
    public void setUnitValue(int unitValue) { this.unitValue = unitValue; }
    @Column(name = "ITEM_SL_NO")
    public void setItemSlNo(String itemSlNo) { this.itemSlNo = itemSlNo; }
    @Column(name = "DESCRIPTION")
    public void setDescription(String description) { this.description = description; }
    @Column(name = "ITEM_PRICE")
    public void setItemPrice(double itemPrice) { this.itemPrice = itemPrice; }
    @Column(name = "ITEM_MRP")
    public void setItemMRP(double itemMRP) { this.itemMRP = itemMRP; }
    @Column(name = "ITEM_PTR")
    public void setItemPTR(double itemPTR) { this.itemPTR = itemPTR; }
    @Column(name = "ITEM_CURRENCY")
    public void setItemCurrency(String itemCurrency) { this.itemCurrency = itemCurrency; }
    @Column(name = "CONVERSION_RATE")
    public void setConversionRate(double conversionRate) { this.conversionRate = conversionRate; }
    /**
     * PRICING_ID and STOCK_ID fill itemPricingId and itemStockId; the setter names carry an Item
     * prefix that the columns do not.
     */
    @Column(name = "PRICING_ID")
    public void setItemPricingId(long itemPricingId) { this.itemPricingId = itemPricingId; }
    @Column(name = "STOCK_ID")
    public void setItemStockId(long itemStockId) { this.itemStockId = itemStockId; }
    /**
     * EXP_DATE fills itemExpDate, likewise with the prefix.
     */
    @Column(name = "EXP_DATE")
    public void setItemExpDate(long itemExpDate) { this.itemExpDate = itemExpDate; }
    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) { this.batchNo = batchNo; }
    @Column(name = "UNIT")
    public void setUnit(String unit) { this.unit = unit; }
    @Column(name = "PRICE")
    public void setPrice(double price) { this.price = price; }
    @Column(name = "PRICE_EXCL_TAX")
    public void setPriceExclTax(double priceExclTax) { this.priceExclTax = priceExclTax; }
    @Column(name = "PRICE_INCL_TAX")
    public void setPriceInclTax(double priceInclTax) { this.priceInclTax = priceInclTax; }
    @Column(name = "QNTY_BILLED")
    public void setQntyBilled(int qntyBilled) { this.qntyBilled = qntyBilled; }
    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(int qntyShipped) { this.qntyShipped = qntyShipped; }
    @Column(name = "QNTY_UNBILLED")
    public void setQntyUnbilled(int qntyUnbilled) { this.qntyUnbilled = qntyUnbilled; }
    /**
     * The summary aliases SUM(IO_QNTY_SUB_UNIT) back to IO_QNTY_SUB_UNIT, so this same setter
     * receives the per-item total on a summary row and the single line's count otherwise.
     */
    @Column(name = "IO_QNTY_SUB_UNIT")
    public void setIO_QntySubUnit(int ioQntySubUnit) { this.ioQntySubUnit = ioQntySubUnit; }
    @Column(name = "BILLED_AMOUNT")
    public void setBilledAmount(double billedAmount) { this.billedAmount = billedAmount; }
    /**
     * SHIPPED_AMOUNT is likewise summed under its own name in the summary.
     */
    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) { this.shippedAmount = shippedAmount; }
    @Column(name = "UNBILLED_AMOUNT")
    public void setUnbilledAmount(double unbilledAmount) { this.unbilledAmount = unbilledAmount; }
    /**
     * DISC_PERCENTAGE is per line and is not in the summary select list, unlike DISC_AMOUNT.
     */
    @Column(name = "DISC_PERCENTAGE")
    public void setDiscPercentage(double discPercentage) { this.discPercentage = discPercentage; }
    @Column(name = "DISC_AMOUNT")
    public void setDiscAmount(double discAmount) { this.discAmount = discAmount; }
    @Column(name = "TREAD_DISC_AMOUNT")
    public void setTreadDiscAmount(double treadDiscAmount) { this.treadDiscAmount = treadDiscAmount; }
    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) { this.amountAfterDiscount = amountAfterDiscount; }
    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) { this.taxClass = taxClass; }
    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) { this.taxType = taxType; }
    @Column(name = "IS_GST_RCM")
    public void setIsGstRCM(String isGstRCM) { this.isGstRCM = isGstRCM; }
    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) { this.taxName = taxName; }
    @Column(name = "STATUTORY_ID")
    public void setStatutoryId(long statutoryId) { this.statutoryId = statutoryId; }
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) { this.taxPercentage = taxPercentage; }
    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) { this.taxAmount = taxAmount; }
    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) { this.cessPercentage = cessPercentage; }
    @Column(name = "CESS_AMOUNT")
    public void setCessAmount(double cessAmount) { this.cessAmount = cessAmount; }
    @Column(name = "MRP_TOTAL")
    public void setMRPTotal(double mrpTotal) { this.mrpTotal = mrpTotal; }
    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) { this.totalAmount = totalAmount; }
    @Column(name = "TOTAL_EXCL_TAX")
    public void setTotalExclTax(double totalExclTax) { this.totalExclTax = totalExclTax; }
    @Column(name = "TOTAL_INCL_TAX")
    public void setTotalInclTax(double totalInclTax) { this.totalInclTax = totalInclTax; }
    @Column(name = "GST_TAXABLE")
    public void setGstTaxable(double gstTaxable) { this.gstTaxable = gstTaxable; }
    @Column(name = "GST_TAX_TOTAL")
    public void setGstTaxTotal(double gstTaxTotal) { this.gstTaxTotal = gstTaxTotal; }
    @Column(name = "GST_CESS_TOTAL")
    public void setGstCessTotal(double gstCessTotal) { this.gstCessTotal = gstCessTotal; }
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) { this.isActive = isActive; }
    @Column(name = "INVOICE_COUNT")
    public void setInvoiceCount(int invoiceCount) { this.invoiceCount = invoiceCount; }
    @Column(name = "ITEM_COUNT")
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
}

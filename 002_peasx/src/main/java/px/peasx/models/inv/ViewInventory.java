/*
 * Carries one joined row of item, config, pricing and stock data, filled through the setters whose
 * @Column names the view column each one takes. Every field has a default, so an instance built
 * without a row already reads as an item with one sub unit per unit, MRP unit 1 and the default
 * currency. The fields run from item data through config and pricing to the stock id and closing
 * count.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

import conf.Application;

/**
 * One row of VIEW_INVENTORY: an active item with its config, one pricing row (batch) and its
 * stock row. ID is the item id. Defaults follow InvMaster and InvPrice; VENDOR_NAME comes only
 * from the vendor lists, which join LEDGER_MASTER.
 */
public class ViewInventory {

    /**
     * The item's own id arrives in the view's ID column, not ITEM_ID, so ID here is the item,
     * while pricingId and stockId name the joined rows.
     */
    private long itemId = 0;
    private String itemCode = "";
    private String itemName = "";
    private String partNo = "N/A";
    private long groupId = 2;
    private long categoryId = 3;
    private String hsnCode = "N/A";
    private String description = "N/A";
    private long ledgerId = 0;
    private String billSundryIsIncome = "";
    /**
     * rackNo and selfNo start empty, unlike partNo, hsnCode and description, which start as "N/A".
     */
    private String rackNo = "";
    private String selfNo = "";
    /**
     * vendorId starts at 1 while vendorName starts empty, so a row read without the vendor join
     * keeps an empty name beside whatever VENDOR_ID holds.
     */
    private long vendorId = 1;
    private String vendorName = "";
    /**
     * These six fields repeat InvConfig's with the same column names, including STOCK for
     * maintainStock and a subUnitValue default of 1.
     */
    private String supplyType = "";
    private String maintainStock = "";
    private String packing = "";
    private String unit = "";
    private String subUnit = "";
    private int subUnitValue = 1;
    /**
     * Each row pairs the item with one pricing row, so several rows can share an itemId and differ
     * in pricingId, batchNo, dates and prices.
     */
    private long pricingId = 0;
    private String batchNo = "N/A";
    /**
     * mfgDate and expDate start at 0 and change only through MFG_DATE and EXP_DATE.
     */
    private long mfgDate = 0;
    private long expDate = 0;
    private String isGstRCM = "";
    /**
     * taxClass starts at 1 here but at 0 in InvVoucher.
     */
    private long taxClass = 1;
    private double mrp = 0;
    private double standardCost = 0;
    private double sellingPrice = 0;
    private double taxPercentage = 0;
    private double cessPercentage = 0;
    private double costWithTax = 0;
    private double costWithoutTax = 0;
    /**
     * The four _SU fields each have their own view column; nothing in this class derives them from
     * the cost and price fields above, so each set changes only through its own setters.
     */
    private double costWithTaxSU = 0;
    private double costWithoutTaxSU = 0;
    private double priceWithTax = 0;
    private double priceWithoutTax = 0;
    private double priceWithTaxSU = 0;
    private double priceWithoutTaxSU = 0;
    private double discPercentage = 0;
    private double marginPercentage = 0;
    private int mrpUnit = 1;
    private int salesUnit = 0;
    private int purchaseUnit = 0;
    /**
     * Application.DEFAULT_CURRENCY is read once, at construction, and a CURRENCY value from the
     * row replaces it.
     */
    private String currency = Application.DEFAULT_CURRENCY;
    private long stockId = 0;
    /**
     * closingStock is a count in sub units taken from the stock row; to show it, pass
     * subUnitValue, closingStock, unit and subUnit to StockFactory.getStockInString, e.g. 7 with 6
     * per unit, unit BOX and sub unit PCS gives "1 BOX 1 PCS".
     */
    private int closingStock = 0;

    public long getItemId() { return itemId; }
    public String getItemCode() { return itemCode; }
    public String getItemName() { return itemName; }
    public String getPartNo() { return partNo; }
    public long getGroupId() { return groupId; }
    public long getCategoryId() { return categoryId; }
    public String getHsnCode() { return hsnCode; }
    public String getDescription() { return description; }
    public long getLedgerId() { return ledgerId; }
    public String getBillSundryIsIncome() { return billSundryIsIncome; }
    public String getRackNo() { return rackNo; }
    public String getSelfNo() { return selfNo; }
    public long getVendorId() { return vendorId; }
    public String getVendorName() { return vendorName; }
    public String getSupplyType() { return supplyType; }
    public String getMaintainStock() { return maintainStock; }
    public String getPacking() { return packing; }
    public String getUnit() { return unit; }
    public String getSubUnit() { return subUnit; }
    public int getSubUnitValue() { return subUnitValue; }
    public long getPricingId() { return pricingId; }
    public String getBatchNo() { return batchNo; }
    public long getMfgDate() { return mfgDate; }
    public long getExpDate() { return expDate; }
    public String getIsGstRCM() { return isGstRCM; }
    public long getTaxClass() { return taxClass; }
    public double getMRP() { return mrp; }
    public double getStandardCost() { return standardCost; }
    public double getSellingPrice() { return sellingPrice; }
    public double getTaxPercentage() { return taxPercentage; }
    public double getCessPercentage() { return cessPercentage; }
    public double getCostWithTax() { return costWithTax; }
    public double getCostWithoutTax() { return costWithoutTax; }
    public double getCostWithTaxSU() { return costWithTaxSU; }
    public double getCostWithoutTaxSU() { return costWithoutTaxSU; }
    public double getPriceWithTax() { return priceWithTax; }
    public double getPriceWithoutTax() { return priceWithoutTax; }
    public double getPriceWithTaxSU() { return priceWithTaxSU; }
    public double getPriceWithoutTaxSU() { return priceWithoutTaxSU; }
    public double getDiscPercentage() { return discPercentage; }
    public double getMarginPercentage() { return marginPercentage; }
    public int getMrpUnit() { return mrpUnit; }
    public int getSalesUnit() { return salesUnit; }
    public int getPurchaseUnit() { return purchaseUnit; }
    public String getCurrency() { return currency; }
    public long getStockId() { return stockId; }
    public int getClosingStock() { return closingStock; }

    /**
     * Column names differ from field names in several places (ID, CODE, NAME for itemId, itemCode,
     * itemName); the annotation, not the field name, gives the column.
     */
    @Column(name = "ID")
    public void setItemId(long itemId) { this.itemId = itemId; }
    @Column(name = "CODE")
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    @Column(name = "NAME")
    public void setItemName(String itemName) { this.itemName = itemName; }
    @Column(name = "PART_NO")
    public void setPartNo(String partNo) { this.partNo = partNo; }
    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) { this.groupId = groupId; }
    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) { this.categoryId = categoryId; }
    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) { this.hsnCode = hsnCode; }
    @Column(name = "DESCRIPTION")
    public void setDescription(String description) { this.description = description; }
    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }
    @Column(name = "BILL_SUNDRY_IS_INCOME")
    public void setBillSundryIsIncome(String billSundryIsIncome) { this.billSundryIsIncome = billSundryIsIncome; }
    @Column(name = "RACK_NO")
    public void setRackNo(String rackNo) { this.rackNo = rackNo; }
    @Column(name = "SELF_NO")
    public void setSelfNo(String selfNo) { this.selfNo = selfNo; }
    @Column(name = "VENDOR_ID")
    public void setVendorId(long vendorId) { this.vendorId = vendorId; }
    @Column(name = "VENDOR_NAME")
    public void setVendorName(String vendorName) { this.vendorName = vendorName; }
    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) { this.supplyType = supplyType; }
    @Column(name = "STOCK")
    public void setMaintainStock(String maintainStock) { this.maintainStock = maintainStock; }
    @Column(name = "PACKING")
    public void setPacking(String packing) { this.packing = packing; }
    @Column(name = "UNIT")
    public void setUnit(String unit) { this.unit = unit; }
    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) { this.subUnit = subUnit; }
    /**
     * SUB_UNIT_VALUE fills the divisor StockFactory applies to closingStock; a row value of 0 or 1
     * makes the count print in units alone.
     */
    @Column(name = "SUB_UNIT_VALUE")
    public void setSubUnitValue(int subUnitValue) { this.subUnitValue = subUnitValue; }
    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) { this.pricingId = pricingId; }
    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) { this.batchNo = batchNo; }
    @Column(name = "MFG_DATE")
    public void setMfgDate(long mfgDate) { this.mfgDate = mfgDate; }
    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) { this.expDate = expDate; }
    @Column(name = "IS_GST_RCM")
    public void setIsGstRCM(String isGstRCM) { this.isGstRCM = isGstRCM; }
    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) { this.taxClass = taxClass; }
    /**
     * MRP fills mrp through setMRP, an upper-case accessor pair with getMRP, unlike the other
     * price fields.
     */
    @Column(name = "MRP")
    public void setMRP(double mrp) { this.mrp = mrp; }
    @Column(name = "STANDARD_COST")
    public void setStandardCost(double standardCost) { this.standardCost = standardCost; }
    @Column(name = "SELLING_PRICE")
    public void setSellingPrice(double sellingPrice) { this.sellingPrice = sellingPrice; }
    /**
     * Tax and cess percentages are kept as separate fields, and nothing in this class combines
     * them.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) { this.taxPercentage = taxPercentage; }
    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) { this.cessPercentage = cessPercentage; }
    @Column(name = "COST_WITH_TAX")
    public void setCostWithTax(double costWithTax) { this.costWithTax = costWithTax; }
    @Column(name = "COST_WITHOUT_TAX")
    public void setCostWithoutTax(double costWithoutTax) { this.costWithoutTax = costWithoutTax; }
    @Column(name = "COST_WITH_TAX_SU")
    public void setCostWithTaxSU(double costWithTaxSU) { this.costWithTaxSU = costWithTaxSU; }
    @Column(name = "COST_WITHOUT_TAX_SU")
    public void setCostWithoutTaxSU(double costWithoutTaxSU) { this.costWithoutTaxSU = costWithoutTaxSU; }
    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) { this.priceWithTax = priceWithTax; }
    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPriceWithoutTax(double priceWithoutTax) { this.priceWithoutTax = priceWithoutTax; }
    @Column(name = "PRICE_WITH_TAX_SU")
    public void setPriceWithTaxSU(double priceWithTaxSU) { this.priceWithTaxSU = priceWithTaxSU; }
    @Column(name = "PRICE_WITHOUT_TAX_SU")
    public void setPriceWithoutTaxSU(double priceWithoutTaxSU) { this.priceWithoutTaxSU = priceWithoutTaxSU; }
    /**
     * The column here is DISCOUNT_PERCENTAGE, though InvVoucher's field of the same name reads
     * DISC_PERCENTAGE.
     */
    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscPercentage(double discPercentage) { this.discPercentage = discPercentage; }
    @Column(name = "MARGIN_PERCENTAGE")
    public void setMarginPercentage(double marginPercentage) { this.marginPercentage = marginPercentage; }
    /**
     * MRP_UNIT, SALES_UNIT and PURCHASE_UNIT are ints; mrpUnit starts at 1 and the other two at 0.
     */
    @Column(name = "MRP_UNIT")
    public void setMrpUnit(int mrpUnit) { this.mrpUnit = mrpUnit; }
    @Column(name = "SALES_UNIT")
    public void setSalesUnit(int salesUnit) { this.salesUnit = salesUnit; }
    @Column(name = "PURCHASE_UNIT")
    public void setPurchaseUnit(int purchaseUnit) { this.purchaseUnit = purchaseUnit; }
    @Column(name = "CURRENCY")
    public void setCurrency(String currency) { this.currency = currency; }
    @Column(name = "STOCK_ID")
    public void setStockId(long stockId) { this.stockId = stockId; }
    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(int closingStock) { this.closingStock = closingStock; }
}

/*
 * Holds one stock row of an item, batch and godown, with an int count and a double value for each
 * kind of movement, and the @Column on each setter names the column it takes.
 * Stock_Save.updateStock writes the ten count and value fields back by id. StockFactory can render
 * any of the int counts once it is given the item's sub unit value, unit and sub unit.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

/**
 * One INVENTORY_STOCKS row (read from VIEW_STOCK). Stocks are counted in sub units;
 * PRODUCT_VALUE is the value of one sub unit.
 */
public class InvStock {

    /**
     * id is the only key Stock_Save matches on; invId, pricingId, batchNo and godownId describe
     * the row but are not written back there.
     */
    private long id = 0;
    private long invId = 0;
    private long pricingId = 0;
    /**
     * batchNo starts as "N/A", as in ViewInventory and InvVoucher.
     */
    private String batchNo = "N/A";
    private long godownId = 0;
    /**
     * Counts are int sub-unit totals and values are double amounts, and each count field is paired
     * with the value field after it.
     */
    private int openingStock = 0;
    private double openingValue = 0;
    private int inwardStock = 0;
    private double inwardValue = 0;
    private int outwardStock = 0;
    private double outwardValue = 0;
    private int lostStock = 0;
    private double lostValue = 0;
    /**
     * Rendering example: closingStock 45 with 20 sub units per unit, unit BOX and sub unit PCS,
     * gives "2 BOX 5 PCS" through StockFactory, as 45 / 20 = 2 and 45 % 20 = 5.
     */
    private int closingStock = 0;
    private double closingValue = 0;
    private double productValue = 0;

    public long getId() { return id; }
    public long getInvId() { return invId; }
    public long getPricingId() { return pricingId; }
    public String getBatchNo() { return batchNo; }
    public long getGodownId() { return godownId; }
    public int getOpeningStock() { return openingStock; }
    public double getOpeningValue() { return openingValue; }
    public int getInwardStock() { return inwardStock; }
    public double getInwardValue() { return inwardValue; }
    public int getOutwardStock() { return outwardStock; }
    public double getOutwardValue() { return outwardValue; }
    public int getLostStock() { return lostStock; }
    public double getLostValue() { return lostValue; }
    public int getClosingStock() { return closingStock; }
    public double getClosingValue() { return closingValue; }
    public double getProductValue() { return productValue; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }
    @Column(name = "INV_ID")
    public void setInvId(long invId) { this.invId = invId; }
    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) { this.pricingId = pricingId; }
    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) { this.batchNo = batchNo; }
    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) { this.godownId = godownId; }
    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(int openingStock) { this.openingStock = openingStock; }
    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) { this.openingValue = openingValue; }
    @Column(name = "INWARD_STOCK")
    public void setInwardStock(int inwardStock) { this.inwardStock = inwardStock; }
    @Column(name = "INWARD_VALUE")
    public void setInwardValue(double inwardValue) { this.inwardValue = inwardValue; }
    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(int outwardStock) { this.outwardStock = outwardStock; }
    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValue(double outwardValue) { this.outwardValue = outwardValue; }
    @Column(name = "LOST_STOCK")
    public void setLostStock(int lostStock) { this.lostStock = lostStock; }
    @Column(name = "LOST_VALUE")
    public void setLostValue(double lostValue) { this.lostValue = lostValue; }
    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(int closingStock) { this.closingStock = closingStock; }
    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double closingValue) { this.closingValue = closingValue; }
    /**
     * PRODUCT_VALUE is read in but is not among the columns Stock_Save puts in its map, so a
     * change to productValue is not passed by updateStock.
     */
    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) { this.productValue = productValue; }
}

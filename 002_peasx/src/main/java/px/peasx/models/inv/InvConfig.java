/*
 * Carries one item's inventory settings, and the @Column on each setter names the INVENTORY_CONFIG
 * column it takes. Map__InvConfig reads the getters back into the column map it uses for updates,
 * and Config_Loader returns this type, so a loaded object and a fresh one share the same field
 * defaults.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

/**
 * The INVENTORY_CONFIG row of an item. subUnitValue is the number of sub units in one unit;
 * it starts at 1 so that an item without a config row still counts in whole units.
 */
public class InvConfig {

    /**
     * Both ids start at 0; Config_Loader does not set invId itself, so a fresh object returned for
     * an item with no row carries invId 0 rather than the id asked for.
     */
    private long id = 0;
    private long invId = 0;
    private String supplyType = "";
    private String maintainStock = "";
    private String batch = "YES";
    private String tax = "YES";
    private String packing = "";
    private String standardPrice = "YES";
    private String unit = "";
    private String subUnit = "";
    private int subUnitValue = 1;

    public long getId() { return id; }
    public long getInvId() { return invId; }
    public String getSupplyType() { return supplyType; }
    public String getMaintainStock() { return maintainStock; }
    public String getBatch() { return batch; }
    public String getTax() { return tax; }
    public String getPacking() { return packing; }
    public String getStandardPrice() { return standardPrice; }
    public String getUnit() { return unit; }
    public String getSubUnit() { return subUnit; }
    public int getSubUnitValue() { return subUnitValue; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }
    @Column(name = "INV_ID")
    public void setInvId(long invId) { this.invId = invId; }
    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) { this.supplyType = supplyType; }
    /**
     * The STOCK column fills maintainStock, and Map__InvConfig writes getMaintainStock back under
     * STOCK, so the field and the column keep different names on both paths.
     */
    @Column(name = "STOCK")
    public void setMaintainStock(String maintainStock) { this.maintainStock = maintainStock; }
    @Column(name = "BATCH")
    public void setBatch(String batch) { this.batch = batch; }
    @Column(name = "TAX")
    public void setTax(String tax) { this.tax = tax; }
    @Column(name = "PACKING")
    public void setPacking(String packing) { this.packing = packing; }
    @Column(name = "STANDARD_PRICE")
    public void setStandardPrice(String standardPrice) { this.standardPrice = standardPrice; }
    @Column(name = "UNIT")
    public void setUnit(String unit) { this.unit = unit; }
    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) { this.subUnit = subUnit; }
    /**
     * StockFactory writes counts in units alone when this is 1 or less; at 12 with unit BOX and
     * sub unit PCS, 30 sub units read "2 BOX 6 PCS", since 30 / 12 = 2 and 30 % 12 = 6.
     */
    @Column(name = "SUB_UNIT_VALUE")
    public void setSubUnitValue(int subUnitValue) { this.subUnitValue = subUnitValue; }
}

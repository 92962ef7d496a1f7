/*
 * Holds one price scheme. Its setters carry no @Column annotation, and a new object is stamped
 * with the current time and the application user at construction.
 */
package px.peasx.models.inv;

import conf.Application;

/**
 * A price scheme (INVENTORY_SCHEME_MASTER). Its id names the scheme price columns
 * PRICE_INCL_TAX_n and PRICE_EXCL_TAX_n of INVENTORY_PRICING.
 */
public class InvSchemes {

    private long id = 0;
    private String schemeName = "";
    /**
     * applyFrom, createOn and modifyOn each call System.currentTimeMillis() on their own, so the
     * three epoch-millisecond stamps of one object can differ slightly.
     */
    private long applyFrom = System.currentTimeMillis();
    /**
     * validTill starts at 0 rather than at the current time.
     */
    private long validTill = 0;
    private long createOn = System.currentTimeMillis();
    /**
     * Application.USERNAME is read once, when the object is built; a later change to it leaves
     * createBy and modifyBy of an existing object as they were.
     */
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    private String isActive = "YES";

    public long getId() { return id; }
    public String getSchemeName() { return schemeName; }
    public long getApplyFrom() { return applyFrom; }
    public long getValidTill() { return validTill; }
    public long getCreateOn() { return createOn; }
    public String getCreateBy() { return createBy; }
    public long getModifyOn() { return modifyOn; }
    public String getModifyBy() { return modifyBy; }
    public String getIsActive() { return isActive; }

    public void setId(long id) { this.id = id; }
    public void setSchemeName(String schemeName) { this.schemeName = schemeName; }
    public void setApplyFrom(long applyFrom) { this.applyFrom = applyFrom; }
    public void setValidTill(long validTill) { this.validTill = validTill; }
    public void setCreateOn(long createOn) { this.createOn = createOn; }
    public void setCreateBy(String createBy) { this.createBy = createBy; }
    public void setModifyOn(long modifyOn) { this.modifyOn = modifyOn; }
    public void setModifyBy(String modifyBy) { this.modifyBy = modifyBy; }
    public void setIsActive(String isActive) { this.isActive = isActive; }
}

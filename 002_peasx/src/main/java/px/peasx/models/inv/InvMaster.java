/*
 * Holds one inventory item record as a mutable bean: private fields with defaults, a getter for
 * each, and a setter for each that carries a @Column annotation naming its database column. A new
 * instance already holds usable values. Its fields start with placeholders such as "N/A", fixed
 * ids, the current time and Application.USERNAME, and only setters called later change them. The
 * getters carry no annotation, so any column naming attached here sits on the setters alone.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

import conf.Application;

public class InvMaster {

	// ----------- FIELDS ------------------------------

	private long id = 0;
	/**
	 * code and name start empty, unlike partNo, hsnNo and description, which start as "N/A".
	 */
	private String code = "";
	private String name = "";
	private String partNo = "N/A";
	/**
	 * groupId, categoryId, companyId and vendorId default to fixed nonzero ids, while LedgerId and
	 * both ledger group fields default to 0, so a record built without setters carries these
	 * values.
	 */
	private long groupId = 2;
	private long categoryId = 3;
	private String hsnNo = "N/A";
	private long companyId = 1;
	private String description = "N/A";
	/**
	 * rackNo and selfNo start empty rather than "N/A".
	 */
	private String rackNo = "";
	private String selfNo = "";
	private long LedgerId = 0;
	private long vendorId = 1;
	private long LedgerGroupParent = 0;
	private long LedgerGroupChild = 0;
	/**
	 * createOn and modifyOn come from two separate System.currentTimeMillis calls at construction,
	 * so they can differ by a millisecond; both are epoch milliseconds.
	 */
	private long createOn = System.currentTimeMillis();
	/**
	 * createBy and modifyBy take Application.USERNAME as it is when the object is built; a later
	 * reassignment of that value does not reach this object.
	 */
	private String createBy = Application.USERNAME;
	private long modifyOn = System.currentTimeMillis();
	private String modifyBy = Application.USERNAME;
	/**
	 * The active flag is the string "YES" rather than a boolean, and setIsActive stores whatever
	 * string it is given.
	 */
	private String isActive = "YES";

	// ----------- GETTERS ------------------------------

	public long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getPartNo() {
		return partNo;
	}

	public long getGroupId() {
		return groupId;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getHsnNo() {
		return hsnNo;
	}

	public long getCompanyId() {
		return companyId;
	}

	public String getDescription() {
		return description;
	}

	public long getLedgerId() {
		return LedgerId;
	}

	public long getLedgerGroupParent() {
		return LedgerGroupParent;
	}

	public long getLedgerGroupChild() {
		return LedgerGroupChild;
	}

	public long getCreateOn() {
		return createOn;
	}

	public String getCreateBy() {
		return createBy;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	public String getIsActive() {
		return isActive;
	}

	// ----------- SETTERS ------------------------------

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "CODE")
	public void setCode(String code) {
		this.code = code;
	}

	@Column(name = "NAME")
	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "PART_NO")
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	@Column(name = "CATEGORY_ID")
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * The property is hsnNo but the column is HSN_CODE, so a rename on either side must keep this
	 * annotation pointing at the real column.
	 */
	@Column(name = "HSN_CODE")
	public void setHsnNo(String hsnNo) {
		this.hsnNo = hsnNo;
	}

	@Column(name = "COMPANY_ID")
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	@Column(name = "DESCRIPTION")
	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long LedgerId) {
		this.LedgerId = LedgerId;
	}

	@Column(name = "LEDGER_GROUP_PARENT")
	public void setLedgerGroupParent(long LedgerGroupParent) {
		this.LedgerGroupParent = LedgerGroupParent;
	}

	@Column(name = "LEDGER_GROUP_CHILD")
	public void setLedgerGroupChild(long LedgerGroupChild) {
		this.LedgerGroupChild = LedgerGroupChild;
	}

	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	@Column(name = "CREATE_BY")
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}

	@Column(name = "MODIFY_BY")
	public void setModifyBy(String modifyBy) {
		this.modifyBy = modifyBy;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public String getRackNo() {
		return rackNo;
	}

	@Column(name = "RACK_NO")
	public void setRackNo(String rackNo) {
		this.rackNo = rackNo;
	}

	public String getSelfNo() {
		return selfNo;
	}

	@Column(name = "SELF_NO")
	public void setSelfNo(String selfNo) {
		this.selfNo = selfNo;
	}

	public long getVendorId() {
		return vendorId;
	}

	@Column(name = "VENDOR_ID")
	public void setVendorId(long vendorId) {
		this.vendorId = vendorId;
	}

}

/*
 * Describes one row of INVENTORY_PRICING, the pricing of an inventory item for one batch. It pairs
 * the SQL text used against that table with a mutable bean whose fields hold one row. Setters
 * carry @Column annotations naming the columns, while getters carry none. QUERY_INSERT binds
 * twenty-five parameters in the exact order of the columns it lists and leaves ID out. The load
 * queries return whole rows, found by ID, by item, or by item and batch.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

import conf.Application;

public class InvPrice {

	/**
	 * The query strings below spell INVENTORY_PRICING out instead of using this constant, so
	 * renaming the table means editing both.
	 */
	public static final String TABLE_NAME = "INVENTORY_PRICING";

	// ----------- QUERIES -------------------------------

	public static String QUERY_INSERT = "INSERT INTO INVENTORY_PRICING " + " (INV_ID , BATCH_NO , MFG_DATE , EXP_DATE , "
			+ "TAX_CLASS, MRP,  STANDARD_COST, SELLING_PRICE,  TAX_PERCENTAGE, CESS_PERCENTAGE, "
			+ " COST_WITH_TAX, COST_WITHOUT_TAX, PRICE_WITH_TAX, PRICE_WITHOUT_TAX, "
			+ " COST_WITH_TAX_SU, COST_WITHOUT_TAX_SU, PRICE_WITH_TAX_SU, PRICE_WITHOUT_TAX_SU, "
			+ " DISCOUNT_PERCENTAGE, " + " CURRENCY , APPLY_FROM , "
			+ " CREATE_ON , CREATE_BY , MODIFY_ON , MODIFY_BY) " + " VALUES (?, ?, ? , ? , ? , "
			+ "? , ? , ? , ? , ? , " + "? , ? , ? , ? , ? , ? , ? , ? , "
			+ "?, ? , ? , ? , ? , " + "?, ?) ";

	/**
	 * Finds a row by the table's own ID, which a caller gets from a loaded row or from
	 * QUERY_CHECK_IF_BATCH_NO_EXISTS.
	 */
	public static String QUERY_LOAD_BY_ID = "SELECT * FROM INVENTORY_PRICING WHERE ID = ?";
	public static String QUERY_LOAD_BY_BATCH = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? AND BATCH_NO = ?";
	/**
	 * Can return several rows, one per stored batch of the item, with no ORDER BY, so their order
	 * is not fixed.
	 */
	public static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? ";
	/**
	 * Reads only ID: an empty result means this item and batch number pair is not stored yet, and
	 * any row means it is.
	 */
	public static String QUERY_CHECK_IF_BATCH_NO_EXISTS = "SELECT ID FROM INVENTORY_PRICING WHERE INV_ID = ? AND BATCH_NO = ? ";
	/**
	 * Takes the row with the smallest ID for the item through ORDER BY ID ASC and FETCH FIRST 1
	 * ROW ONLY; for an item with rows 4, 9 and 12 this returns row 4, and an item with no rows
	 * gives an empty result.
	 */
	public static String QUERY_LOAD_OPENING_BATCH = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";
	/**
	 * Same as the opening query but descending, so the example above gives row 12; with a single
	 * row both queries return that same row.
	 */
	public static String QUERY_LOAD_LAST_BATCH = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? ORDER BY ID DESC FETCH FIRST 1 ROW ONLY ";
	/**
	 * Changes only the batch number and the two dates of one row chosen by ID, with parameters
	 * bound in that order; price, tax and audit columns, MODIFY_ON included, keep their values.
	 */
	public static String QUERY_UPDATE_BATCH = "UPDATE INVENTORY_PRICING SET BATCH_NO = ? , MFG_DATE = ? , EXP_DATE = ? "
			+ " WHERE ID = ?";

	// ----------- FIELDS ------------------------------

	private long id = 0; // PK
	private long inv_id = 0; // FK
	/**
	 * batch_no defaults to "N/A", so a row inserted without a batch stores that text, and
	 * QUERY_LOAD_BY_BATCH with "N/A" finds such rows.
	 */
	private String batch_no = "N/A";
	/**
	 * mfg_date and exp_date are longs defaulting to 0, the same type as the timestamp fields
	 * filled from System.currentTimeMillis.
	 */
	private long mfg_date = 0;
	private long exp_date = 0;

	private long taxClass = 1;

	/**
	 * mrp, standard cost, selling price and the tax and cess percentages are independent doubles;
	 * no method here computes one from another.
	 */
	private double mrp = 0;
	private double standard_cost = 0;
	private double selling_price = 0;
	private double tax_percentage = 0;
	private double cess_percentage = 0;

	/**
	 * The with-tax and without-tax values sit side by side, and nothing in this class recomputes
	 * them when tax_percentage or a base price changes, so a caller that changes one has to set
	 * the others too.
	 */
	private double cost_with_tax = 0;
	private double cost_without_tax = 0;
	private double price_with_tax = 0;
	private double price_without_tax = 0;

	/**
	 * These four repeat the fields above as separate columns with the _SU suffix, and QUERY_INSERT
	 * writes them right after the plain four.
	 */
	private double cost_with_tax_su = 0;
	private double cost_without_tax_su = 0;
	private double price_with_tax_su = 0;
	private double price_without_tax_su = 0;

	/**
	 * discPercentage maps to DISCOUNT_PERCENTAGE, which QUERY_INSERT writes; marginPercentage maps
	 * to MARGIN_PERCENTAGE, which it does not write.
	 */
	private double discPercentage = 0;
	private double marginPercentage = 0;

	/**
	 * The three unit fields have annotated setters but are not in QUERY_INSERT, so an insert
	 * leaves their columns to the database; mrpUnit starts at 1 and the other two at 0.
	 */
	private int mrpUnit = 1;
	private int salesUnit = 0;
	private int purchaseUnit = 0;

	/**
	 * Copied from Application.DEFAULT_CURRENCY when the object is built, and written as the
	 * CURRENCY column on insert.
	 */
	private String currency = Application.DEFAULT_CURRENCY;

	/**
	 * apply_from and both audit times each come from their own currentTimeMillis call at
	 * construction, so they can differ slightly; QUERY_INSERT writes all three along with both
	 * user names.
	 */
	private long apply_from = System.currentTimeMillis();
	private long create_on = System.currentTimeMillis();
	private String create_by = Application.USERNAME;
	private long modify_on = System.currentTimeMillis();
	private String modify_by = Application.USERNAME;

	// ----------- GETTERS ------------------------------

	public long getId() {
		return id;
	}

	public long getInv_id() {
		return inv_id;
	}

	public String getBatch_no() {
		return batch_no;
	}

	public long getMfg_date() {
		return mfg_date;
	}

	public long getExp_date() {
		return exp_date;
	}

	public double getStandard_cost() {
		return standard_cost;
	}

	public double getSelling_price() {
		return selling_price;
	}

	public double getTax_percentage() {
		return tax_percentage;
	}

	public double getCost_with_tax() {
		return cost_with_tax;
	}

	public double getCost_without_tax() {
		return cost_without_tax;
	}

	public double getPrice_with_tax() {
		return price_with_tax;
	}

	public double getPrice_without_tax() {
		return price_without_tax;
	}

	public String getCurrency() {
		return currency;
	}

	public long getApply_from() {
		return apply_from;
	}

	public long getCreate_on() {
		return create_on;
	}

	public String getCreate_by() {
		return create_by;
	}

	public long getModify_on() {
		return modify_on;
	}

	public String getModify_by() {
		return modify_by;
	}

	// ----------- SETTERS ------------------------------

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "INV_ID")
	public void setInv_id(long inv_id) {
		this.inv_id = inv_id;
	}

	@Column(name = "BATCH_NO")
	public void setBatch_no(String batch_no) {
		this.batch_no = batch_no;
	}

	@Column(name = "MFG_DATE")
	public void setMfg_date(long mfg_date) {
		this.mfg_date = mfg_date;
	}

	@Column(name = "EXP_DATE")
	public void setExp_date(long exp_date) {
		this.exp_date = exp_date;
	}

	@Column(name = "STANDARD_COST")
	public void setStandard_cost(double standard_cost) {
		this.standard_cost = standard_cost;
	}

	@Column(name = "SELLING_PRICE")
	public void setSelling_price(double selling_price) {
		this.selling_price = selling_price;
	}

	@Column(name = "TAX_PERCENTAGE")
	public void setTax_percentage(double tax_percentage) {
		this.tax_percentage = tax_percentage;
	}

	@Column(name = "COST_WITH_TAX")
	public void setCost_with_tax(double cost_with_tax) {
		this.cost_with_tax = cost_with_tax;
	}

	@Column(name = "COST_WITHOUT_TAX")
	public void setCost_without_tax(double cost_without_tax) {
		this.cost_without_tax = cost_without_tax;
	}

	@Column(name = "PRICE_WITH_TAX")
	public void setPrice_with_tax(double price_with_tax) {
		this.price_with_tax = price_with_tax;
	}

	@Column(name = "PRICE_WITHOUT_TAX")
	public void setPrice_without_tax(double price_without_tax) {
		this.price_without_tax = price_without_tax;
	}

	@Column(name = "CURRENCY")
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Column(name = "APPLY_FROM")
	public void setApply_from(long apply_from) {
		this.apply_from = apply_from;
	}

	@Column(name = "CREATE_ON")
	public void setCreate_on(long create_on) {
		this.create_on = create_on;
	}

	@Column(name = "CREATE_BY")
	public void setCreate_by(String create_by) {
		this.create_by = create_by;
	}

	@Column(name = "MODIFY_ON")
	public void setModify_on(long modify_on) {
		this.modify_on = modify_on;
	}

	@Column(name = "MODIFY_BY")
	public void setModify_by(String modify_by) {
		this.modify_by = modify_by;
	}

	public double getMrp() {
		return mrp;
	}

	@Column(name = "MRP")
	public void setMrp(double mrp) {
		this.mrp = mrp;
	}

	public double getCost_with_tax_su() {
		return cost_with_tax_su;
	}

	public double getCost_without_tax_su() {
		return cost_without_tax_su;
	}

	public double getPrice_with_tax_su() {
		return price_with_tax_su;
	}

	public double getPrice_without_tax_su() {
		return price_without_tax_su;
	}

	public double getDiscPercentage() {
		return discPercentage;
	}

	@Column(name = "COST_WITH_TAX_SU")
	public void setCost_with_tax_su(double cost_with_tax_su) {
		this.cost_with_tax_su = cost_with_tax_su;
	}

	@Column(name = "COST_WITHOUT_TAX_SU")
	public void setCost_without_tax_su(double cost_without_tax_su) {
		this.cost_without_tax_su = cost_without_tax_su;
	}

	@Column(name = "PRICE_WITH_TAX_SU")
	public void setPrice_with_tax_su(double price_with_tax_su) {
		this.price_with_tax_su = price_with_tax_su;
	}

	@Column(name = "PRICE_WITHOUT_TAX_SU")
	public void setPrice_without_tax_su(double price_without_tax_su) {
		this.price_without_tax_su = price_without_tax_su;
	}

	@Column(name = "DISCOUNT_PERCENTAGE")
	public void setDiscPercentage(double discPercentage) {
		this.discPercentage = discPercentage;
	}

	public double getCess_percentage() {
		return cess_percentage;
	}

	@Column(name = "CESS_PERCENTAGE")
	public void setCess_percentage(double cess_percentage) {
		this.cess_percentage = cess_percentage;
	}

	public long getTaxClass() {
		return taxClass;
	}

	@Column(name = "TAX_CLASS")
	public void setTaxClass(long taxClass) {
		this.taxClass = taxClass;
	}

	public int getMrpUnit() {
		return mrpUnit;
	}

	@Column(name = "MRP_UNIT")
	public void setMrpUnit(int mrpUnit) {
		this.mrpUnit = mrpUnit;
	}

	public int getSalesUnit() {
		return salesUnit;
	}

	@Column(name = "SALES_UNIT")
	public void setSalesUnit(int salesUnit) {
		this.salesUnit = salesUnit;
	}

	public int getPurchaseUnit() {
		return purchaseUnit;
	}

	@Column(name = "PURCHASE_UNIT")
	public void setPurchaseUnit(int purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
	}

	@Column(name = "MARGIN_PERCENTAGE")
	public void setMarginPercentage(double marginPercentage) {
		this.marginPercentage = marginPercentage;
	}

	public double getMarginPercentage() {
		return marginPercentage;
	}

}

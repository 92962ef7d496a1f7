package px.peasx.invdb.stock;

public class StockFactory {

    /**
     * Writes a count of sub units as whole units and the sub units left over, e.g. 25 with 10 sub
     * units per unit gives "2 BOX 5 PCS". With 1 or fewer sub units per unit the count is written
     * in units alone.
     */
    public String getStockInString(int subUnitValue, int qntyInSubUnits, String unit, String subUnit) {
        if (subUnitValue <= 1) {
            return qntyInSubUnits + " " + unit;
        }
        // Integer division truncates toward zero, so a negative count splits with both parts
        // negative: -25 with 10 gives "-2 BOX -5 PCS".
        return (qntyInSubUnits / subUnitValue) + " " + unit + " " + (qntyInSubUnits % subUnitValue) + " " + subUnit;
    }
}

/*
 * Applies one sale or purchase movement to a stock row with a relative UPDATE on INVENTORY_STOCKS,
 * so the database adjusts the running totals instead of overwriting them. The public methods
 * choose a SET fragment by direction and flag. runIO then binds the values and runs the update for
 * the stock id given at construction.
 */
package px.peasx.invdb.stock;

import px.mysql.query.DbUpdater;

public class Stock_Updater_POS {

    String QUERY = "UPDATE INVENTORY_STOCKS SET ";
    String WHERE = " WHERE ID = ? ";
    String OUTWARD_ADD = " "
            + "OUTWARD_STOCK = OUTWARD_STOCK + ? , "
            + "OUTWARD_VALUE = OUTWARD_VALUE + ?,  "
            + "CLOSING_STOCK = CLOSING_STOCK - ? , "
            + "CLOSING_VALUE = CLOSING_VALUE - ? ";

    String OUTWARD_SUBTRACT = " "
            + "OUTWARD_STOCK = OUTWARD_STOCK - ? , "
            + "OUTWARD_VALUE = OUTWARD_VALUE - ?,  "
            + "CLOSING_STOCK = CLOSING_STOCK + ? , "
            + "CLOSING_VALUE = CLOSING_VALUE + ? ";

    String INWARD_ADD = " "
            + "INWARD_STOCK = INWARD_STOCK + ? , "
            + "INWARD_VALUE = INWARD_VALUE + ?,  "
            + "CLOSING_STOCK = CLOSING_STOCK + ? , "
            + "CLOSING_VALUE = CLOSING_VALUE + ? ";

    String INWARD_SUBTRACT = " "
            + "INWARD_STOCK = INWARD_STOCK - ? , "
            + "INWARD_VALUE = INWARD_VALUE - ?,  "
            + "CLOSING_STOCK = CLOSING_STOCK - ? , "
            + "CLOSING_VALUE = CLOSING_VALUE - ? ";

    String LOST_ADD = "  "
            + "LOST_STOCK = LOST_STOCK - ? , "
            + "LOST_VALUE = LOST_VALUE - ?,   "
            + "CLOSING_STOCK = CLOSING_STOCK + ? , "
            + "CLOSING_VALUE = CLOSING_VALUE + ? ";

    String LOST_SUBTRACT = " "
            + "LOST_STOCK = LOST_STOCK + ? , "
            + "LOST_VALUE = LOST_VALUE + ?,  "
            + "CLOSING_STOCK = CLOSING_STOCK - ? , "
            + "CLOSING_VALUE = CLOSING_VALUE - ? ";

    long stockId = 0;
    long godownId = 0;
    String batchNo = "N/A";

    boolean success = true;

    public Stock_Updater_POS(long stockId) {
        this.stockId = stockId;
    }

    /**
     * With addClosing true, 4 units worth 60 raise inward stock by 4 and inward value by 60, and
     * raise closing stock and value by the same amounts. With false, both changes are reversed.
     */
    public synchronized boolean updateInward(int qnty, double value, boolean addClosing) {
        // addClosing adds the inward quantity, otherwise it is taken back
        String query = (addClosing)
                ? QUERY + INWARD_ADD + WHERE
                : QUERY + INWARD_SUBTRACT + WHERE;

        return runIO(query, qnty, value);
    }

    /**
     * With addClosing false, 3 units worth 45 raise outward stock by 3 and outward value by 45,
     * and lower closing stock and value by 3 and 45. With true, that change is undone.
     */
    public synchronized boolean updateOutward(int qnty, double value, boolean addClosing) {
        // addClosing takes the outward quantity back, otherwise it is added
        String query = (addClosing)
                ? QUERY + OUTWARD_SUBTRACT + WHERE
                : QUERY + OUTWARD_ADD + WHERE;

        return runIO(query, qnty, value);
    }

    private boolean runIO(String query, int qnty, double value) {
        success = false;

        // Quantity and value are each bound twice, because every fragment uses them once for the
        // movement column and once for the closing column. The stock id is bound last for the
        // WHERE clause, and the result is true when at least one row changed.
        DbUpdater updater = new DbUpdater().setQuery(query)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(stockId);

        int row = updater.executeRow();
        return row > 0;
    }
}

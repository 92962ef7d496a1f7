/*
 * Sets up rice with a purchase, a sale and a stock journal on three days, and a sale of oil.
 * StockIO_Counter is checked to sum movements per IO direction, either by item and date range or
 * by stock row. Stock_AutoReconcile is checked to rebuild one stock row's totals from those
 * movements and the row's opening stock. Oil's stock row is checked afterwards to be unchanged.
 */
package px.peasx.invdb.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.StockIO;
import px.peasx.models.pos.InvVoucher;

class Stock_AutoReconcileTest {

    /**
     * Day timestamps shared with the fixture; every date bound below is built by adding whole days
     * to JAN1.
     */
    static final long JAN1 = Shop.JAN1, DAY = Shop.DAY;

    @Test
    void reconcileRebuildsTheStockRowFromItsMovementsAndOpening() {
        Shop.fresh("reconcile");
        long rice = Shop.item("R1", "RICE", 0, 0, "B1", 0, 10);
        long oil = Shop.item("R2", "OIL", 0, 0, "B1", 0, 30);
        long party = Shop.ledger("PARTY");
        Shop.voucher(Shop.master("PURCHASE", "IN", party, JAN1, 10), Shop.line(rice, "PCS", 5, 2));
        Shop.voucher(Shop.master("SALE", "OUT", party, JAN1 + DAY, 29), Shop.line(rice, "PCS", 3, 3), Shop.line(oil, "BOX", 1, 20));
        Shop.voucher(Shop.master("STOCK JOURNAL", "TL", party, JAN1 + 2 * DAY, 2), Shop.line(rice, "PCS", 1, 2));

        List<String> firstTwoDays = new StockIO_Counter().getIOSum(rice, JAN1, JAN1 + DAY).stream()
                .map(io -> io.getInventoryIO() + " " + io.getIO_QntySubUnit() + " " + io.getShippedAmount()).sorted().collect(Collectors.toList());
        // The first two days leave out the stock journal on the third day. Amounts are quantity
        // times price: 5 × 2 = 10 for the purchase and 3 × 3 = 9 for the sale.
        assertEquals(List.of("IN 5 10.0", "OUT 3 9.0"), firstTwoDays);
        StockIO oilOut = new StockIO_Counter().getIOSum(oil, JAN1, JAN1 + 2 * DAY).get(0);
        // One BOX of oil counts as 10 here, so quantities are summed in sub units.
        assertEquals(10, oilOut.getIO_QntySubUnit());
        long stockId = Shop.stockId(rice);
        List<String> byStock = new StockIO_Counter().getIOSum(stockId).stream()
                .map(v -> v.getInventoryIO() + " " + v.getIO_QntySubUnit()).sorted().collect(Collectors.toList());
        // Without dates, the stock-row form picks up all three movements, including the TL journal
        // on the third day.
        assertEquals(List.of("IN 5", "OUT 3", "TL 1"), byStock);
        // With no reachable database the counter returns an empty list instead of failing.
        Shop.withoutDatabase(() -> assertEquals(0, new StockIO_Counter().getIOSum(rice, JAN1, JAN1 + DAY).size()));

        new Stock_AutoReconcile(stockId).reconcile();
        InvStock stock = new Stock_Loader().getStockById(stockId);
        assertEquals(10, stock.getOpeningStock());
        assertEquals(5, stock.getInwardStock());
        assertEquals(3, stock.getOutwardStock());
        assertEquals(1, stock.getLostStock());
        // Closing is opening + inward − outward − lost: 10 + 5 − 3 − 1 = 11, with the TL movement
        // booked as lost. The closing value of 22.0 equals 11 units at 2.0 each.
        assertEquals(11, stock.getClosingStock());
        assertEquals(10.0, stock.getInwardValue());
        assertEquals(9.0, stock.getOutwardValue());
        assertEquals(2.0, stock.getLostValue());
        assertEquals(22.0, stock.getClosingValue());
        // Reconciling rice's row leaves oil at its opening 30, even though oil has an outward sale
        // of 10.
        assertEquals(30, new Stock_Loader().getStockById(Shop.stockId(oil)).getClosingStock());
    }
}

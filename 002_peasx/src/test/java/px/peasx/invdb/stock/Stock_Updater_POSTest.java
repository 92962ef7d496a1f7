/*
 * Loads a stock row by item and batch, then drives the inward and outward updates of
 * Stock_Updater_POS. The boolean chooses between the adding form and the taking-back form. The
 * running counts on that row are checked, along with another item's row, which must stay
 * untouched.
 */
package px.peasx.invdb.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.models.inv.InvStock;

class Stock_Updater_POSTest {

    @Test
    void stockRowsLoadAndPosMovementsMoveTheClosingStockBothWays() {
        Shop.fresh("pos");
        Shop.item("S1", "SALT", 0, 0, "B1", 0, 50);
        long sugar = Shop.item("S2", "SUGAR", 0, 0, "B1", 0, 20);
        InvStock stock = new Stock_Loader().getStock(sugar, "B1");
        assertEquals(Shop.stockId(sugar), stock.getId());
        assertEquals(20, stock.getClosingStock());
        assertEquals(2.0, stock.getProductValue());

        Stock_Updater_POS pos = new Stock_Updater_POS(stock.getId());
        assertTrue(pos.updateInward(5, 10.0, true));
        assertTrue(pos.updateOutward(8, 16.0, false));
        // 20 opening + 5 in − 8 out gives a closing stock of 17.
        assertEquals(17, new Stock_Loader().getStockById(stock.getId()).getClosingStock());
        // the taking-back forms
        assertTrue(pos.updateOutward(3, 6.0, true));
        assertTrue(pos.updateInward(1, 2.0, false));
        InvStock after = new Stock_Loader().getStockById(stock.getId());
        assertEquals(4, after.getInwardStock());
        assertEquals(5, after.getOutwardStock());
        // Outward becomes 8 − 3 = 5 and inward becomes 5 − 1 = 4, so closing is 20 + 4 − 5 = 19,
        // valued at 38.0 at 2.0 each.
        assertEquals(19, after.getClosingStock());
        assertEquals(38.0, after.getClosingValue());
        // Item 1 is SALT, created first, and it is still at its opening 50.
        assertEquals(50, new Stock_Loader().getStock(1, "B1").getClosingStock());

        // An id that matches no stock row makes the update return false.
        assertFalse(new Stock_Updater_POS(-1).updateInward(1, 2.0, true));
    }
}

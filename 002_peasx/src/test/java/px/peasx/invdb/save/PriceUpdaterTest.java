/*
 * Exercises the four ways PriceUpdater chooses which pricing rows to change: by pricing id, by
 * item id, by item and batch, and across all items. The discount and PTR setters are checked as
 * well. A second item, INK, shows which rows are left alone.
 */
package px.peasx.invdb.save;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import px.mysql.query.DbLoader;
import px.peasx.Shop;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.Stock_Loader;
import px.peasx.models.inv.ViewInventory;

class PriceUpdaterTest {

    /**
     * Takes the first listing row for a code; every item here has one batch, so that row is its
     * only batch.
     */
    ViewInventory row(String code) {
        return new InventoryLists().getSearch(code).get(0);
    }

    @Test
    void pricesChangeByPricingIdItemBatchAndAll() {
        Shop.fresh("price");
        long pen = Shop.item("P1", "PEN", 0, 0, "B1", 0, 5);
        Shop.item("P2", "INK", 0, 0, "B1", 0, 5);
        ViewInventory inv = row("P1");
        inv.setBatchNo("B2");
        inv.setMRP(40);
        // the pricing row and its stock row
        assertEquals(2, new PriceUpdater().updateById(inv));
        assertEquals(40, row("P1").getMRP());
        // The row's own stock id is now found under batch B2, so updateById renamed the batch on
        // the existing stock row rather than adding another.
        assertEquals(inv.getStockId(), new Stock_Loader().getStock(pen, "B2").getId());

        inv.setBatchNo("B3");
        inv.setMRP(45);
        assertEquals(2, new PriceUpdater().updateByInvId(inv));
        assertEquals("B3", new Stock_Loader().getStock(pen, "B3").getBatchNo());

        inv.setMRP(50);
        // Matching by item and batch B3 changes one row. With B9, which no row has, nothing
        // changes, and the MRP stays at 50 rather than becoming 60.
        assertEquals(1, new PriceUpdater().updateByBatchNo(inv));
        inv.setBatchNo("B9");
        inv.setMRP(60);
        assertEquals(0, new PriceUpdater().updateByBatchNo(inv));
        assertEquals(50, row("P1").getMRP());

        assertTrue(new PriceUpdater().updateDiscount(5, pen, "B3"));
        assertTrue(new PriceUpdater().updatePTR(12.5, pen, "B3"));
        assertEquals(5, row("P1").getDiscPercentage());
        // INK keeps discount 0 and MRP 30, so the item-and-batch setters reached only PEN's row.
        assertEquals(0, row("P2").getDiscPercentage());
        assertEquals(30, row("P2").getMRP());
        assertEquals("12.5", new DbLoader().setQuery("SELECT PTR FROM INVENTORY_PRICING WHERE INV_ID = ?").bindParam(pen).getStrValue(1));

        // The one-argument form sets the discount on every item, which is why PEN and INK both
        // read 7.5.
        assertTrue(new PriceUpdater().updateDiscount(7.5));
        assertEquals(7.5, row("P1").getDiscPercentage());
        assertEquals(7.5, row("P2").getDiscPercentage());
    }
}

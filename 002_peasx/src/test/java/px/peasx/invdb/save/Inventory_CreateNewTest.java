/*
 * Checks that createNew stores an item together with its first batch and opening stock. A row is
 * then read back from the listing, given a new batch number and MRP, and passed to createNewBatch.
 * That adds a second pricing and stock row for the same item id.
 */
package px.peasx.invdb.save;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

class Inventory_CreateNewTest {

    @Test
    void createNewWritesTheItemAndCreateNewBatchAddsAPricedStockRow() {
        Shop.fresh("create");
        // Shop.item fills a ViewInventory and an InvStock as a caller does and returns createNew's id
        long id = Shop.item("S1", "SOAP", 0, 0, "B1", 0, 40);

        ViewInventory inv = new InventoryLists().getSearch("S1").get(0);
        inv.setBatchNo("B2");
        inv.setMRP(35);
        long pricingId = new Inventory_CreateNew().createNewBatch(inv);

        // Rows are keyed by batch number. Collectors.toMap throws on a duplicate key, so getting
        // two entries also shows that B2 was added beside B1 and did not replace it.
        Map<String, ViewInventory> rows = new InventoryLists().getSearch("S1").stream()
                .collect(Collectors.toMap(ViewInventory::getBatchNo, Function.identity()));
        ViewInventory b1 = rows.get("B1"), b2 = rows.get("B2");
        assertEquals(2, rows.size());
        assertEquals(id, b1.getItemId());
        assertEquals("SOAP", b1.getItemName());
        assertEquals("PCS", b1.getSubUnit());
        assertEquals(10, b1.getSubUnitValue());
        assertEquals(30, b1.getMRP());
        assertEquals(40, b1.getClosingStock());
        assertEquals(id, b2.getItemId());
        assertEquals(pricingId, b2.getPricingId());
        assertEquals(35, b2.getMRP());
        // The new batch starts with no closing stock. The 40 opening units stay on B1, and the new
        // row's pricing id is the one createNewBatch returned.
        assertEquals(0, b2.getClosingStock());
    }
}

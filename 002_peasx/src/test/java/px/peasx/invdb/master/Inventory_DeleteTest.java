/*
 * Checks that deleting an item used by a voucher line returns -1 and keeps it, while deleting an
 * unused item deactivates it.
 */
package px.peasx.invdb.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;

class Inventory_DeleteTest {

    @Test
    void deleteItemKeepsAnItemUsedInAVoucherAndDeactivatesAnUnusedOne() {
        Shop.fresh("delete");
        long used = Shop.item("D1", "SOLD", 0, 0, "B1", 0, 5);
        long unused = Shop.item("D2", "IDLE", 0, 0, "B1", 0, 5);
        Shop.voucher(Shop.master("SALE", "OUT", Shop.ledger("CASH"), Shop.JAN1, 20), Shop.line(used, "PCS", 2, 10));

        assertEquals(-1, new Inventory_Delete(used).deleteItem());
        // its master row and its stock row, both marked inactive
        assertEquals(2, new Inventory_Delete(unused).deleteItem());

        // Only the used item is left in getAll, so inactive items are hidden from the list.
        assertEquals(1, new InventoryLists().getAll().size());
        assertEquals(used, new InventoryLists().getAll().get(0).getItemId());
    }
}

/*
 * Verifies that InventoryUpdater.update rewrites an item's master and config rows in one call. The
 * bill-sundry update and the vendor update are then shown to change only their own columns. The
 * unit written by the full update is still there after both.
 */
package px.peasx.invdb.save;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.invdb.config.Config_Loader;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.InvMaster;
import px.peasx.models.inv.ViewInventory;

class InventoryUpdaterTest {

    @Test
    void updatesRewriteMasterAndConfigAndTheNarrowOnesOnlyTheirColumns() {
        Shop.fresh("updater");
        long id = Shop.item("U1", "OLD NAME", 0, 0, "B1", 0, 5);
        // ledger 1 is the default vendor of every item
        Shop.ledger("CASH");
        long vendor = Shop.ledger("ACME");

        InvMaster master = new InvMaster();
        master.setId(id);
        master.setCode("U1");
        master.setName("NEW NAME");
        // The stored config is loaded rather than built, so only the unit changes. The sub unit
        // value of 10 read back later still comes from the stored row.
        InvConfig config = new Config_Loader().LoadByInventory(id);
        config.setUnit("CASE");
        assertTrue(new InventoryUpdater().update(master, config));

        ViewInventory inv = new InventoryLists().getSearch("U1").get(0);
        assertEquals("NEW NAME", inv.getItemName());
        assertEquals("CASE", inv.getUnit());
        assertEquals(10, inv.getSubUnitValue());

        inv.setLedgerId(7);
        inv.setSupplyType("GOODS");
        // The update reports 2 changed rows for this single item, so the bill-sundry write reaches
        // more than one row.
        assertEquals(2, new InventoryUpdater().updateBillSundryConfig(inv));
        assertTrue(new InventoryUpdater().updateVendor(id, vendor));

        inv = new InventoryLists().getSearch("U1").get(0);
        assertEquals(7, inv.getLedgerId());
        assertEquals("GOODS", inv.getSupplyType());
        // The unit still reads CASE, so neither the bill-sundry nor the vendor update overwrote
        // the config written earlier.
        assertEquals("CASE", inv.getUnit());
        assertEquals(vendor, inv.getVendorId());
    }
}

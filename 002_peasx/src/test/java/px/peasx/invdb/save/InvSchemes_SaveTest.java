/*
 * Checks the scheme master writes against a fresh database. Two schemes are inserted, and the
 * first is renamed and deactivated; each change is read back column by column. A price update on
 * one pricing row's second price slot is then read back the same way.
 */
package px.peasx.invdb.save;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import px.mysql.query.DbLoader;
import px.peasx.Shop;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.InvSchemes;

class InvSchemes_SaveTest {

    /**
     * Reads one column of one row as text, binding only the id. The column and table names are
     * joined into the SQL text, so only fixed names from this class are passed here.
     */
    String value(String column, String table, long id) {
        return new DbLoader().setQuery("SELECT " + column + " FROM " + table + " WHERE ID = ?").bindParam(id).getStrValue(1);
    }

    @Test
    void schemesAreSavedRenamedDeactivatedAndPriced() {
        Shop.fresh("scheme");
        InvSchemes festive = new InvSchemes();
        festive.setSchemeName("FESTIVE");
        InvSchemes_Save save = new InvSchemes_Save();
        assertEquals(1, save.insertMaster(festive));
        // A scheme with no name set still inserts and becomes row 2. That row is the one later
        // shown to stay active after row 1 is deactivated.
        assertEquals(1, save.insertMaster(new InvSchemes()));
        festive.setId(1);
        festive.setSchemeName("DIWALI");
        assertEquals(1, save.updateMaster(festive));
        // delMaster keeps the row in the table: the reads below still find its new name DIWALI,
        // with IS_ACTIVE set to NO.
        assertEquals(1, save.delMaster(1));
        assertEquals("DIWALI", value("SCHEME_NAME", "INVENTORY_SCHEME_MASTER", 1));
        assertEquals("NO", value("IS_ACTIVE", "INVENTORY_SCHEME_MASTER", 1));
        assertEquals("YES", value("IS_ACTIVE", "INVENTORY_SCHEME_MASTER", 2));

        Shop.item("P1", "PEN", 0, 0, "B1", 0, 5);
        long pricingId = new InventoryLists().getSearch("P1").get(0).getPricingId();
        // The third argument picks price slot 2, so the reads check PRICE_INCL_TAX_2 and
        // PRICE_EXCL_TAX_2. The doubles come back as text in the form 22.0.
        assertEquals(1, save.updatePrice(22.0, 20.0, 2, pricingId));
        assertEquals("22.0", value("PRICE_INCL_TAX_2", "INVENTORY_PRICING", pricingId));
        assertEquals("20.0", value("PRICE_EXCL_TAX_2", "INVENTORY_PRICING", pricingId));
    }
}

package px.peasx.invdb.config;

import px.mysql.query.DbObject;

import px.peasx.models.inv.InvConfig;

public class Config_Loader {

    /**
     * The INVENTORY_CONFIG row of one item, or a fresh InvConfig when the item has none.
     */
    public InvConfig LoadByInventory(long itemId) {
        DbObject<InvConfig> db = new DbObject<>(InvConfig.class);
        db.setQuery("SELECT * FROM INVENTORY_CONFIG WHERE INV_ID = ?");
        // The item id is the only bound value and fills the one placeholder on INV_ID.
        db.bindParam(itemId);
        return db.get();
    }
}

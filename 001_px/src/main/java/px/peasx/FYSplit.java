/*
 * Deletes records dated before a fixed cutoff from KOT, invoice and ledger tables, then clears the
 * sync log and compresses the tables. start repeats each delete method while its flag stays true.
 * Each call takes one ID from a lookup through getLongValue(1), deletes that master row and its
 * detail rows, and clears the flag when the ID is not above 0. The order is fixed: all KOTs, then
 * invoices, then ledger entries, then the sync log, then compression.
 */
package px.peasx;

import px.mysql.query.DbLoader;
import px.mysql.query.DbUpdater;
import app.db.schema.DbTables;

public class FYSplit {

    public FYSplit() {
    }

    public void start() {
        while (kot) {
            deleteKOT();
        }
        while (invoice) {
            deleteInvoice();
        }
        while (ledgerAc) {
            deleteLedgerAc();
        }
        deleteSync();
        compressTables();
    }

    // cutoff in epoch millis; records dated before it are deleted
    long millis = 1648751400000L;
    /**
     * kot, invoice and ledgerAc each keep one loop in start running until their delete method
     * finds no ID.
     */
    boolean kot = true, invoice = true, ledgerAc = true, sync = true;

    public void deleteKOT() {
        System.out.println("Checking KOTs...");
        DbLoader db = new DbLoader()
                .setQuery("SELECT ID FROM KOT_MASTER WHERE LONGDATE < " + millis);
        // Each call runs a fresh lookup, so a deleted ID no longer matches; a result of 0 or less
        // ends the loop in start.
        long id = db.getLongValue(1);
        int row = 0;
        kot = id > 0;
        if (id > 0) {
            // Master and items are deleted by two DbUpdater instances that each commit separately;
            // row sums both counts.
            row += new DbUpdater().setQuery("DELETE FROM KOT_MASTER WHERE ID = " + id)
                    .executeRow();
            row += new DbUpdater().setQuery("DELETE FROM KOT_ITEMS WHERE KOT_MASTER_ID = " + id)
                    .executeRow();
            System.out.println(row + " Rows deleted from KOT_MASTER and KOT_ITEMS. ID : " + id);
        }
    }

    public void deleteInvoice() {
        System.out.println("Checking Invoices...");
        DbLoader db = new DbLoader()
                .setQuery("SELECT ID FROM INV_VOUCHER_MASTER WHERE LONGDATE < " + millis);
        long id = db.getLongValue(1);
        int row = 0;
        invoice = id > 0;
        if (id > 0) {
            row += new DbUpdater().setQuery("DELETE FROM INV_VOUCHER_MASTER WHERE ID = " + id)
                    .executeRow();
            row += new DbUpdater().setQuery("DELETE FROM INV_VOUCHER WHERE MASTER_ID = " + id)
                    .executeRow();
            System.out.println(row + " Rows deleted from INV_VOUCHER_MASTER and INV_VOUCHER" + id);
        }
    }

    public void deleteLedgerAc() {
        System.out.println("Checking Ledger Accounts...");
        DbLoader db = new DbLoader()
                .setQuery("SELECT ID FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE != 'OPP. BALANCE' AND LONGDATE < " + millis);
        long id = db.getLongValue(1);
        int row = 0;
        ledgerAc = id > 0;
        if (id > 0) {
            row += new DbUpdater().setQuery("DELETE FROM LEDGER_ACCOUNT WHERE ID = " + id)
                    .executeRow();
            System.out.println(row + " Rows deleted from LEDGER_ACCOUNT. id: " + id);
        }
    }

    public void deleteSync() {
        System.out.println("Deleting sync log");
        // delete in batches of 1000 ids
        for (int i = 1000; i < 3000000; i += 1000) {
            int row = new DbUpdater().setQuery("DELETE FROM SYNC_LOG WHERE ID < " + i)
                    .executeRow();
            System.out.println(row + "Deleted from SYNC_LOG");
        }

    }

    public void compressTables() {
        // Each table gets its own DbTables instance, and compression runs only after all the
        // deletes above.
        new DbTables().compress("SYNC_LOG");
        new DbTables().compress("KOT_MASTER");
        new DbTables().compress("KOT_ITEMS");
        new DbTables().compress("LEDGER_ACCOUNT");
        new DbTables().compress("INV_VOUCHER_MASTER");
        new DbTables().compress("INV_VOUCHER");
    }
}

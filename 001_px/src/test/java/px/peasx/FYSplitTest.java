/*
 * Seeds rows just before and at a cutoff in several tables, runs FYSplit.start once, and checks
 * which rows and child rows are left.
 */
package px.peasx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import data.TestDatabase;

import org.junit.jupiter.api.Test;

import px.mysql.query.DbLoader;
import px.mysql.query.DbUpdater;

class FYSplitTest {

    /**
     * OLD is one millisecond before NEW, so the test shows on which side of the cutoff each
     * boundary row falls.
     */
    static final long OLD = 1648751400000L - 1, NEW = 1648751400000L;

    void run(String sql) {
        new DbUpdater().setQuery(sql).executeRow();
    }

    int count(String sql) {
        return new DbLoader().setQuery(sql).getCount();
    }

    @Test
    void startDeletesRowsBeforeTheCutoffWithTheirChildren() {
        TestDatabase.fresh("fysplit");
        // Master 1 is old and master 2 is new. Each has child rows: two items under 1 and one
        // under 2.
        run("INSERT INTO KOT_MASTER (ID, LONGDATE) VALUES (1, " + OLD + "), (2, " + NEW + ")");
        run("INSERT INTO KOT_ITEMS (KOT_MASTER_ID) VALUES (1), (1), (2)");
        run("INSERT INTO INV_VOUCHER_MASTER (ID, LONGDATE) VALUES (1, " + OLD + "), (2, " + NEW + ")");
        run("INSERT INTO INV_VOUCHER (MASTER_ID) VALUES (1), (2), (2)");
        run("INSERT INTO LEDGER_ACCOUNT (VOUCHER_TYPE, LONGDATE) VALUES ('SALE', " + OLD + "), ('OPP. BALANCE', " + OLD + "), ('SALE', " + NEW + ")");
        run("INSERT INTO SYNC_LOG (ID) VALUES (1), (2), (1500)");

        new FYSplit().start();

        // With SELECT ID, count returns the first row's ID, not a number of rows. A result of 2
        // means master 1 was removed.
        assertEquals(2, count("SELECT ID FROM KOT_MASTER"));
        assertEquals(1, count("SELECT COUNT(*) FROM KOT_ITEMS"));
        assertEquals(2, count("SELECT ID FROM INV_VOUCHER_MASTER"));
        assertEquals(2, count("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = 2"));
        assertEquals(0, count("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = 1"));
        // The old OPP. BALANCE row stays while the old SALE row goes, which leaves 2 rows in
        // total.
        assertEquals(1, count("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'OPP. BALANCE'"));
        assertEquals(1, count("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'SALE' AND LONGDATE = " + NEW));
        assertEquals(2, count("SELECT COUNT(*) FROM LEDGER_ACCOUNT"));
        // SYNC_LOG must end empty whatever IDs its rows had.
        assertEquals(0, count("SELECT COUNT(*) FROM SYNC_LOG"));
    }
}

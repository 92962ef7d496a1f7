/*
 * Copies one table from a Derby database into a new SQLite file with moveData, then into a second
 * database with xData. It checks counts and sums at each step to show which IDs and values travel.
 */
package px.peasx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.sqlitedb.query.SQLiteLoader;

import conf.Application;

import data.TestDatabase;

import java.io.File;

import org.junit.jupiter.api.Test;

import px.mysql.query.DbLoader;
import px.mysql.query.DbUpdater;

class CopyPEASxTest {

    @Test
    void aTableGoesIntoSQLiteAndBackIntoAnotherDatabase() {
        // Each run gets a new file under target, so earlier copies stay out of the counts.
        Application.SQLITE_FILE = new File("target", "copy" + System.nanoTime() + ".sqlite").getPath();
        TestDatabase.fresh("copyfrom");
        new DbUpdater().setQuery("INSERT INTO LEDGER_ACCOUNT (VOUCHER_TYPE, LONGDATE) VALUES ('SALE', 10), ('GONE', 0), ('RECEIPT', 20), ('SALE', 30)").executeRow();
        // a deleted row leaves a gap, so the highest ID is above the row count
        new DbUpdater().setQuery("DELETE FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'GONE'").executeRow();

        new CopyPEASx().moveData("LEDGER_ACCOUNT");
        assertEquals(3, new SQLiteLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT").getCount());
        // IDs 1, 3 and 4 survive the delete of ID 2. Their sum, 10 + 20 + 30 = 60, shows the IDs
        // arrive in SQLite unchanged.
        assertEquals(60, new SQLiteLoader().setQuery("SELECT SUM(LONGDATE) FROM LEDGER_ACCOUNT WHERE ID IN (1, 3, 4)").getLongValue(1));
        assertEquals(2, new SQLiteLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'SALE'").getCount());

        TestDatabase.fresh("copyto");
        // The target starts with one row at ID 100 and its identity set to continue at 101.
        new DbUpdater().setQuery("INSERT INTO LEDGER_ACCOUNT (ID, VOUCHER_TYPE, LONGDATE) VALUES (100, 'OLD', 0)").executeRow();
        new DbUpdater().setQuery("ALTER TABLE LEDGER_ACCOUNT ALTER COLUMN ID RESTART WITH 101").executeRow();
        // Afterwards there are 4 rows, the old one plus three. The sum of 60 at IDs 101 to 103
        // shows the copied rows take new IDs from the identity instead of 1, 3 and 4.
        new CopyPEASx().xData("LEDGER_ACCOUNT");
        assertEquals(4, new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT").getCount());
        assertEquals(60, new DbLoader().setQuery("SELECT SUM(LONGDATE) FROM LEDGER_ACCOUNT WHERE ID IN (101, 102, 103)").getLongValue(1));
        assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'SALE'").getCount());
    }
}

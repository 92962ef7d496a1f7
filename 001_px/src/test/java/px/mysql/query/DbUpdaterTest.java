/*
 * Tests DbUpdater against one fresh database shared by every test in the class: map-based inserts
 * and updates, several queries run as one unit, and the callback forms of execute. Results are
 * read back through DbLoader.
 */
package px.mysql.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import data.TestDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DbUpdaterTest {

    @BeforeAll
    static void database() {
        // All tests share one database, so none may assume a table starts empty. Each test works
        // only with keys it created.
        TestDatabase.fresh("updater");
    }

    Map map(String key, Object value) {
        Map m = new HashMap();
        m.put(key, value);
        return m;
    }

    /**
     * Returns LONGDATE of one row, or 0 if the row is missing, because getLongValue returns 0 when
     * there is no row.
     */
    long longdate(long id) {
        return new DbLoader().setQuery("SELECT LONGDATE FROM KOT_MASTER WHERE ID = ?").bindParam(id).getLongValue(1);
    }

    @Test
    void mapInsertReturnsTheKeyAndMapUpdateChangesOnlyTheMatchedRow() {
        // true asks for the generated key. Two inserts in a row are expected to get consecutive
        // IDs.
        long first = new DbUpdater().setQuery("KOT_MASTER", map("LONGDATE", 7L), true).executeAndGetId();
        long second = new DbUpdater().setQuery("KOT_MASTER", map("LONGDATE", 8L), true).executeAndGetId();
        assertTrue(first > 0);
        assertEquals(first + 1, second);

        // The first map gives the SET columns and the second the WHERE columns. Only first's row
        // changes, and second keeps 8.
        assertEquals(1, new DbUpdater().setQuery("KOT_MASTER", map("LONGDATE", 70L), map("ID", first)).executeRow());
        assertEquals(70, longdate(first));
        assertEquals(8, longdate(second));
        // Table plus a single map inserts a child row pointing at first, and one row is expected.
        assertEquals(1, new DbUpdater().setQuery("KOT_ITEMS", map("KOT_MASTER_ID", first)).executeRow());
    }

    @Test
    void addedQueriesRunTogetherAndAFailureKeepsNone() {
        long id = new DbUpdater().setQuery("KOT_MASTER", map("LONGDATE", 1L), true).executeAndGetId();
        new DbUpdater().setQuery("KOT_ITEMS", map("KOT_MASTER_ID", id)).executeRow();
        new DbUpdater().setQuery("KOT_ITEMS", map("KOT_MASTER_ID", id)).executeRow();

        DbUpdater both = new DbUpdater();
        both.addQuery("KOT_MASTER", map("LONGDATE", 2L), map("ID", id));
        both.addQuery("KOT_ITEMS", map("KOT_MASTER_ID", -id), map("KOT_MASTER_ID", id));
        // The total is 3: one master row plus the two item rows changed by the second query.
        assertEquals(3, both.executeRows());
        assertEquals(2, longdate(id));

        DbUpdater failing = new DbUpdater();
        failing.addQuery("KOT_MASTER", map("LONGDATE", 3L), map("ID", id));
        // This query names a column that does not exist. executeRows then returns 0 and LONGDATE
        // stays 2, so the first query's change is not kept either.
        failing.addQuery("KOT_ITEMS", map("NO_SUCH_COLUMN", 1), map("ID", id));
        assertEquals(0, failing.executeRows());
        assertEquals(2, longdate(id));
    }

    @Test
    void executeCallbacksReportRowsKeysAndFailures() {
        List<Object> got = new ArrayList<>();
        // OnExecuteID receives the generated key of this insert.
        new DbUpdater().setQuery("INSERT INTO KOT_MASTER (LONGDATE) VALUES (?)", true).bindParam(5L)
                .execute((OnUpdate.OnExecuteID) id -> got.add(id));
        long id = (Long) got.get(0);
        assertEquals(5, longdate(id));

        new DbUpdater().setQuery("UPDATE KOT_MASTER SET LONGDATE = ? WHERE ID = ?").bindParam(6L).bindParam(id)
                .execute((OnUpdate.OnExecute) row -> got.add(row));
        new DbUpdater().setQuery("UPDATE KOT_MASTER SET LONGDATE = 6 WHERE ID = -1")
                .execute((OnUpdate.OnExecuteOK) ok -> got.add(ok));
        new DbUpdater().setQuery("UPDATE KOT_MASTER SET LONGDATE = 4 WHERE ID = ?").bindParam(id)
                .execute((OnUpdate.OnExecuteRow) row -> got.add(row));
        // Expected order: the key, then 1 row from OnExecute, then false from OnExecuteOK because
        // ID -1 matches nothing, then 1 from OnExecuteRow.
        assertEquals(List.of(id, 1, false, 1), got);
        assertEquals(4, longdate(id));

        got.clear();
        // a duplicate key fails when it runs
        String duplicate = "INSERT INTO KOT_MASTER (ID, LONGDATE) VALUES (?, 1)";
        new DbUpdater().setQuery(duplicate).bindParam(id).execute((OnUpdate.OnExecute) row -> got.add(row));
        new DbUpdater().setQuery(duplicate).bindParam(id).execute((OnUpdate.OnExecuteOK) ok -> got.add(ok));
        // A failed statement gives -1 to OnExecute and false to OnExecuteOK.
        assertEquals(List.of(-1, false), got);
        assertFalse(got.contains(true));
    }
}

/*
 * Tests reading against one fresh database holding a single KOT_MASTER row. It covers DbObject
 * mapping through @Column setters, and the DbJSON and ResultToJSON shapes for a found and a
 * missing row.
 */
package px.mysql.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.schema.Column;

import data.TestDatabase;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReadTest {

    @BeforeAll
    static void database() {
        TestDatabase.fresh("read");
        // The first row of the fresh table is expected to get ID 1, which the tests look up.
        new DbUpdater().setQuery("INSERT INTO KOT_MASTER (LONGDATE) VALUES (1648751400000)").executeRow();
    }

    /**
     * Fields start at -1 or "none" so each assertion can tell a set value from an untouched one.
     * The class and its setters are public because Result finds setters through getMethods and
     * builds models with the no-argument constructor.
     */
    public static class Row {

        long id = -1;
        int count = -1;
        double value = -1;
        String name = "none";
        String skipped = "none";

        @Column(name = "ID")
        public void setId(long id) {
            this.id = id;
        }

        @Column(name = "COUNT")
        public void setCount(int count) {
            this.count = count;
        }

        @Column(name = "VALUE")
        public void setValue(double value) {
            this.value = value;
        }

        @Column(name = "NAME")
        public void setName(String name) {
            this.name = name;
        }

        public void setSkipped(String skipped) {
            this.skipped = skipped;
        }
    }

    /**
     * The aliases give column labels that equal the annotation names exactly. The constants test
     * each numeric path in Result: 3 for int and 2.5 for double.
     */
    static final String ROW = "SELECT ID, 3 AS COUNT, 2.5 AS VALUE, 'cash' AS NAME, 'x' AS SKIPPED FROM KOT_MASTER WHERE ID = ?";

    @Test
    void rowsMapIntoModelsThroughColumnSetters() {
        Row row = new DbObject<>(Row.class).setQuery(ROW).bindParam(1L).get();
        assertEquals(1, row.id);
        assertEquals(3, row.count);
        assertEquals(2.5, row.value);
        assertEquals("cash", row.name);
        assertEquals("none", row.skipped);

        // ID 99 has no row, so get returns a new Row with its defaults and getAll returns an empty
        // list.
        Row none = new DbObject<>(Row.class).setQuery(ROW).bindParam(99L).get();
        assertEquals(-1, none.id);
        assertTrue(new DbObject<>(Row.class).setQuery(ROW).bindParam(99L).getAll().isEmpty());
    }

    @Test
    void rowsAsJsonReportSuccessAndContents() {
        JSONObject one = new DbJSON().setQuery("SELECT * FROM KOT_MASTER WHERE ID = ?").bindParam(1L).get();
        assertEquals(1, one.getInt("SUCCESS"));
        // The LONGDATE value is expected under CONTENTS as a string.
        assertEquals("1648751400000", one.getJSONObject("CONTENTS").getString("LONGDATE"));
        assertEquals(1, new DbJSON().setQuery("SELECT * FROM KOT_MASTER WHERE ID = ?").bindParam(1L).getAll().length());

        JSONObject[] none = new JSONObject[1];
        // Calls ResultToJSON directly to see the whole object when there are no rows: SUCCESS 0
        // with an empty CONTENTS array.
        new DbLoader().setQuery("SELECT * FROM KOT_MASTER WHERE ID = 99").load(rs -> none[0] = new ResultToJSON(rs).getAll());
        assertEquals(0, none[0].getInt("SUCCESS"));
        assertEquals(0, none[0].getJSONArray("CONTENTS").length());
        assertEquals(0, new DbJSON().setQuery("SELECT * FROM KOT_MASTER WHERE ID = ?").bindParam(99L).get().getInt("SUCCESS"));
    }
}

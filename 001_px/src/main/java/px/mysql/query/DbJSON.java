package px.mysql.query;

import java.sql.Connection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads rows as JSON through ResultToJSON.
 */
public class DbJSON {

    /**
     * Single use, like the DbLoader it wraps.
     */
    public DbJSON() {
        this.loader = new DbLoader();
    }

    public DbJSON(Connection conn) {
        this.loader = new DbLoader(conn);
    }

    public DbJSON setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    /**
     * Binds at the position after the last one bound.
     */
    public DbJSON bindParam(long value) {
        loader.bindParam(value);
        return this;
    }

    /**
     * The first row: SUCCESS 1 with the columns under CONTENTS, or SUCCESS 0.
     */
    public JSONObject get() {
        // Stays SUCCESS 0 when the query fails, since the callback is then not called.
        json = new JSONObject().put("SUCCESS", 0);
        loader.load(rs -> json = new ResultToJSON(rs).getRow());
        return json;
    }

    /**
     * Every row: the whole object, SUCCESS with the rows in the CONTENTS array.
     */
    public JSONArray getAll() {
        // This default makes a failed query return an empty array.
        json = new JSONObject().put("CONTENTS", new JSONArray());
        loader.load(rs -> json = new ResultToJSON(rs).getAll());
        // Also gives an empty array if the result has no CONTENTS.
        return json.optJSONArray("CONTENTS", new JSONArray());
    }

    DbLoader loader;
    JSONObject json;
}

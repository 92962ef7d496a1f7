package px.mysql.query;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * Loads rows straight into models of one type, mapped by Result.
 */
public class DbObject<T> {

    public DbObject(Class<T> type) {
        this.type = type;
        this.loader = new DbLoader();
    }

    public DbObject(Class<T> type, Connection conn) {
        this.type = type;
        this.loader = new DbLoader(conn);
    }

    public DbObject<T> setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public DbObject<T> bindParam(long value) {
        loader.bindParam(value);
        return this;
    }

    public DbObject<T> bindParam(String value) {
        loader.bindParam(value);
        return this;
    }

    public ArrayList<T> getAll() {
        return load().getList();
    }

    /**
     * The first row, or a fresh model when there is none.
     */
    public T get() {
        return load().getModel();
    }

    private Result<T> load() {
        // An empty result as default, so get and getAll still answer when the query fails and the
        // callback is skipped.
        result = new Result<>(type, null);
        // build must run inside the callback, while rs is still open.
        loader.load(rs -> result = new Result<>(type, rs).build());
        return result;
    }

    Class<T> type;
    DbLoader loader;
    Result<T> result;
}

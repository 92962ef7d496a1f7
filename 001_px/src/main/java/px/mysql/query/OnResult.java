/*
 * Groups callback interfaces for receiving a ResultSet and for an exists-or-not answer.
 */
package px.mysql.query;

import java.sql.ResultSet;

public class OnResult {

    public interface OnLoad {

        public void result(ResultSet rs);
    }

    public interface OnExists {

        public void exists();

        public void notExists();
    }
}

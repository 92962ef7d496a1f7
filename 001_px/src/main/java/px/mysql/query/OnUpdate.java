/*
 * Groups the callbacks that DbUpdater's execute overloads call with a row count, a yes-or-no
 * outcome or a generated key.
 */
package px.mysql.query;

public class OnUpdate {

    public interface OnExecuteOK {

        public void success(boolean ok);
    }

    public interface OnExecuteRow {

        public void success(int row);
    }

    public interface OnExecute {

        public void success(int row);
    }

    public interface OnExecuteID {

        public void success(long id);
    }
}

/*
 * Builds the column map and the ID key map for a scheme master row, for use by InvSchemes_Save.
 */
package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvSchemes;

public class Map__InvSchemes {

    /**
     * Every value, IS_ACTIVE included, is copied from the scheme unchanged; element 0 holds the
     * columns and element 1 the key.
     */
    public Map[] getSchemeMaster(InvSchemes sch) {
        Map cols = new HashMap();
        Map parm = new HashMap();

        cols.put("SCHEME_NAME", sch.getSchemeName());
        cols.put("APPLY_FROM", sch.getApplyFrom());
        cols.put("VALID_TILL", sch.getValidTill());
        cols.put("CREATE_ON", sch.getCreateOn());
        cols.put("CREATE_BY", sch.getCreateBy());
        cols.put("MODIFY_ON", sch.getModifyOn());
        cols.put("MODIFY_BY", sch.getModifyBy());
        cols.put("IS_ACTIVE", sch.getIsActive());

        parm.put("ID", sch.getId());

        return new Map[]{cols, parm};
    }

}

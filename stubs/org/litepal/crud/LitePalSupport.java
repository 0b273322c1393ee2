// Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served): base class of the models LitePal stores in SQLite.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    protected transient long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }

    public long getBaseObjId() {
        return baseObjId;
    }
}

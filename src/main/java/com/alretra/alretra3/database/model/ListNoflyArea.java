/*
 * Wraps a list of NoflyArea objects behind a getter and a setter, with no other logic.
 */
package com.alretra.alretra3.database.model;

import java.util.List;

public class ListNoflyArea {


    private List<NoflyArea> noflyAreas;

    public List<NoflyArea> getNoflyAreas() {
        return noflyAreas;
    }

    public void setNoflyAreas(List<NoflyArea> noflyAreas) {
        this.noflyAreas = noflyAreas;
    }
}

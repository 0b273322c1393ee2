/*
 * Top level of the address tree: one province's name and its cities, filled by Gson from JSON,
 * with toString returning the name alone.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities.
 */
public class Province {
    private String name;
    /**
     * Starts empty so a province with no cities in the JSON still has a non-null list;
     * getDistricts returns this list itself, not a copy.
     */
    private List<City> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getDistricts() {
        return districts;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds one city's name and its list of counties as the middle level of the address tree, and
 * toString returns the name alone.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city and its counties.
 */
public class City {
    private String name;
    /**
     * Starts as an empty list, so it is never null unless the JSON sets it to null; getDistricts
     * returns this same list, so callers can change it in place.
     */
    private List<County> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<County> getDistricts() {
        return districts;
    }

    @Override
    public String toString() {
        return name;
    }
}

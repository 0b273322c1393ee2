/*
 * Last level of the address tree, holding only a name, which toString returns unchanged.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

/**
 * A county or district: the last level of an address.
 */
public class County {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

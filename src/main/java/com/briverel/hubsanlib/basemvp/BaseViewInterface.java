package com.briverel.hubsanlib.basemvp;

/**
 * Marker for the view side of an MVP contract.
 */
public interface BaseViewInterface {
}

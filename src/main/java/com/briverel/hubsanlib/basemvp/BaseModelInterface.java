package com.briverel.hubsanlib.basemvp;

/**
 * Marker for the model side of an MVP contract.
 */
public interface BaseModelInterface {
}

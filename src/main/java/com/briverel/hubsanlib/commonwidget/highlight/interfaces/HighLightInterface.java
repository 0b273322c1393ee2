/*
 * Holds the callback types a HighLight guide calls, nested inside one interface.
 */
package com.briverel.hubsanlib.commonwidget.highlight.interfaces;

/**
 * Callbacks of a HighLight guide.
 */
public interface HighLightInterface {

    /** A tap anywhere on the guide overlay. */
    interface OnClickCallback {
        void onClick();
    }
}

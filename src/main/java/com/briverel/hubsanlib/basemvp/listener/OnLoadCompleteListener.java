/*
 * Callback with no arguments for a request that has finished; it carries no result.
 */
package com.briverel.hubsanlib.basemvp.listener;

/**
 * Called when a network request completes successfully.
 */
public interface OnLoadCompleteListener {
    void onCompleteResult();
}

/*
 * Single callback that receives the typed result entity of a finished request.
 */
package com.briverel.hubsanlib.basemvp.listener;

/**
 * Receives the result of a finished network request.
 */
public interface OnLoadingProgressListener<T> {
    void onLoadingResult(T entity);
}

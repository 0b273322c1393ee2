/*
 * Two failure paths, each given the caller's method string: an ApiException from an exception, or
 * the response entity itself.
 */
package com.briverel.hubsanlib.basemvp.listener;

import com.briverel.hubsanlib.basemvp.exception.ApiException;

/**
 * Receives a failed network request: onError for an exception, onErrorResult for a response the
 * server marked as failed.
 */
public interface OnLoadingErrorListener<T> {
    void onError(ApiException e, String method);

    void onErrorResult(T entity, String method);
}

/*
 * Every MVP view must provide both calls; showMessage carries a second string with the text, and
 * showErrorView takes only the text.
 */
package com.briverel.hubsanlib.basemvp;

/**
 * View side of the MVP contracts: the presenters report failures through these two calls.
 */
public interface BaseView {
    void showMessage(String message, String method);

    void showErrorView(String msg);
}

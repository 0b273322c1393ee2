/*
 * Callback base for PermissionReq whose hooks all default to doing nothing, so a subclass
 * overrides only those it needs.
 */
package com.briverel.hubsanlib.commonutils.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of a PermissionReq request. listener() gets the full split first, then onResult() the
 * denied list, then onGranted() runs when everything was granted and onDenied() otherwise.
 * Override the ones needed.
 */
public abstract class ResultListener {
    public void onGranted() {
    }

    public void onDenied() {
    }

    public void listener(boolean isAllGranted, boolean isAllDenied, ArrayList<String> grantedList, ArrayList<String> deniedList) {
    }

    public void onResult(boolean isAllGranted, List<String> deniedList) {
    }
}

package com.briverel.hubsanlib.commonutils.permission;

/**
 * Outcome of a PermissionReq request.
 */
public abstract class ResultListener {
    public abstract void onGranted();

    public abstract void onDenied();
}

/*
 * Fluent runtime-permission request that works through static tables shared by all requests.
 * request() checks which permissions are missing. If none are, it reports the result at once.
 * Otherwise it stores the listener and the permission array under a fresh request code and asks
 * the system. The owning activity or fragment must forward its onRequestPermissionsResult to the
 * static method, which looks up the code, removes it and hands the split to deliver. with, then
 * permissions, must come before request.
 */
package com.briverel.hubsanlib.commonutils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission request: with(...).permissions(...).result(...).request(). The owner passes
 * its onRequestPermissionsResult to the static method here.
 */
public class PermissionReq {
    /**
     * The counter is atomic, so concurrent requests each get a distinct value before masking.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger(0);
    /**
     * Listeners are keyed by request code. An entry lives from request() until its result is
     * forwarded.
     */
    private static final SparseArray<ResultListener> sResultListenerArray = new SparseArray<>();
    private static final SparseArray<String[]> sPermissionArray = new SparseArray<>();

    private Activity mActivity;
    private Fragment mFragment;
    private String[] mPermissions;
    private ResultListener mListener;

    private PermissionReq(Activity activity) {
        mActivity = activity;
    }

    private PermissionReq(Fragment fragment) {
        mFragment = fragment;
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity);
    }

    public static PermissionReq with(Fragment fragment) {
        return new PermissionReq(fragment);
    }

    public PermissionReq permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public PermissionReq result(ResultListener listener) {
        mListener = listener;
        return this;
    }

    public void request() {
        // A fragment request needs the fragment to be attached, because its activity supplies the
        // context for the check.
        Context context = mActivity != null ? mActivity : mFragment.getActivity();
        List<String> denied = getDeniedPermissions(context, mPermissions);
        if (denied.isEmpty()) {
            if (mListener != null) {
                // Nothing is requested or stored in this case. The zero-filled array reads as all
                // granted, since PERMISSION_GRANTED is 0, and the listener runs synchronously.
                deliver(mListener, mPermissions, new int[mPermissions.length]);
            }
            return;
        }
        // The mask keeps codes in 0–255. For example, the 256th request gives 256 & 0xFF = 0, and
        // the 257th gives 1.
        int requestCode = sRequestCode.incrementAndGet() & 0xFF;
        sResultListenerArray.put(requestCode, mListener);
        // The full list is requested, not just the denied part, so the result reports every
        // permission the caller asked for.
        String[] array = mPermissions;
        sPermissionArray.put(requestCode, array);
        if (mActivity != null) {
            ActivityCompat.requestPermissions(mActivity, array, requestCode);
        } else {
            mFragment.requestPermissions(array, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultListener listener = sResultListenerArray.get(requestCode);
        String[] requested = sPermissionArray.get(requestCode);
        // The permission array is removed even when no listener is stored, such as for an unknown
        // code or a request made with no result() call.
        sPermissionArray.remove(requestCode);
        if (listener == null) {
            return;
        }
        sResultListenerArray.remove(requestCode);
        // An interrupted request delivers empty arrays. In that case every requested permission is
        // reported as denied.
        if (grantResults.length == 0 && requested != null) {
            permissions = requested;
            grantResults = new int[requested.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
        }
        deliver(listener, permissions, grantResults);
    }

    /**
     * Splits the results by index into granted and denied lists. With no permissions, both lists
     * are empty, so isAllGranted and isAllDenied are both true.
     */
    private static void deliver(ResultListener listener, String[] permissions, int[] grantResults) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        listener.listener(denied.isEmpty(), granted.isEmpty(), granted, denied);
        listener.onResult(denied.isEmpty(), denied);
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }

    /**
     * The check is made against the given context for each permission. The returned list keeps the
     * input order.
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }
}

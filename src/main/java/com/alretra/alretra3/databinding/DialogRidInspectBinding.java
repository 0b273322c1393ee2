/*
 * Wraps the views of the dialog_rid_inspect layout in one object so callers reach them by field
 * instead of by id lookup. A caller either inflates the layout with one of the two inflate
 * methods, which hand the new root to bind, or passes an already inflated root to bind directly.
 * bind looks up seven child views in a fixed order and builds the instance only when all of them
 * are found. Otherwise it throws naming the first missing id, so a finished instance never holds a
 * null field.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogRidInspectBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed to
     * PercentRelativeLayout so callers need no cast of their own.
     */
    @NonNull
    private final PercentRelativeLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final PercentLinearLayout rlDialog;
    @NonNull
    public final TextView tvAirGPSState;
    @NonNull
    public final TextView tvBarometerStutas;
    @NonNull
    public final TextView tvGeomagnetismStutas;
    @NonNull
    public final TextView tvPhoneGPSState;
    @NonNull
    public final TextView tvRIDState;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup succeeded.
     */
    private DialogRidInspectBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView btnClose, @NonNull PercentLinearLayout rlDialog, @NonNull TextView tvAirGPSState, @NonNull TextView tvBarometerStutas, @NonNull TextView tvGeomagnetismStutas, @NonNull TextView tvPhoneGPSState, @NonNull TextView tvRIDState) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rlDialog = rlDialog;
        this.tvAirGPSState = tvAirGPSState;
        this.tvBarometerStutas = tvBarometerStutas;
        this.tvGeomagnetismStutas = tvGeomagnetismStutas;
        this.tvPhoneGPSState = tvPhoneGPSState;
        this.tvRIDState = tvRIDState;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRidInspectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRidInspectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build layout parameters for it, while
        // attaching is left to the explicit addView below; attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_rid_inspect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if it throws, the root has already been added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static DialogRidInspectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id holding the first
        // one not found. For example, with btnClose present and rlDialog absent, id equals
        // R.id.rlDialog at the break, and the later ids are never checked.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById searches the root's children and their subtrees but not the root
            // itself. Assigning its generic result to ImageView throws ClassCastException if a
            // view of another type carries this id.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.rlDialog;
            PercentLinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
            if (rlDialog == null) {
                break missingId;
            }

            id = R.id.tvAirGPSState;
            TextView tvAirGPSState = ViewBindings.findChildViewById(rootView, id);
            if (tvAirGPSState == null) {
                break missingId;
            }

            id = R.id.tvBarometerStutas;
            TextView tvBarometerStutas = ViewBindings.findChildViewById(rootView, id);
            if (tvBarometerStutas == null) {
                break missingId;
            }

            id = R.id.tvGeomagnetismStutas;
            TextView tvGeomagnetismStutas = ViewBindings.findChildViewById(rootView, id);
            if (tvGeomagnetismStutas == null) {
                break missingId;
            }

            id = R.id.tvPhoneGPSState;
            TextView tvPhoneGPSState = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneGPSState == null) {
                break missingId;
            }

            id = R.id.tvRIDState;
            TextView tvRIDState = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDState == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the root is not a PercentRelativeLayout.
            return new DialogRidInspectBinding((PercentRelativeLayout) rootView, btnClose, rlDialog,
                    tvAirGPSState, tvBarometerStutas, tvGeomagnetismStutas, tvPhoneGPSState, tvRIDState);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

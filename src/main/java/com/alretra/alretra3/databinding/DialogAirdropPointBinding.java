/*
 * Binds the dialog_airdrop_point layout to typed fields for ten child views under a RelativeLayout
 * root: two ImageViews, two LinearLayouts, an inner RelativeLayout rlDialog, three TextViews and
 * two AppCompatTextViews. inflate builds the view tree and defers to bind, which resolves the ten
 * IDs one after another in the order the fields are declared. The first ID without a matching
 * descendant ends the search and becomes the NullPointerException message. The constructor is
 * called only when all ten resolve.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogAirdropPointBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final ImageView imgAirDropTitle;

    @NonNull
    public final LinearLayout llAirDropTitle;

    @NonNull
    public final LinearLayout llAirdropOpt;

    /**
     * rlDialog is a RelativeLayout found below the root. It is separate from the rootView field
     * even though both have the same type.
     */
    @NonNull
    public final RelativeLayout rlDialog;

    @NonNull
    public final TextView tvAirDropContent;

    @NonNull
    public final TextView tvAirDropCountdown;

    @NonNull
    public final TextView tvAirDropTitle;

    @NonNull
    public final AppCompatTextView tvCancelGo;

    @NonNull
    public final AppCompatTextView tvGo;

    /**
     * Private. Arguments arrive in the same order bind looks the views up, and all must be
     * non-null.
     */
    private DialogAirdropPointBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeDialog, @NonNull ImageView imgAirDropTitle,
            @NonNull LinearLayout llAirDropTitle, @NonNull LinearLayout llAirdropOpt,
            @NonNull RelativeLayout rlDialog, @NonNull TextView tvAirDropContent,
            @NonNull TextView tvAirDropCountdown, @NonNull TextView tvAirDropTitle,
            @NonNull AppCompatTextView tvCancelGo, @NonNull AppCompatTextView tvGo) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.imgAirDropTitle = imgAirDropTitle;
        this.llAirDropTitle = llAirDropTitle;
        this.llAirdropOpt = llAirdropOpt;
        this.rlDialog = rlDialog;
        this.tvAirDropContent = tvAirDropContent;
        this.tvAirDropCountdown = tvAirDropCountdown;
        this.tvAirDropTitle = tvAirDropTitle;
        this.tvCancelGo = tvCancelGo;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the outer RelativeLayout, not rlDialog.
        return rootView;
    }

    @NonNull
    public static DialogAirdropPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root free to be added
        // elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAirdropPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so inflate returns the layout's own root rather than
        // parent, and that root is what bind receives.
        View root = inflater.inflate(R.layout.dialog_airdrop_point, parent, false);
        if (attachToParent) {
            // Needs parent to be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAirdropPointBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on failure so the missing view's ID can be reported.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing only the first is
            // reported, with closeDialog checked before the rest.
            id = R.id.closeDialog;
            ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.imgAirDropTitle;
            ImageView imgAirDropTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgAirDropTitle == null) {
                break missingId;
            }

            id = R.id.llAirDropTitle;
            LinearLayout llAirDropTitle = ViewBindings.findChildViewById(rootView, id);
            if (llAirDropTitle == null) {
                break missingId;
            }

            id = R.id.llAirdropOpt;
            LinearLayout llAirdropOpt = ViewBindings.findChildViewById(rootView, id);
            if (llAirdropOpt == null) {
                break missingId;
            }

            id = R.id.rlDialog;
            // Lookups search below rootView, so rlDialog must be a descendant; the root's own ID
            // would not satisfy it.
            RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
            if (rlDialog == null) {
                break missingId;
            }

            id = R.id.tvAirDropContent;
            TextView tvAirDropContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAirDropContent == null) {
                break missingId;
            }

            id = R.id.tvAirDropCountdown;
            TextView tvAirDropCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvAirDropCountdown == null) {
                break missingId;
            }

            id = R.id.tvAirDropTitle;
            TextView tvAirDropTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAirDropTitle == null) {
                break missingId;
            }

            id = R.id.tvCancelGo;
            AppCompatTextView tvCancelGo = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelGo == null) {
                break missingId;
            }

            id = R.id.tvGo;
            AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout; any other root type throws ClassCastException
            // here.
            return new DialogAirdropPointBinding((RelativeLayout) rootView, closeDialog,
                    imgAirDropTitle, llAirDropTitle, llAirdropOpt, rlDialog, tvAirDropContent,
                    tvAirDropCountdown, tvAirDropTitle, tvCancelGo, tvGo);
        }
        // With the first nine views present and tvGo absent, id is R.id.tvGo and the exception
        // names that resource in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_sourrund_study layout, whose PercentLinearLayout root also serves as
 * alretraCalibreteLays, alongside twelve children found by id. A caller gets an instance from
 * inflate, which builds the tree from R.layout.dialog_sourrund_study, or from bind on a root it
 * already holds. bind first casts the root, then resolves the twelve children one after another
 * and constructs the instance only when every one is found. A missing child ends the sequence with
 * an exception naming its id, so later children are not checked.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.alretra3.R;

/**
 * Views of the dialog_sourrund_study layout. alretraCalibreteLays and the root are the same object,
 * and the thirteen fields are all non-null on any instance.
 */
public final class DialogSourrundStudyBinding implements ViewBinding {
    @NonNull
    private final PercentLinearLayout rootView;
    /**
     * Never filled by an id lookup, because findChildViewById skips the root; bind takes it from
     * the cast root instead.
     */
    @NonNull
    public final PercentLinearLayout alretraCalibreteLays;
    @NonNull
    public final AppCompatTextView alretraConfirmConfirm;
    @NonNull
    public final AppCompatTextView alretraConfirmTitle;
    @NonNull
    public final ImageView imgNoShow;
    @NonNull
    public final ImageView leftImg;
    @NonNull
    public final AppCompatTextView leftLeft;
    @NonNull
    public final AppCompatTextView leftRight;
    @NonNull
    public final ImageView rightImg;
    @NonNull
    public final AppCompatTextView rightLeft;
    @NonNull
    public final AppCompatTextView rightRight;
    /**
     * A RelativeLayout child; the lookup only succeeds for a view of that class.
     */
    @NonNull
    public final RelativeLayout rlNoShow;
    @NonNull
    public final AppCompatTextView rockType;
    @NonNull
    public final AppCompatTextView tvNoShow;

    /**
     * Only bind calls this, passing the root twice, once as rootView and once as
     * alretraCalibreteLays.
     */
    private DialogSourrundStudyBinding(@NonNull PercentLinearLayout rootView, @NonNull PercentLinearLayout alretraCalibreteLays, @NonNull AppCompatTextView alretraConfirmConfirm, @NonNull AppCompatTextView alretraConfirmTitle, @NonNull ImageView imgNoShow, @NonNull ImageView leftImg, @NonNull AppCompatTextView leftLeft, @NonNull AppCompatTextView leftRight, @NonNull ImageView rightImg, @NonNull AppCompatTextView rightLeft, @NonNull AppCompatTextView rightRight, @NonNull RelativeLayout rlNoShow, @NonNull AppCompatTextView rockType, @NonNull AppCompatTextView tvNoShow) {
        // The first two assignments store the same reference, so getRoot() and
        // alretraCalibreteLays always return the same object.
        this.rootView = rootView;
        this.alretraCalibreteLays = alretraCalibreteLays;
        this.alretraConfirmConfirm = alretraConfirmConfirm;
        this.alretraConfirmTitle = alretraConfirmTitle;
        this.imgNoShow = imgNoShow;
        this.leftImg = leftImg;
        this.leftLeft = leftLeft;
        this.leftRight = leftRight;
        this.rightImg = rightImg;
        this.rightLeft = rightLeft;
        this.rightRight = rightRight;
        this.rlNoShow = rlNoShow;
        this.rockType = rockType;
        this.tvNoShow = tvNoShow;
    }

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        // Returns the same object as the alretraCalibreteLays field.
        return rootView;
    }

    @NonNull
    public static DialogSourrundStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSourrundStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the manual addView below, so true with a null parent fails
        // there rather than in the inflater.
        View root = inflater.inflate(R.layout.dialog_sourrund_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after addView, the root stays attached to parent with no binding
        // returned.
        return bind(root);
    }

    @NonNull
    public static DialogSourrundStudyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Unlike the other lookups, a failure of the first step here is not a missing id: the cast
        // below throws ClassCastException before any lookup starts.
        missingId: {
            // The root is cast rather than searched for, because findChildViewById only looks
            // inside the root's children.
            PercentLinearLayout alretraCalibreteLays = (PercentLinearLayout) rootView;

            // From here on the order is alretraConfirmConfirm, alretraConfirmTitle, imgNoShow,
            // leftImg, left_left, left_right, rightImg, rightLeft, right_right, rlNoShow,
            // rockType, tvNoShow; the first absent id ends the block.
            id = R.id.alretraConfirmConfirm;
            AppCompatTextView alretraConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alretraConfirmConfirm == null) {
                break missingId;
            }

            id = R.id.alretraConfirmTitle;
            AppCompatTextView alretraConfirmTitle = ViewBindings.findChildViewById(rootView, id);
            if (alretraConfirmTitle == null) {
                break missingId;
            }

            id = R.id.imgNoShow;
            ImageView imgNoShow = ViewBindings.findChildViewById(rootView, id);
            if (imgNoShow == null) {
                break missingId;
            }

            id = R.id.leftImg;
            ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
            if (leftImg == null) {
                break missingId;
            }

            // The resource entry left_left is held in the field leftLeft; left_right and
            // right_right become leftRight and rightRight the same way, while rightLeft has no
            // underscore in either name.
            id = R.id.left_left;
            AppCompatTextView leftLeft = ViewBindings.findChildViewById(rootView, id);
            if (leftLeft == null) {
                break missingId;
            }

            id = R.id.left_right;
            AppCompatTextView leftRight = ViewBindings.findChildViewById(rootView, id);
            if (leftRight == null) {
                break missingId;
            }

            id = R.id.rightImg;
            ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
            if (rightImg == null) {
                break missingId;
            }

            // If rightImg was found but rightLeft is missing, id is R.id.rightLeft at the break,
            // and right_right through tvNoShow are never looked up.
            id = R.id.rightLeft;
            AppCompatTextView rightLeft = ViewBindings.findChildViewById(rootView, id);
            if (rightLeft == null) {
                break missingId;
            }

            id = R.id.right_right;
            AppCompatTextView rightRight = ViewBindings.findChildViewById(rootView, id);
            if (rightRight == null) {
                break missingId;
            }

            id = R.id.rlNoShow;
            RelativeLayout rlNoShow = ViewBindings.findChildViewById(rootView, id);
            if (rlNoShow == null) {
                break missingId;
            }

            id = R.id.rockType;
            AppCompatTextView rockType = ViewBindings.findChildViewById(rootView, id);
            if (rockType == null) {
                break missingId;
            }

            id = R.id.tvNoShow;
            AppCompatTextView tvNoShow = ViewBindings.findChildViewById(rootView, id);
            if (tvNoShow == null) {
                break missingId;
            }

            // This cast repeats the one at the top of the block on the same object, so it cannot
            // fail at this point.
            return new DialogSourrundStudyBinding((PercentLinearLayout) rootView,
                    alretraCalibreteLays, alretraConfirmConfirm, alretraConfirmTitle, imgNoShow, leftImg,
                    leftLeft, leftRight, rightImg, rightLeft, rightRight, rlNoShow, rockType, tvNoShow);
        }
        // getResourceName reports the resource entry as written, so a failure at left_left shows
        // the underscored name rather than the field name leftLeft.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries only the first missing id, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

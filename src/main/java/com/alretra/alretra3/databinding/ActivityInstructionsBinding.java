/*
 * Gives typed access to the activity_instructions layout: eleven child views are found by id, and
 * a twelfth, rlInstructionsFly, is the root itself. inflate builds the tree and always hands it to
 * bind. bind checks each child in a fixed order and stops at the first missing one, reporting its
 * id. Otherwise it passes the views to the private constructor, which stores them in final fields.
 * The root therefore appears twice, as the private rootView returned by getRoot and as the public
 * rlInstructionsFly.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class ActivityInstructionsBinding implements ViewBinding {
    /**
     * Holds the same object as rlInstructionsFly; getRoot returns it with the
     * PercentRelativeLayout type.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final PercentLinearLayout flyTipsLay;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final PercentLinearLayout instructionConnectCourse;

    @NonNull
    public final PercentLinearLayout instructionEnterMain;

    @NonNull
    public final LinearLayout instructionFly;

    @NonNull
    public final PercentLinearLayout llInstructionOpt;

    /**
     * Holds the same reference as rootView. bind fills it by casting the root, because no lookup
     * is made for it.
     */
    @NonNull
    public final PercentRelativeLayout rlInstructionsFly;

    @NonNull
    public final RelativeLayout rlInstructionsTitle;

    @NonNull
    public final AppCompatTextView surpPhoneText;

    @NonNull
    public final AppCompatTextView tvConnectTips;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed as a plain View, so whatever view class carries this id is accepted without any cast
     * failure.
     */
    @NonNull
    public final View vBarNormalLine;

    /**
     * Called only from bind once every argument is non-null. rootView and rlInstructionsFly
     * receive the same reference here.
     */
    private ActivityInstructionsBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull PercentLinearLayout flyTipsLay, @NonNull ImageView imgBack,
            @NonNull PercentLinearLayout instructionConnectCourse,
            @NonNull PercentLinearLayout instructionEnterMain, @NonNull LinearLayout instructionFly,
            @NonNull PercentLinearLayout llInstructionOpt,
            @NonNull PercentRelativeLayout rlInstructionsFly,
            @NonNull RelativeLayout rlInstructionsTitle, @NonNull AppCompatTextView surpPhoneText,
            @NonNull AppCompatTextView tvConnectTips, @NonNull AppCompatTextView tvTitle,
            @NonNull View vBarNormalLine) {
        this.rootView = rootView;
        this.flyTipsLay = flyTipsLay;
        this.imgBack = imgBack;
        this.instructionConnectCourse = instructionConnectCourse;
        this.instructionEnterMain = instructionEnterMain;
        this.instructionFly = instructionFly;
        this.llInstructionOpt = llInstructionOpt;
        this.rlInstructionsFly = rlInstructionsFly;
        this.rlInstructionsTitle = rlInstructionsTitle;
        this.surpPhoneText = surpPhoneText;
        this.tvConnectTips = tvConnectTips;
        this.tvTitle = tvTitle;
        this.vBarNormalLine = vBarNormalLine;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a tree with no parent that is not attached anywhere, then binds it.
     */
    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the parent only supplies layout parameters for the root. An
     * attach request is carried out by addView afterwards, and it needs a non-null parent or a
     * NullPointerException follows.
     */
    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_instructions, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the returned binding describes the tree as it sits
            // in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order and the method gives up at the first null. Which view is
     * reported therefore depends on this order, not on where the view sits in the layout.
     */
    @NonNull
    public static ActivityInstructionsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block when its view is missing; the id left in "id" names it.
        int id;
        missingId: {
            id = R.id.flyTipsLay;
            // findChildViewById looks only below rootView and returns the match typed as the local
            // variable. A view with this id but an unrelated class throws a ClassCastException
            // rather than the missing-view error.
            PercentLinearLayout flyTipsLay = ViewBindings.findChildViewById(rootView, id);
            if (flyTipsLay == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.instructionConnectCourse;
            PercentLinearLayout instructionConnectCourse = ViewBindings.findChildViewById(rootView, id);
            if (instructionConnectCourse == null) {
                break missingId;
            }

            id = R.id.instructionEnterMain;
            PercentLinearLayout instructionEnterMain = ViewBindings.findChildViewById(rootView, id);
            if (instructionEnterMain == null) {
                break missingId;
            }

            id = R.id.instructionFly;
            LinearLayout instructionFly = ViewBindings.findChildViewById(rootView, id);
            if (instructionFly == null) {
                break missingId;
            }

            id = R.id.llInstructionOpt;
            PercentLinearLayout llInstructionOpt = ViewBindings.findChildViewById(rootView, id);
            if (llInstructionOpt == null) {
                break missingId;
            }

            // The root is not searched for, because the lookup covers only its descendants. This
            // cast runs before rlInstructionsTitle is checked, so a root of another class fails
            // here with a ClassCastException no matter which later views exist.
            PercentRelativeLayout rlInstructionsFly = (PercentRelativeLayout) rootView;

            id = R.id.rlInstructionsTitle;
            RelativeLayout rlInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlInstructionsTitle == null) {
                break missingId;
            }

            id = R.id.surpPhoneText;
            AppCompatTextView surpPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (surpPhoneText == null) {
                break missingId;
            }

            id = R.id.tvConnectTips;
            AppCompatTextView tvConnectTips = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vBarNormalLine;
            View vBarNormalLine = ViewBindings.findChildViewById(rootView, id);
            if (vBarNormalLine == null) {
                break missingId;
            }

            // This repeats the cast above on the same object, so it cannot fail once that one has
            // passed.
            return new ActivityInstructionsBinding((PercentRelativeLayout) rootView, flyTipsLay,
                    imgBack, instructionConnectCourse, instructionEnterMain, instructionFly,
                    llInstructionOpt, rlInstructionsFly, rlInstructionsTitle, surpPhoneText,
                    tvConnectTips, tvTitle, vBarNormalLine);
        }
        // id holds the first looked-up id that came back null. If imgBack and tvTitle are both
        // absent, for example, the message names imgBack, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding is never built with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

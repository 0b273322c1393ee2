/*
 * Binds the dialog_send_record_list layout, whose RelativeLayout root holds four text views, a
 * LinearLayout, a DelSlideListView and a tvNoData text view. Callers get an instance either from
 * inflate, which builds the tree from R.layout.dialog_send_record_list, or from bind on a tree
 * they already have. bind checks the seven children in declaration order and constructs the
 * binding only when none is missing. The instance keeps the references it was given and looks
 * nothing up again afterwards.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.feedback.widget.DelSlideListView;
import com.alretra.alretra3.R;

public final class DialogSendRecordListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatTextView alretraCommonCancel;
    @NonNull
    public final AppCompatTextView alretraCommonConfirm;
    @NonNull
    public final AppCompatTextView alretraCommonContent;
    @NonNull
    public final AppCompatTextView alretraCommonTitle;
    @NonNull
    public final LinearLayout llDialog;
    /**
     * Typed as DelSlideListView, so bind's lookup only succeeds for a view of that class or a
     * subclass under this id.
     */
    @NonNull
    public final DelSlideListView recordFlyList;
    @NonNull
    public final AppCompatTextView tvNoData;

    /**
     * Every parameter is non-null by the time bind calls this, so no field needs a null check.
     */
    private DialogSendRecordListBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView alretraCommonCancel, @NonNull AppCompatTextView alretraCommonConfirm, @NonNull AppCompatTextView alretraCommonContent, @NonNull AppCompatTextView alretraCommonTitle, @NonNull LinearLayout llDialog, @NonNull DelSlideListView recordFlyList, @NonNull AppCompatTextView tvNoData) {
        this.rootView = rootView;
        this.alretraCommonCancel = alretraCommonCancel;
        this.alretraCommonConfirm = alretraCommonConfirm;
        this.alretraCommonContent = alretraCommonContent;
        this.alretraCommonTitle = alretraCommonTitle;
        this.llDialog = llDialog;
        this.recordFlyList = recordFlyList;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view manually keeps the parent's layout parameters on
        // the root without attaching it during inflation.
        View root = inflater.inflate(R.layout.dialog_send_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If addView ran and bind then throws, the root stays inside parent although no binding
        // was returned.
        return bind(root);
    }

    @NonNull
    public static DialogSendRecordListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving the labeled block through break skips the constructor and falls through to the
        // exception below, with id set to the lookup that failed.
        missingId: {
            id = R.id.alretraCommonCancel;
            AppCompatTextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonCancel == null) {
                break missingId;
            }

            // This runs only if alretraCommonCancel was found, so when both are absent the message
            // names alretraCommonCancel, never alretraCommonConfirm.
            id = R.id.alretraCommonConfirm;
            AppCompatTextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonConfirm == null) {
                break missingId;
            }

            id = R.id.alretraCommonContent;
            AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonContent == null) {
                break missingId;
            }

            id = R.id.alretraCommonTitle;
            AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonTitle == null) {
                break missingId;
            }

            id = R.id.llDialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.recordFlyList;
            // The search walks the root's child views and their subtrees, so the root itself would
            // not match even if it carried this id.
            DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
            if (recordFlyList == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The root cast to RelativeLayout is the one getRoot later returns, unchanged.
            return new DialogSendRecordListBinding((RelativeLayout) rootView, alretraCommonCancel,
                    alretraCommonConfirm, alretraCommonContent, alretraCommonTitle, llDialog, recordFlyList,
                    tvNoData);
        }
        // Builds the message from the resource name of the id left over from the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

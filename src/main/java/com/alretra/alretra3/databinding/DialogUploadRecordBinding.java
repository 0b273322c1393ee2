/*
 * Binds the upload-record dialog layout to typed fields: cancel and confirm text views, a title,
 * an image, the llDialog LinearLayout, a DelSlideListView and a tvNoData text view. Either inflate
 * method builds the tree and calls bind, or a caller passes an existing root to bind directly.
 * bind searches the seven children in a fixed order and constructs the instance only when all are
 * found, so no public field is ever null. The first absent id ends the search and is reported by
 * resource name.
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

import com.briverel.feedback.widget.DelSlideListView;
import com.alretra.alretra3.R;

public final class DialogUploadRecordBinding implements ViewBinding {
    /**
     * Private and reached only via getRoot, which returns the root bind was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alretraCommonCancel;

    @NonNull
    public final TextView alretraCommonConfirm;

    @NonNull
    public final AppCompatTextView alretraCommonTitle;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final DelSlideListView recordFlyList;

    @NonNull
    public final TextView tvNoData;

    private DialogUploadRecordBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView alretraCommonCancel,
                                      @NonNull TextView alretraCommonConfirm,
                                      @NonNull AppCompatTextView alretraCommonTitle,
                                      @NonNull ImageView imageView3, @NonNull LinearLayout llDialog,
                                      @NonNull DelSlideListView recordFlyList,
                                      @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.alretraCommonCancel = alretraCommonCancel;
        this.alretraCommonConfirm = alretraCommonConfirm;
        this.alretraCommonTitle = alretraCommonTitle;
        this.imageView3 = imageView3;
        this.llDialog = llDialog;
        this.recordFlyList = recordFlyList;
        this.tvNoData = tvNoData;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root, the view bind must search; a
        // non-null parent only lends layout params.
        View root = inflater.inflate(R.layout.dialog_upload_record, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadRecordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the first one that is missing.
        int id;
        missingId:
        {
            id = R.id.alretraCommonCancel;
            TextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonCancel == null) {
                break missingId;
            }

            id = R.id.alretraCommonConfirm;
            TextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonConfirm == null) {
                break missingId;
            }

            id = R.id.alretraCommonTitle;
            AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonTitle == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.llDialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.recordFlyList;
            // The lookup is typed to DelSlideListView; a view with this id of another class raises
            // ClassCastException instead of the missing-view error.
            DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
            if (recordFlyList == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // All seven lookups succeeded; the root is narrowed to RelativeLayout only at this
            // point.
            return new DialogUploadRecordBinding((RelativeLayout) rootView, alretraCommonCancel,
                    alretraCommonConfirm, alretraCommonTitle, imageView3, llDialog, recordFlyList,
                    tvNoData);
        }
        // If recordFlyList is found but tvNoData is not, id was last set to R.id.tvNoData, so that
        // entry's name is what the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

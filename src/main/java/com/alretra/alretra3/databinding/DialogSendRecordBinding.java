/*
 * Binds the dialog_send_record layout: an editable text field plus four text views that are looked
 * up by id under one RelativeLayout root. The inflate methods build the view tree and pass it to
 * bind. bind either returns an instance whose five child fields are all set, or throws naming the
 * first id it could not find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogSendRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatEditText beizhu;
    @NonNull
    public final AppCompatTextView alretraCommonCancel;
    @NonNull
    public final AppCompatTextView alretraCommonConfirm;
    @NonNull
    public final AppCompatTextView alretraCommonContent;
    @NonNull
    public final AppCompatTextView alretraCommonTitle;

    /**
     * Private; bind calls it only once every child has been found, so none of the arguments is
     * null.
     */
    private DialogSendRecordBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText beizhu, @NonNull AppCompatTextView alretraCommonCancel, @NonNull AppCompatTextView alretraCommonConfirm, @NonNull AppCompatTextView alretraCommonContent, @NonNull AppCompatTextView alretraCommonTitle) {
        this.rootView = rootView;
        this.beizhu = beizhu;
        this.alretraCommonCancel = alretraCommonCancel;
        this.alretraCommonConfirm = alretraCommonConfirm;
        this.alretraCommonContent = alretraCommonContent;
        this.alretraCommonTitle = alretraCommonTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, which leaves the caller to place the
        // root, for example as a dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand through addView rather than by the inflater, so a true
        // flag with a null parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_send_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in a fixed order, beizhu first and alretraCommonTitle last. If beizhu is
        // found but alretraCommonCancel is not, the break leaves id at R.id.alretraCommonCancel,
        // and the exception names that entry.
        missingId: {
            id = R.id.beizhu;
            // The generic result is checked against AppCompatEditText on assignment, so a view of
            // another class with this id raises ClassCastException instead of a null result.
            AppCompatEditText beizhu = ViewBindings.findChildViewById(rootView, id);
            if (beizhu == null) {
                break missingId;
            }

            id = R.id.alretraCommonCancel;
            AppCompatTextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonCancel == null) {
                break missingId;
            }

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

            // The root is not searched by id; it is cast, and that cast fails if the layout's top
            // element is not a RelativeLayout.
            return new DialogSendRecordBinding((RelativeLayout) rootView, beizhu, alretraCommonCancel,
                    alretraCommonConfirm, alretraCommonContent, alretraCommonTitle);
        }
        // getResourceName itself throws Resources.NotFoundException if the id has no entry in the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

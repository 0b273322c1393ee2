/*
 * Gives callers typed access to the switch-user dialog's cancel text, confirm text and list
 * instead of repeated id lookups. Both inflate methods end in bind, which can also take a root
 * inflated elsewhere. bind resolves all three children before the constructor runs, so an instance
 * exists only when each was found; otherwise it throws, naming the first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogSwitchUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView switchUserCancel;

    @NonNull
    public final AppCompatTextView switchUserConfirm;

    @NonNull
    public final ListView userInfoList;

    private DialogSwitchUserBinding(@NonNull RelativeLayout rootView,
                                    @NonNull AppCompatTextView switchUserCancel,
                                    @NonNull AppCompatTextView switchUserConfirm, @NonNull ListView userInfoList) {
        this.rootView = rootView;
        this.switchUserCancel = switchUserCancel;
        this.switchUserConfirm = switchUserConfirm;
        this.userInfoList = userInfoList;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false because inflate would otherwise return parent instead of
        // the new root, and bind would search the wrong view; parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.dialog_switch_user, parent, false);
        // A true flag needs a non-null parent, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchUserBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the first one that is missing.
        int id;
        missingId:
        {
            id = R.id.switchUserCancel;
            AppCompatTextView switchUserCancel = ViewBindings.findChildViewById(rootView, id);
            if (switchUserCancel == null) {
                break missingId;
            }

            id = R.id.switchUserConfirm;
            AppCompatTextView switchUserConfirm = ViewBindings.findChildViewById(rootView, id);
            if (switchUserConfirm == null) {
                break missingId;
            }

            id = R.id.userInfoList;
            ListView userInfoList = ViewBindings.findChildViewById(rootView, id);
            if (userInfoList == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported even
            // if the root type is also wrong.
            return new DialogSwitchUserBinding((RelativeLayout) rootView, switchUserCancel,
                    switchUserConfirm, userInfoList);
        }
        // If both text views are found but the list is not, id still holds R.id.userInfoList here
        // and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the switch-user item layout, a LinearLayout root, to typed fields for its check image,
 * email text, round photo view and inner RelativeLayout. inflate builds the view tree and hands
 * its root to bind. bind looks up the four children in a fixed order and only then builds the
 * instance, so every public field is set to a found view. A failed lookup ends in a
 * NullPointerException carrying the missing id's resource name.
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

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.RoundImageView;

public final class DialogSwitchUserItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView userCheckItem;

    @NonNull
    public final AppCompatTextView userEmailItem;

    @NonNull
    public final RoundImageView userPhotoItem;

    @NonNull
    public final RelativeLayout userRealItem;

    private DialogSwitchUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView userCheckItem,
                                        @NonNull AppCompatTextView userEmailItem,
                                        @NonNull RoundImageView userPhotoItem,
                                        @NonNull RelativeLayout userRealItem) {
        this.rootView = rootView;
        this.userCheckItem = userCheckItem;
        this.userEmailItem = userEmailItem;
        this.userPhotoItem = userPhotoItem;
        this.userRealItem = userRealItem;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from one and stays detached; the caller
        // must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The root is inflated unattached so this call returns the new root itself rather than
        // parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.dialog_switch_user_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, as it is used without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchUserItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the first one that is missing.
        int id;
        missingId:
        {
            id = R.id.userCheckItem;
            // A view that carries this id but is not an ImageView fails here with
            // ClassCastException rather than taking the null path.
            ImageView userCheckItem = ViewBindings.findChildViewById(rootView, id);
            if (userCheckItem == null) {
                break missingId;
            }

            id = R.id.userEmailItem;
            AppCompatTextView userEmailItem = ViewBindings.findChildViewById(rootView, id);
            if (userEmailItem == null) {
                break missingId;
            }

            id = R.id.userPhotoItem;
            RoundImageView userPhotoItem = ViewBindings.findChildViewById(rootView, id);
            if (userPhotoItem == null) {
                break missingId;
            }

            id = R.id.userRealItem;
            RelativeLayout userRealItem = ViewBindings.findChildViewById(rootView, id);
            if (userRealItem == null) {
                break missingId;
            }

            // Reached only with all four views found; the root cast to LinearLayout comes last.
            return new DialogSwitchUserItemBinding((LinearLayout) rootView, userCheckItem,
                    userEmailItem, userPhotoItem, userRealItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

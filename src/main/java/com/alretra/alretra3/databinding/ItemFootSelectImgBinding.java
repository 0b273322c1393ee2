/*
 * Binds a layout with a LinearLayout root and one required RelativeLayout child, rlAddImg. The
 * inflate overloads create the tree and pass it to bind. bind either returns the binding or throws
 * an exception that names the missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_foot_select_img.xml".
 */
public final class ItemFootSelectImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlAddImg;

    /**
     * Only bind calls this, after confirming that rlAddImg was found.
     */
    private ItemFootSelectImgBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlAddImg) {
      this.rootView = rootView;
      this.rlAddImg = rlAddImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemFootSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to inflate(inflater, null, false), so the view is neither attached nor given a
      // parent's layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootSelectImgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent contributes layout params only; attachToParent true with a null parent throws
      // at addView.
      View root = inflater.inflate(R.layout.item_foot_select_img, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemFootSelectImgBinding bind(@NonNull View rootView) {
      int id;
      // A single lookup: if rl_addImg is absent, the break skips the return and id still holds its
      // value.
      missingId: {
        id = R.id.rl_addImg;
        RelativeLayout rlAddImg = ViewBindings.findChildViewById(rootView, id);
        if (rlAddImg == null) {
          break missingId;
        }

        // The root must be a LinearLayout, or this cast throws.
        return new ItemFootSelectImgBinding((LinearLayout) rootView, rlAddImg);
      }
      // Builds the message from the resource name, which here is
      // com.alretra.alretra3:id/rl_addImg.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

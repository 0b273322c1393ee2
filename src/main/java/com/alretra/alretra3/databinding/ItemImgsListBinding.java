/*
 * Binds an image-list item whose RelativeLayout root is itself exposed as rlImgs and contains an
 * ImageView, ivImg. Only ivImg needs a lookup. rlImgs is taken from the root, so rlImgs and
 * getRoot return the same view.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_imgs_list.xml".
 */
public final class ItemImgsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final RelativeLayout rlImgs;

    private ItemImgsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull RelativeLayout rlImgs) {
      this.rootView = rootView;
      this.ivImg = ivImg;
      this.rlImgs = rlImgs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing; the three-argument form is the one for adding
     * into a container.
     */
    @NonNull
    public static ItemImgsListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImgsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here, so the code below decides; attachToParent true needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.item_imgs_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemImgsListBinding bind(@NonNull View rootView) {
      int id;
      // If ivImg is missing, the break leaves id set to its id for the message below.
      missingId: {
        id = R.id.ivImg;
        ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
        if (ivImg == null) {
          break missingId;
        }

        // No lookup is needed, since the root is the rlImgs view; a root that is not a
        // RelativeLayout throws ClassCastException here.
        RelativeLayout rlImgs = (RelativeLayout) rootView;

        return new ItemImgsListBinding((RelativeLayout) rootView, ivImg, rlImgs);
      }
      // For a missing ivImg, the message ends in com.alretra.alretra3:id/ivImg.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

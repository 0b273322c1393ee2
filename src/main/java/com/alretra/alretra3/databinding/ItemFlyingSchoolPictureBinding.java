/*
 * Binds a layout that is a single ImageView, exposing it both through getRoot and as
 * imgFlyingSchoolPicture, which hold the same view. The inflate overloads build it and pass it to
 * bind, which checks and casts it.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_flying_school_picture.xml".
 */
public final class ItemFlyingSchoolPictureBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imgFlyingSchoolPicture;

    private ItemFlyingSchoolPictureBinding(@NonNull ImageView rootView,
            @NonNull ImageView imgFlyingSchoolPicture) {
      this.rootView = rootView;
      this.imgFlyingSchoolPicture = imgFlyingSchoolPicture;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
      return rootView;
    }

    /**
     * Inflates unattached and without a parent, so no container shapes the root's layout params.
     */
    @NonNull
    public static ItemFlyingSchoolPictureBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlyingSchoolPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, if given, is used for layout params only; attachToParent true with a null
      // parent fails at addView.
      View root = inflater.inflate(R.layout.item_flying_school_picture, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemFlyingSchoolPictureBinding bind(@NonNull View rootView) {
      // With no child to look up, this explicit check is the only null guard before the casts.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Same object as the root; a layout whose root is not an ImageView throws ClassCastException
      // here.
      ImageView imgFlyingSchoolPicture = (ImageView) rootView;

      return new ItemFlyingSchoolPictureBinding((ImageView) rootView, imgFlyingSchoolPicture);
    }
}

/*
 * Binds the fragment_product_item layout, whose root element is itself the only bound view, so
 * getRoot and imgProductPic return the same ImageView. Both inflate overloads end in bind, which
 * does no id lookup, only a null check and a cast.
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

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class FragmentProductItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgProductPic;

  private FragmentProductItemBinding(@NonNull ImageView rootView, @NonNull ImageView imgProductPic) {
    this.rootView = rootView;
    this.imgProductPic = imgProductPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView imgProductPic = (ImageView) rootView;

    return new FragmentProductItemBinding((ImageView) rootView, imgProductPic);
  }
}

/*
 * Binds the fragment_product_select layout, whose root element is the RecyclerView itself, so
 * getRoot and rvProductList are one object. Both inflate overloads reach bind, which casts the
 * root rather than searching for a child id, so no missing-id error can occur.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class FragmentProductSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvProductList;

  private FragmentProductSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent adds the view afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSelectBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null; without it a null root would yield a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvProductList = (RecyclerView) rootView;

    return new FragmentProductSelectBinding((RecyclerView) rootView, rvProductList);
  }
}

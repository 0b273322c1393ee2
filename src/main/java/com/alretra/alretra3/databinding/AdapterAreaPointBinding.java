/*
 * Binds the adapter_area_point layout to typed fields: a LinearLayout root holding one
 * RelativeLayout and two AppCompatEditText children. Both inflate overloads end in bind, which
 * looks up every required child by id and either builds the binding or throws. Callers then read
 * the public final fields instead of calling findViewById themselves.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class AdapterAreaPointBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteBtn;

  @NonNull
  public final AppCompatEditText latEdit;

  @NonNull
  public final AppCompatEditText lonEdit;

  private AdapterAreaPointBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout deleteBtn,
      @NonNull AppCompatEditText latEdit, @NonNull AppCompatEditText lonEdit) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.latEdit = latEdit;
    this.lonEdit = lonEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAreaPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAreaPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true the root is added afterwards,
    // and parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_area_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAreaPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id always holds the one being tried, so the exception names
    // only the first missing view; if latEdit is absent, lonEdit is never searched.
    missingId: {
      id = R.id.deleteBtn;
      RelativeLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.latEdit;
      AppCompatEditText latEdit = ViewBindings.findChildViewById(rootView, id);
      if (latEdit == null) {
        break missingId;
      }

      id = R.id.lonEdit;
      AppCompatEditText lonEdit = ViewBindings.findChildViewById(rootView, id);
      if (lonEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout.
      return new AdapterAreaPointBinding((LinearLayout) rootView, deleteBtn, latEdit, lonEdit);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

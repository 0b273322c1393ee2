/*
 * Binds item_debug_spinner_list, whose only view is an AppCompatTextView root. Both inflate
 * overloads end in bind, which only null-checks and casts the root. textViewSpinner and getRoot()
 * therefore refer to one object, and no ID lookup or missing-view error occurs.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alretra.alretra3.R;

public final class ItemDebugSpinnerListBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textViewSpinner;

  private ItemDebugSpinnerListBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textViewSpinner) {
    this.rootView = rootView;
    this.textViewSpinner = textViewSpinner;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the text view itself, not the parent.
    View root = inflater.inflate(R.layout.item_debug_spinner_list, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true would fail, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSpinnerListBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so an explicit check fails fast with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root view itself; a layout whose root is not an AppCompatTextView throws
    // ClassCastException here.
    AppCompatTextView textViewSpinner = (AppCompatTextView) rootView;

    return new ItemDebugSpinnerListBinding((AppCompatTextView) rootView, textViewSpinner);
  }
}

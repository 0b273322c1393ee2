/*
 * Binds item_debug_spinner_dropdown, a layout whose root is itself an AppCompatTextView. bind
 * performs no child lookups, so it cannot report a missing ID. The root is cast and stored twice,
 * making tvSpinnerDropdown and getRoot() the same object.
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

public final class ItemDebugSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSpinnerDropdown;

  private ItemDebugSpinnerDropdownBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSpinnerDropdown) {
    this.rootView = rootView;
    this.tvSpinnerDropdown = tvSpinnerDropdown;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the text view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_debug_spinner_dropdown, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSpinnerDropdownBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null argument fail at once with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so this field is the root itself; any other root type throws
    // ClassCastException.
    AppCompatTextView tvSpinnerDropdown = (AppCompatTextView) rootView;

    return new ItemDebugSpinnerDropdownBinding((AppCompatTextView) rootView, tvSpinnerDropdown);
  }
}

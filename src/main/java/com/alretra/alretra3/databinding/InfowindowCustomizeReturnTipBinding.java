/*
 * Inflates the infowindow_customize_return_tip layout and holds typed references to its
 * LinearLayout root and three text views. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the instance only when all of them are present. The fields are
 * final and set only by the private constructor, so a built binding never changes.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class InfowindowCustomizeReturnTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatTextView navigation;

  private InfowindowCustomizeReturnTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addr, @NonNull LinearLayout bootView,
      @NonNull AppCompatTextView call, @NonNull AppCompatTextView navigation) {
    this.rootView = rootView;
    this.addr = addr;
    this.bootView = bootView;
    this.call = call;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowCustomizeReturnTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowCustomizeReturnTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so parent only supplies layout parameters and the
    // view is attached afterward by addView; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.infowindow_customize_return_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowCustomizeReturnTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // No lookup or null check is needed for the root; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout bootView = (LinearLayout) rootView;

      id = R.id.call;
      AppCompatTextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.navigation;
      AppCompatTextView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new InfowindowCustomizeReturnTipBinding((LinearLayout) rootView, addr, bootView, call,
          navigation);
    }
    // For example, if addr and call are found but navigation is not, id still holds
    // R.id.navigation, and the message ends with that resource's full name in the package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the infowindow_tempory_no_fly layout and binds its LinearLayout root and the single
 * text view addr. Both inflate overloads end in bind, which returns an instance only when addr is
 * found.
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

public final class InfowindowTemporyNoFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  /**
   * Same object as rootView, taken in bind by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout bootView;

  private InfowindowTemporyNoFlyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addr, @NonNull LinearLayout bootView) {
    this.rootView = rootView;
    this.addr = addr;
    this.bootView = bootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowTemporyNoFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowTemporyNoFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so parent only contributes layout parameters; addView
    // then attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.infowindow_tempory_no_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowTemporyNoFlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout bootView = (LinearLayout) rootView;

      return new InfowindowTemporyNoFlyBinding((LinearLayout) rootView, addr, bootView);
    }
    // Reached only when addr is absent, so the message always names the addr id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

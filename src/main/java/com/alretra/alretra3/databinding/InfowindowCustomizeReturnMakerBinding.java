/*
 * Gives typed access to the infowindow_customize_return_maker layout, a FrameLayout root holding
 * an addr text view and a btnClose image view. inflate builds the tree and bind looks up addr then
 * btnClose, building the binding only when both exist.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class InfowindowCustomizeReturnMakerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  @NonNull
  public final ImageView btnClose;

  private InfowindowCustomizeReturnMakerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addr, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.addr = addr;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowCustomizeReturnMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowCustomizeReturnMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; otherwise
    // parent is used only to give the root its LayoutParams.
    View root = inflater.inflate(R.layout.infowindow_customize_return_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing only addr is reported, because it is checked first; if the root is
   * not a FrameLayout, the cast at construction throws ClassCastException after both lookups pass.
   */
  @NonNull
  public static InfowindowCustomizeReturnMakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new InfowindowCustomizeReturnMakerBinding((FrameLayout) rootView, addr, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

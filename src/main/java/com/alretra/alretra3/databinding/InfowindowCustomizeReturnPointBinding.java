/*
 * Gives typed access to the infowindow_customize_return_point layout, a FrameLayout root with a
 * single addr text view, built by inflating the layout and then binding its root with one lookup.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class InfowindowCustomizeReturnPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  private InfowindowCustomizeReturnPointBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addr) {
    this.rootView = rootView;
    this.addr = addr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowCustomizeReturnPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes get no LayoutParams until the view
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowCustomizeReturnPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infowindow_customize_return_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view there is no labeled block: the null check throws at once, naming the
   * resource of R.id.addr, and the FrameLayout cast happens only after addr is found.
   */
  @NonNull
  public static InfowindowCustomizeReturnPointBinding bind(@NonNull View rootView) {
    int id = R.id.addr;
    AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
    if (addr == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new InfowindowCustomizeReturnPointBinding((FrameLayout) rootView, addr);
  }
}

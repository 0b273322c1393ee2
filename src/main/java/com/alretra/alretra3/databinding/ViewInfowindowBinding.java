/*
 * Gives typed access to the view_infowindow layout: a LinearLayout root with three
 * AppCompatTextView children found by id. bind resolves addr, call and navigation in turn. It
 * takes bootView from the root itself instead of searching for it, so getRoot and bootView return
 * the same object.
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

public final class ViewInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  /**
   * The root LinearLayout itself, not a child; it is the same reference getRoot returns.
   */
  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatTextView navigation;

  private ViewInfowindowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addr,
      @NonNull LinearLayout bootView, @NonNull AppCompatTextView call,
      @NonNull AppCompatTextView navigation) {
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
  public static ViewInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfowindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // No lookup here because bootView is the root. The cast comes after the addr check, so a
      // missing addr is reported before a root of the wrong type.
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

      // The root is passed twice, as rootView and as bootView, so both fields hold one object.
      return new ViewInfowindowBinding((LinearLayout) rootView, addr, bootView, call, navigation);
    }
    // Example: addr and call present, navigation absent; id is R.id.navigation and that name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the infowindow_alternate layout, whose LinearLayout root is exposed both
 * by getRoot and as bootView, beside three text views found by id. inflate builds the tree and
 * bind checks addr, call and navigation in that order, throwing with the resource name of the
 * first one missing.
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

public final class InfowindowAlternateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  /**
   * Same object as rootView: two references to one root view, so changes made through either are
   * seen through both.
   */
  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatTextView navigation;

  private InfowindowAlternateBinding(@NonNull LinearLayout rootView,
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
  public static InfowindowAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done afterwards by addView, so the view
    // handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.infowindow_alternate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowAlternateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // bootView is the root itself, and child lookups skip the root, so it is taken by cast with
      // no id check; id still holds R.id.addr here, which never matters because a cast cannot
      // yield null.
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

      return new InfowindowAlternateBinding((LinearLayout) rootView, addr, bootView, call,
          navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

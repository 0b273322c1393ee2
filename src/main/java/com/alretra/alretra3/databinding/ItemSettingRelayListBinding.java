/*
 * Wraps item_setting_relay_list, a LinearLayout root holding one AppCompatTextView,
 * alretraRelayListViewItem. inflate builds the tree and calls bind. bind finds that single child
 * by id, and if it is absent, throws a NullPointerException carrying the id's resource name
 * instead of returning a binding.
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

public final class ItemSettingRelayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alretraRelayListViewItem;

  private ItemSettingRelayListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alretraRelayListViewItem) {
    this.rootView = rootView;
    this.alretraRelayListViewItem = alretraRelayListViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingRelayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingRelayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point; adding to it is done explicitly below,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_relay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingRelayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alretraRelayListViewItem;
      AppCompatTextView alretraRelayListViewItem = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayListViewItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookup, so a root of a different class
      // fails with ClassCastException rather than with the missing-id message.
      return new ItemSettingRelayListBinding((LinearLayout) rootView, alretraRelayListViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

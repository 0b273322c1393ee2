/*
 * Binds R.layout.item_zone_list, exposing its RelativeLayout root both through getRoot and as
 * rlItemZoneLay, plus the AppCompatTextView tvItemZone, which is found by ID. bind throws
 * NullPointerException naming R.id.tvItemZone when that child is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemZoneListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so it gives typed access to the whole item's container.
   */
  @NonNull
  public final RelativeLayout rlItemZoneLay;

  @NonNull
  public final AppCompatTextView tvItemZone;

  private ItemZoneListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemZoneLay, @NonNull AppCompatTextView tvItemZone) {
    this.rootView = rootView;
    this.rlItemZoneLay = rlItemZoneLay;
    this.tvItemZone = tvItemZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater, so bind gets the RelativeLayout
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneListBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      // This assignment comes before id is set. That compiles because the only break follows id =
      // R.id.tvItemZone, so id is definitely assigned on the error path. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlItemZoneLay = (RelativeLayout) rootView;

      id = R.id.tvItemZone;
      AppCompatTextView tvItemZone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZone == null) {
        break missingId;
      }

      return new ItemZoneListBinding((RelativeLayout) rootView, rlItemZoneLay, tvItemZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

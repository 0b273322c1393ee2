/*
 * Binds an item from R.layout.item_user_service_layout, giving typed access to an ImageView, a
 * TextView and an AppCompatTextView, plus modeselectLay, which is the LinearLayout root. bind
 * finds the three children by ID in field order and throws a NullPointerException naming the first
 * absent one. modeselectLay needs no lookup because it is taken straight from the root.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemUserServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUserService;

  /**
   * Same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout modeselectLay;

  @NonNull
  public final AppCompatTextView tvUserServiceTip;

  @NonNull
  public final TextView tvUserServiceTitle;

  private ItemUserServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUserService, @NonNull LinearLayout modeselectLay,
      @NonNull AppCompatTextView tvUserServiceTip, @NonNull TextView tvUserServiceTitle) {
    this.rootView = rootView;
    this.imgUserService = imgUserService;
    this.modeselectLay = modeselectLay;
    this.tvUserServiceTip = tvUserServiceTip;
    this.tvUserServiceTitle = tvUserServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's LinearLayout; the branch below adds it
    // to the parent when asked.
    View root = inflater.inflate(R.layout.item_user_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks tvUserServiceTip, imgUserService is found and modeselectLay is
   * set from the root. The tip lookup then returns null, id stays R.id.tvUserServiceTip, and the
   * exception message carries its resource name.
   */
  @NonNull
  public static ItemUserServiceLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imgUserService;
      ImageView imgUserService = ViewBindings.findChildViewById(rootView, id);
      if (imgUserService == null) {
        break missingId;
      }

      // The cast runs before the tip and title lookups, so a root that is not a LinearLayout
      // throws ClassCastException even if those children exist.
      LinearLayout modeselectLay = (LinearLayout) rootView;

      id = R.id.tvUserServiceTip;
      AppCompatTextView tvUserServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserServiceTip == null) {
        break missingId;
      }

      id = R.id.tvUserServiceTitle;
      TextView tvUserServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserServiceTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as modeselectLay.
      return new ItemUserServiceLayoutBinding((LinearLayout) rootView, imgUserService,
          modeselectLay, tvUserServiceTip, tvUserServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

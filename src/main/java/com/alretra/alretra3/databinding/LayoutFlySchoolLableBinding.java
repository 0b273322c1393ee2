/*
 * Binds the layout_fly_school_lable resource: a RelativeLayout root plus one required TextView,
 * tvFlySchoolLable. The inflate overloads inflate without attaching, optionally add the root to a
 * parent, and pass it to bind. bind looks up the TextView by id and throws a NullPointerException
 * naming the id when the view is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class LayoutFlySchoolLableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind never stores null here, so callers can use this view without checks.
   */
  @NonNull
  public final TextView tvFlySchoolLable;

  private LayoutFlySchoolLableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFlySchoolLable) {
    this.rootView = rootView;
    this.tvFlySchoolLable = tvFlySchoolLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlySchoolLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlySchoolLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout parameters and the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.layout_fly_school_lable, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlySchoolLableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that, if the view is missing, the code after the block
      // reports exactly this resource.
      id = R.id.tvFlySchoolLable;
      TextView tvFlySchoolLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolLable == null) {
        break missingId;
      }

      return new LayoutFlySchoolLableBinding((RelativeLayout) rootView, tvFlySchoolLable);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.alretra.alretra3:id/tvFlySchoolLable, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

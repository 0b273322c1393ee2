/*
 * Maps the activity_check_gps layout onto typed, final view fields. inflate builds the tree and
 * passes its root to bind, or a caller can pass an existing root to bind directly. bind looks up
 * each required child by id and either returns a binding or throws naming the first id it could
 * not find. rootView and alretraCheckGpsLay end up holding the same RelativeLayout object.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityCheckGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calibartionCancel;

  @NonNull
  public final Button alretraCheckGPSAccept;

  @NonNull
  public final Button alretraCheckGPSIgnore;

  @NonNull
  public final RelativeLayout alretraCheckGpsLay;

  @NonNull
  public final ImageView husbanCheckGpsBg;

  private ActivityCheckGpsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calibartionCancel, @NonNull Button alretraCheckGPSAccept,
      @NonNull Button alretraCheckGPSIgnore, @NonNull RelativeLayout alretraCheckGpsLay,
      @NonNull ImageView husbanCheckGpsBg) {
    this.rootView = rootView;
    this.calibartionCancel = calibartionCancel;
    this.alretraCheckGPSAccept = alretraCheckGPSAccept;
    this.alretraCheckGPSIgnore = alretraCheckGPSIgnore;
    this.alretraCheckGpsLay = alretraCheckGpsLay;
    this.husbanCheckGpsBg = husbanCheckGpsBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the view.
    // Attaching by hand afterwards means bind receives this layout's own root rather than parent.
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_check_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckGpsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id. Because the
    // order is fixed, calibartionCancel is reported first if several views are absent.
    missingId: {
      id = R.id.calibartionCancel;
      ImageView calibartionCancel = ViewBindings.findChildViewById(rootView, id);
      if (calibartionCancel == null) {
        break missingId;
      }

      id = R.id.alretraCheckGPSAccept;
      Button alretraCheckGPSAccept = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSAccept == null) {
        break missingId;
      }

      id = R.id.alretraCheckGPSIgnore;
      Button alretraCheckGPSIgnore = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSIgnore == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is this view, and a root of any other type fails
      // here with ClassCastException.
      RelativeLayout alretraCheckGpsLay = (RelativeLayout) rootView;

      id = R.id.husbanCheckGpsBg;
      ImageView husbanCheckGpsBg = ViewBindings.findChildViewById(rootView, id);
      if (husbanCheckGpsBg == null) {
        break missingId;
      }

      return new ActivityCheckGpsBinding((RelativeLayout) rootView, calibartionCancel,
          alretraCheckGPSAccept, alretraCheckGPSIgnore, alretraCheckGpsLay, husbanCheckGpsBg);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

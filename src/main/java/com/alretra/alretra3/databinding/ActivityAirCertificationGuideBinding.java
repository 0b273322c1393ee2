/*
 * Gives typed access to the activity_air_certification_guide layout: a LinearLayout root with two
 * required children, a NormalTitleBar and a StickyScrollView. The inflate overloads build the tree
 * and delegate to bind, which finds both children by id before constructing; if either is absent,
 * it throws instead of returning a partial binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.alretra3.R;

public final class ActivityAirCertificationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final StickyScrollView recordDebugModelLay;

  private ActivityAirCertificationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntbAbnormal, @NonNull StickyScrollView recordDebugModelLay) {
    this.rootView = rootView;
    this.ntbAbnormal = ntbAbnormal;
    this.recordDebugModelLay = recordDebugModelLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirCertificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirCertificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the inflated root; a given parent only shapes
    // the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_air_certification_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirCertificationGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.recordDebugModelLay;
      StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-view exception.
      return new ActivityAirCertificationGuideBinding((LinearLayout) rootView, ntbAbnormal,
          recordDebugModelLay);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null, for
    // example R.id.recordDebugModelLay when only the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

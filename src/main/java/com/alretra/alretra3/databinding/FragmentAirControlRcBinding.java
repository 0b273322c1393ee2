package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.joystick.RockerTouchView;

/**
 * A view binding class for the layout file
 * res/layout/fragment_air_control_rc.xml.
 */
public final class FragmentAirControlRcBinding implements ViewBinding {
  /**
   * The root view of the file that the ViewBinding is for.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final LinearLayout rcRootView;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final AppCompatTextView rockerLeftValue;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final AppCompatTextView rockerRightValue;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final RockerTouchView rockerViewLeft;

  /**
   * A non-null view found in the file that the ViewBinding is for.
   */
  @NonNull
  public final RockerTouchView rockerViewRight;

  /**
   * Private so that instances come only from bind, which has already found every view, so each
   * field is non-null for the binding's whole life.
   */
  private FragmentAirControlRcBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rcRootView, @NonNull AppCompatTextView rockerLeftValue,
      @NonNull AppCompatTextView rockerRightValue, @NonNull RockerTouchView rockerViewLeft,
      @NonNull RockerTouchView rockerViewRight) {
    this.rootView = rootView;
    this.rcRootView = rcRootView;
    this.rockerLeftValue = rockerLeftValue;
    this.rockerRightValue = rockerRightValue;
    this.rockerViewLeft = rockerViewLeft;
    this.rockerViewRight = rockerViewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirControlRcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirControlRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // left to the branch below, so bind always gets the bare inflated root.
    View root = inflater.inflate(R.layout.fragment_air_control_rc, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirControlRcBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rcRootView;
      LinearLayout rcRootView = ViewBindings.findChildViewById(rootView, id);
      if (rcRootView == null) {
        break missingId;
      }

      id = R.id.rockerLeftValue;
      AppCompatTextView rockerLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (rockerLeftValue == null) {
        break missingId;
      }

      id = R.id.rockerRightValue;
      AppCompatTextView rockerRightValue = ViewBindings.findChildViewById(rootView, id);
      if (rockerRightValue == null) {
        break missingId;
      }

      id = R.id.rockerViewLeft;
      RockerTouchView rockerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (rockerViewLeft == null) {
        break missingId;
      }

      id = R.id.rockerViewRight;
      RockerTouchView rockerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (rockerViewRight == null) {
        break missingId;
      }

      // The cast runs only after all five views are found. A root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentAirControlRcBinding((RelativeLayout) rootView, rcRootView, rockerLeftValue,
          rockerRightValue, rockerViewLeft, rockerViewRight);
    }
    // id still holds the ID that failed, so the message names that view. For example, if only
    // rockerLeftValue is absent, it names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

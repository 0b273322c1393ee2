/*
 * Maps the activity_check_test_gps layout onto seven typed child views plus the RelativeLayout
 * root. inflate creates the tree from that layout and passes its root to bind, and bind may also
 * be called on a root inflated elsewhere. bind resolves the children one at a time and returns a
 * binding only when all seven are found. Otherwise it throws with the resource name of the first
 * missing id. Fields are final and set only by the private constructor, which bind alone calls.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityCheckTestGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alretraCheckGPSSkip;

  @NonNull
  public final LinearLayout alretraCheckGpsLays;

  @NonNull
  public final TextView alretraSearchDisText;

  @NonNull
  public final FrameLayout alretraSearchPicFly;

  @NonNull
  public final ImageView alretraSearchTest;

  @NonNull
  public final TextView alretraTestGpsNotify;

  @NonNull
  public final TextView alretraTestGpsTitle;

  /**
   * Three parameters are TextView, so passing them in a different order still compiles and
   * silently swaps which field holds which view. The call in bind must keep this exact order.
   */
  private ActivityCheckTestGpsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alretraCheckGPSSkip, @NonNull LinearLayout alretraCheckGpsLays,
      @NonNull TextView alretraSearchDisText, @NonNull FrameLayout alretraSearchPicFly,
      @NonNull ImageView alretraSearchTest, @NonNull TextView alretraTestGpsNotify,
      @NonNull TextView alretraTestGpsTitle) {
    this.rootView = rootView;
    this.alretraCheckGPSSkip = alretraCheckGPSSkip;
    this.alretraCheckGpsLays = alretraCheckGpsLays;
    this.alretraSearchDisText = alretraSearchDisText;
    this.alretraSearchPicFly = alretraSearchPicFly;
    this.alretraSearchTest = alretraSearchTest;
    this.alretraTestGpsNotify = alretraTestGpsNotify;
    this.alretraTestGpsTitle = alretraTestGpsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckTestGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckTestGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching happens below, so the
    // binding's root is this layout's root, not parent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_check_test_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckTestGpsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Lookups run in field order. If alretraSearchPicFly were the first missing view, the three
    // lookups before it succeed and id then holds alretraSearchPicFly's id for the message.
    missingId: {
      id = R.id.alretraCheckGPSSkip;
      Button alretraCheckGPSSkip = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSSkip == null) {
        break missingId;
      }

      id = R.id.alretraCheckGpsLays;
      LinearLayout alretraCheckGpsLays = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGpsLays == null) {
        break missingId;
      }

      id = R.id.alretraSearchDisText;
      TextView alretraSearchDisText = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchDisText == null) {
        break missingId;
      }

      id = R.id.alretraSearchPicFly;
      FrameLayout alretraSearchPicFly = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchPicFly == null) {
        break missingId;
      }

      id = R.id.alretraSearchTest;
      ImageView alretraSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchTest == null) {
        break missingId;
      }

      id = R.id.alretraTestGpsNotify;
      TextView alretraTestGpsNotify = ViewBindings.findChildViewById(rootView, id);
      if (alretraTestGpsNotify == null) {
        break missingId;
      }

      id = R.id.alretraTestGpsTitle;
      TextView alretraTestGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraTestGpsTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a RelativeLayout
      // therefore throws ClassCastException even though all seven children were found.
      return new ActivityCheckTestGpsBinding((RelativeLayout) rootView, alretraCheckGPSSkip,
          alretraCheckGpsLays, alretraSearchDisText, alretraSearchPicFly, alretraSearchTest,
          alretraTestGpsNotify, alretraTestGpsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

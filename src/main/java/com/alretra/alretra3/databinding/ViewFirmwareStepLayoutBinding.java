/*
 * Gives typed access to the views of the view_firmware_step_layout layout: a RelativeLayout root
 * holding three CircleStepView steps, three LinearLayout rows, description and process TextViews,
 * and two ImageView lines. Both inflate overloads end in bind, which finds every child by id and
 * passes them to the private constructor. So an instance exists only when all fourteen children
 * were found. Callers then read the public final fields, which never change after construction.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.CircleTextView.CircleStepView;

public final class ViewFirmwareStepLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desText1;

  @NonNull
  public final TextView desText2;

  @NonNull
  public final TextView desText3;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView processText1;

  @NonNull
  public final TextView processText2;

  @NonNull
  public final TextView processText3;

  @NonNull
  public final CircleStepView setp1;

  @NonNull
  public final CircleStepView setp2;

  @NonNull
  public final CircleStepView setp3;

  @NonNull
  public final LinearLayout setpLay1;

  @NonNull
  public final LinearLayout setpLay2;

  @NonNull
  public final LinearLayout setpLay3;

  /**
   * Private, so bind is the only way to create an instance; it calls this only once each lookup
   * has returned a non-null view.
   */
  private ViewFirmwareStepLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desText1, @NonNull TextView desText2, @NonNull TextView desText3,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull TextView processText1,
      @NonNull TextView processText2, @NonNull TextView processText3,
      @NonNull CircleStepView setp1, @NonNull CircleStepView setp2, @NonNull CircleStepView setp3,
      @NonNull LinearLayout setpLay1, @NonNull LinearLayout setpLay2,
      @NonNull LinearLayout setpLay3) {
    this.rootView = rootView;
    this.desText1 = desText1;
    this.desText2 = desText2;
    this.desText3 = desText3;
    this.line1 = line1;
    this.line2 = line2;
    this.processText1 = processText1;
    this.processText2 = processText2;
    this.processText3 = processText3;
    this.setp1 = setp1;
    this.setp2 = setp2;
    this.setp3 = setp3;
    this.setpLay1 = setpLay1;
    this.setpLay2 = setpLay2;
    this.setpLay3 = setpLay3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFirmwareStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFirmwareStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent only lets the inflater build
    // layout params for the root. With true, the inflater would return the parent instead of the
    // layout's own root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.view_firmware_step_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFirmwareStepLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. The lookup
    // order below decides which name is reported when several views are absent.
    int id;
    // A break from this labeled block skips the return and falls through to the exception; a full
    // pass returns from inside it.
    missingId: {
      id = R.id.desText1;
      TextView desText1 = ViewBindings.findChildViewById(rootView, id);
      if (desText1 == null) {
        break missingId;
      }

      id = R.id.desText2;
      TextView desText2 = ViewBindings.findChildViewById(rootView, id);
      if (desText2 == null) {
        break missingId;
      }

      id = R.id.desText3;
      TextView desText3 = ViewBindings.findChildViewById(rootView, id);
      if (desText3 == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.processText1;
      TextView processText1 = ViewBindings.findChildViewById(rootView, id);
      if (processText1 == null) {
        break missingId;
      }

      id = R.id.processText2;
      TextView processText2 = ViewBindings.findChildViewById(rootView, id);
      if (processText2 == null) {
        break missingId;
      }

      id = R.id.processText3;
      TextView processText3 = ViewBindings.findChildViewById(rootView, id);
      if (processText3 == null) {
        break missingId;
      }

      id = R.id.setp1;
      CircleStepView setp1 = ViewBindings.findChildViewById(rootView, id);
      if (setp1 == null) {
        break missingId;
      }

      id = R.id.setp2;
      CircleStepView setp2 = ViewBindings.findChildViewById(rootView, id);
      if (setp2 == null) {
        break missingId;
      }

      id = R.id.setp3;
      CircleStepView setp3 = ViewBindings.findChildViewById(rootView, id);
      if (setp3 == null) {
        break missingId;
      }

      id = R.id.setpLay1;
      LinearLayout setpLay1 = ViewBindings.findChildViewById(rootView, id);
      if (setpLay1 == null) {
        break missingId;
      }

      id = R.id.setpLay2;
      LinearLayout setpLay2 = ViewBindings.findChildViewById(rootView, id);
      if (setpLay2 == null) {
        break missingId;
      }

      id = R.id.setpLay3;
      LinearLayout setpLay3 = ViewBindings.findChildViewById(rootView, id);
      if (setpLay3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout.
      return new ViewFirmwareStepLayoutBinding((RelativeLayout) rootView, desText1, desText2,
          desText3, line1, line2, processText1, processText2, processText3, setp1, setp2, setp3,
          setpLay1, setpLay2, setpLay3);
    }
    // Example: if setp1 is found but setp2 is not, id holds R.id.setp2 and the message ends with a
    // name of the form package:id/setp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_pay_result layout. inflate creates the view tree and passes its root to bind,
 * which finds the four required child views by ID and stores them with the root in fields that
 * never change. A missing child stops bind at the first absent ID in declaration order, and bind
 * throws NullPointerException naming that resource. So a layout edit that drops or renames one of
 * these IDs fails at the first bind, not later when the view is used.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPayResult;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayResultReturn;

  @NonNull
  public final TextView tvPayState;

  /**
   * Private, so instances exist only after bind has resolved all four views.
   */
  private ActPayResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPayResult,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayResultReturn,
      @NonNull TextView tvPayState) {
    this.rootView = rootView;
    this.imgPayResult = imgPayResult;
    this.tvPayAmount = tvPayAmount;
    this.tvPayResultReturn = tvPayResultReturn;
    this.tvPayState = tvPayState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true it is added by hand next, so a true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing ID.
    missingId: {
      id = R.id.imgPayResult;
      ImageView imgPayResult = ViewBindings.findChildViewById(rootView, id);
      if (imgPayResult == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayResultReturn;
      TextView tvPayResultReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResultReturn == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ActPayResultBinding((RelativeLayout) rootView, imgPayResult, tvPayAmount,
          tvPayResultReturn, tvPayState);
    }
    // Reached only through a break; the numeric ID becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bar_normal layout's views to typed fields. inflate creates the layout and hands its
 * root to bind, which looks up each required child by id and builds the binding only when every
 * one is found. The root must be a RelativeLayout, and getRoot returns it. The first id that
 * cannot be found ends bind with a NullPointerException that names it.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

/**
 * Holds the views of bar_normal that its callers use.
 */
public final class BarNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBarNormalLine;

  private BarNormalBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout commonTitle,
      @NonNull ImageView imageRight, @NonNull ImageView imgBack, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRightSure,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBarNormalLine) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.imageRight = imageRight;
    this.imgBack = imgBack;
    this.rlBack = rlBack;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightSure = tvRightSure;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which is also the view that inflate created.
    return rootView;
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a non-null parent still supplies the root's layout
    // params, then adds the view itself when asked; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNormalBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // A labeled block: any missing view breaks out to the throw below, so only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.commonTitle;
      RelativeLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRightSure;
      TextView tvRightSure = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBarNormalLine;
      View vBarNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (vBarNormalLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new BarNormalBinding((RelativeLayout) rootView, commonTitle, imageRight, imgBack,
          rlBack, tvLeft, tvRight, tvRightSure, tvTitle, vBarNormalLine);
    }
    // getResourceName gives the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

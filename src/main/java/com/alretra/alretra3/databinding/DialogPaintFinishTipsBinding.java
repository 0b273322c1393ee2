/*
 * Gives typed access to the eight child views of R.layout.dialog_paint_finish_tips and to its
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind finds every
 * required view by id and either builds an instance whose fields are all non-null or throws,
 * naming the first absent id. The private constructor only stores what bind found, and no field
 * changes afterwards.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * bind is the sole way to create an instance, and each instance serves one inflated view tree.
 */
public final class DialogPaintFinishTipsBinding implements ViewBinding {
  /**
   * Kept private, and handed out by getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final LinearLayout chooseLay;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final AppCompatTextView tvLoginTermsExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Order matters: four AppCompatTextView, two ImageView and two LinearLayout parameters could be
   * swapped without a compile error. The call in bind must list them exactly as declared here.
   */
  private DialogPaintFinishTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull AppCompatTextView cancelBtn,
      @NonNull ImageView chooseImg, @NonNull LinearLayout chooseLay, @NonNull ImageView gifView,
      @NonNull AppCompatTextView sureBtn, @NonNull AppCompatTextView tvLoginTermsExplain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.chooseImg = chooseImg;
    this.chooseLay = chooseLay;
    this.gifView = gifView;
    this.sureBtn = sureBtn;
    this.tvLoginTermsExplain = tvLoginTermsExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaintFinishTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no parent-specific layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaintFinishTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attachment is explicit below. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_paint_finish_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintFinishTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name, and id holds the one being tried. For example,
    // if chooseImg and tvTitle are both absent, the block exits at chooseImg and only that name
    // reaches the message.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chooseImg;
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.chooseLay;
      LinearLayout chooseLay = ViewBindings.findChildViewById(rootView, id);
      if (chooseLay == null) {
        break missingId;
      }

      id = R.id.gifView;
      // The lookup result is cast to ImageView on assignment. A different widget class under this
      // id would throw ClassCastException rather than the missing-view exception.
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvLoginTermsExplain;
      AppCompatTextView tvLoginTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTermsExplain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout.
      return new DialogPaintFinishTipsBinding((RelativeLayout) rootView, bottom, cancelBtn,
          chooseImg, chooseLay, gifView, sureBtn, tvLoginTermsExplain, tvTitle);
    }
    // The failed id becomes its full package:id/name string, so an absent gifView gives a message
    // ending in id/gifView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any instance is made, so callers never see a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

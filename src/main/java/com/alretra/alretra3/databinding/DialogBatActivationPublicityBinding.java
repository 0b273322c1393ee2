/*
 * Binds the battery-activation dialog layout, a RelativeLayout root with a background image and
 * three text views, to typed fields. Inflation and binding follow the same path as the other
 * dialog bindings here. Inflate builds the tree; bind checks that all four child ids are present
 * and either builds the binding or throws, naming the first missing id.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogBatActivationPublicityBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view passed to bind, and a bind call with a root that is
   * not a RelativeLayout never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBatActivtionBg;

  @NonNull
  public final AppCompatTextView tvBatActivationConfirm;

  @NonNull
  public final AppCompatTextView tvBatActivationContent;

  @NonNull
  public final AppCompatTextView tvBatActivationTitle;

  private DialogBatActivationPublicityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBatActivtionBg, @NonNull AppCompatTextView tvBatActivationConfirm,
      @NonNull AppCompatTextView tvBatActivationContent,
      @NonNull AppCompatTextView tvBatActivationTitle) {
    this.rootView = rootView;
    this.imgBatActivtionBg = imgBatActivtionBg;
    this.tvBatActivationConfirm = tvBatActivationConfirm;
    this.tvBatActivationContent = tvBatActivationContent;
    this.tvBatActivationTitle = tvBatActivationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatActivationPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatActivationPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters from it
    // while the returned view is still the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_bat_activation_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, such as one produced by the inflate overloads. The root must
   * be a RelativeLayout, and all four ids must be found among its descendants.
   */
  @NonNull
  public static DialogBatActivationPublicityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in a fixed order, the image first and then the three texts, so if both the image
    // and a text are absent, only the image id is reported.
    missingId: {
      id = R.id.imgBatActivtionBg;
      ImageView imgBatActivtionBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBatActivtionBg == null) {
        break missingId;
      }

      id = R.id.tvBatActivationConfirm;
      AppCompatTextView tvBatActivationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBatActivationConfirm == null) {
        break missingId;
      }

      id = R.id.tvBatActivationContent;
      AppCompatTextView tvBatActivationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatActivationContent == null) {
        break missingId;
      }

      id = R.id.tvBatActivationTitle;
      AppCompatTextView tvBatActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatActivationTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrongly typed root surfaces as
      // ClassCastException rather than as a missing-view error.
      return new DialogBatActivationPublicityBinding((RelativeLayout) rootView, imgBatActivtionBg,
          tvBatActivationConfirm, tvBatActivationContent, tvBatActivationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_global_hor layout, rooted at a PercentRelativeLayout, in typed fields for its
 * five required children. inflate builds the view tree and delegates to bind. bind checks the
 * children by id in a fixed order and either returns a fully filled holder or throws, so a
 * returned instance never holds a null child field.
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

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class FragmentGlobalHorBinding implements ViewBinding {
  /**
   * Only the root is private; the child fields are public final and are set once by the
   * constructor.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView closeGb;

  @NonNull
  public final ImageView globalAdd;

  @NonNull
  public final RelativeLayout globalCalibLay;

  @NonNull
  public final ImageView globalDes;

  @NonNull
  public final TextView videoBitValue;

  /**
   * Private, so instances come only from bind, after every child argument has been found.
   */
  private FragmentGlobalHorBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView closeGb, @NonNull ImageView globalAdd,
      @NonNull RelativeLayout globalCalibLay, @NonNull ImageView globalDes,
      @NonNull TextView videoBitValue) {
    this.rootView = rootView;
    this.closeGb = closeGb;
    this.globalAdd = globalAdd;
    this.globalCalibLay = globalCalibLay;
    this.globalDes = globalDes;
    this.videoBitValue = videoBitValue;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind; attaching happens
    // only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_global_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalHorBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.closeGb;
      ImageView closeGb = ViewBindings.findChildViewById(rootView, id);
      if (closeGb == null) {
        break missingId;
      }

      id = R.id.globalAdd;
      ImageView globalAdd = ViewBindings.findChildViewById(rootView, id);
      if (globalAdd == null) {
        break missingId;
      }

      id = R.id.globalCalibLay;
      // The lookup casts to RelativeLayout, so a view of another class at this id raises
      // ClassCastException instead of taking the missing-view path.
      RelativeLayout globalCalibLay = ViewBindings.findChildViewById(rootView, id);
      if (globalCalibLay == null) {
        break missingId;
      }

      id = R.id.globalDes;
      ImageView globalDes = ViewBindings.findChildViewById(rootView, id);
      if (globalDes == null) {
        break missingId;
      }

      id = R.id.videoBitValue;
      TextView videoBitValue = ViewBindings.findChildViewById(rootView, id);
      if (videoBitValue == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root cast is the last check that can fail.
      return new FragmentGlobalHorBinding((PercentRelativeLayout) rootView, closeGb, globalAdd,
          globalCalibLay, globalDes, videoBitValue);
    }
    // id is the first id in the order above whose lookup returned null, converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

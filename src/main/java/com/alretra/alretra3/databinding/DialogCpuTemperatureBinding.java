/*
 * Gives callers direct typed access to the child views of the dialog_cpu_temperature layout
 * without their own findViewById calls. Either inflate method builds the view tree from that
 * layout and passes its root to bind. bind looks up fourteen children in a fixed order and calls
 * the private constructor only when every one is found, so a finished binding never holds a null
 * field. At the first absent id it stops and throws a NullPointerException that names that id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from; inflating again yields a separate object.
 */
public final class DialogCpuTemperatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBatteryTemperatureBottomLine;

  @NonNull
  public final ImageView imgBatteryTemperatureLable;

  @NonNull
  public final ImageView imgBatteryTemperatureTopLine;

  @NonNull
  public final ImageView imgCpuTemperatureBack;

  @NonNull
  public final RelativeLayout rlBatteryTemperatureRoot;

  @NonNull
  public final RelativeLayout rlCpuTemperatureRoot;

  /**
   * Held as the library's SmartRefreshLayout type so callers can use its own methods directly;
   * bind throws ClassCastException if the view under this id has another class.
   */
  @NonNull
  public final SmartRefreshLayout srlCpuTemperature;

  @NonNull
  public final TextView tvBatteryTemperature;

  @NonNull
  public final TextView tvBatteryTemperatureTitle;

  @NonNull
  public final TextView tvBatteryTemperatureUnit;

  @NonNull
  public final TextView tvCpuTemperature;

  @NonNull
  public final TextView tvCpuTemperatureTitle;

  @NonNull
  public final TextView tvCpuTemperatureUnit;

  /**
   * Typed as plain View, so a view of any class under this id passes without a cast failure.
   */
  @NonNull
  public final View vCpuTemperatureLine;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * for null.
   */
  private DialogCpuTemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBatteryTemperatureBottomLine,
      @NonNull ImageView imgBatteryTemperatureLable, @NonNull ImageView imgBatteryTemperatureTopLine,
      @NonNull ImageView imgCpuTemperatureBack, @NonNull RelativeLayout rlBatteryTemperatureRoot,
      @NonNull RelativeLayout rlCpuTemperatureRoot, @NonNull SmartRefreshLayout srlCpuTemperature,
      @NonNull TextView tvBatteryTemperature, @NonNull TextView tvBatteryTemperatureTitle,
      @NonNull TextView tvBatteryTemperatureUnit, @NonNull TextView tvCpuTemperature,
      @NonNull TextView tvCpuTemperatureTitle, @NonNull TextView tvCpuTemperatureUnit,
      @NonNull View vCpuTemperatureLine) {
    this.rootView = rootView;
    this.imgBatteryTemperatureBottomLine = imgBatteryTemperatureBottomLine;
    this.imgBatteryTemperatureLable = imgBatteryTemperatureLable;
    this.imgBatteryTemperatureTopLine = imgBatteryTemperatureTopLine;
    this.imgCpuTemperatureBack = imgCpuTemperatureBack;
    this.rlBatteryTemperatureRoot = rlBatteryTemperatureRoot;
    this.rlCpuTemperatureRoot = rlCpuTemperatureRoot;
    this.srlCpuTemperature = srlCpuTemperature;
    this.tvBatteryTemperature = tvBatteryTemperature;
    this.tvBatteryTemperatureTitle = tvBatteryTemperatureTitle;
    this.tvBatteryTemperatureUnit = tvBatteryTemperatureUnit;
    this.tvCpuTemperature = tvCpuTemperature;
    this.tvCpuTemperatureTitle = tvCpuTemperatureTitle;
    this.tvCpuTemperatureUnit = tvCpuTemperatureUnit;
    this.vCpuTemperatureLine = vCpuTemperatureLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpuTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container; use the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpuTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the call
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_cpu_temperature, parent, false);
    // Attaching by hand keeps root pointing at the layout root; a true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpuTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below, and the success
    // path returns from inside it; the label and the later String share a name without clashing
    // because Java keeps labels in a separate namespace.
    missingId: {
      // When several ids are absent, only the first one reached in this sequence is named in the
      // error.
      id = R.id.imgBatteryTemperatureBottomLine;
      // findChildViewById is generic, so its result is cast to ImageView on assignment, and a view
      // of another class fails with ClassCastException.
      ImageView imgBatteryTemperatureBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryTemperatureBottomLine == null) {
        break missingId;
      }

      id = R.id.imgBatteryTemperatureLable;
      ImageView imgBatteryTemperatureLable = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryTemperatureLable == null) {
        break missingId;
      }

      id = R.id.imgBatteryTemperatureTopLine;
      ImageView imgBatteryTemperatureTopLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryTemperatureTopLine == null) {
        break missingId;
      }

      id = R.id.imgCpuTemperatureBack;
      ImageView imgCpuTemperatureBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCpuTemperatureBack == null) {
        break missingId;
      }

      id = R.id.rlBatteryTemperatureRoot;
      RelativeLayout rlBatteryTemperatureRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryTemperatureRoot == null) {
        break missingId;
      }

      id = R.id.rlCpuTemperatureRoot;
      RelativeLayout rlCpuTemperatureRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCpuTemperatureRoot == null) {
        break missingId;
      }

      id = R.id.srlCpuTemperature;
      SmartRefreshLayout srlCpuTemperature = ViewBindings.findChildViewById(rootView, id);
      if (srlCpuTemperature == null) {
        break missingId;
      }

      id = R.id.tvBatteryTemperature;
      TextView tvBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTemperature == null) {
        break missingId;
      }

      id = R.id.tvBatteryTemperatureTitle;
      TextView tvBatteryTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tvBatteryTemperatureUnit;
      TextView tvBatteryTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tvCpuTemperature;
      TextView tvCpuTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemperature == null) {
        break missingId;
      }

      id = R.id.tvCpuTemperatureTitle;
      TextView tvCpuTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tvCpuTemperatureUnit;
      TextView tvCpuTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.vCpuTemperatureLine;
      View vCpuTemperatureLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpuTemperatureLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new DialogCpuTemperatureBinding((RelativeLayout) rootView,
          imgBatteryTemperatureBottomLine, imgBatteryTemperatureLable, imgBatteryTemperatureTopLine,
          imgCpuTemperatureBack, rlBatteryTemperatureRoot, rlCpuTemperatureRoot, srlCpuTemperature,
          tvBatteryTemperature, tvBatteryTemperatureTitle, tvBatteryTemperatureUnit,
          tvCpuTemperature, tvCpuTemperatureTitle, tvCpuTemperatureUnit, vCpuTemperatureLine);
    }
    // id still holds the value set just before the failed lookup, so this turns exactly that id
    // into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

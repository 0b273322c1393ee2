/*
 * Binds the views of the dialog_mode_line layout to typed final fields: four IndicatorSeekBars,
 * TextViews, a ScrollView, layouts and an ImageView. Both inflate overloads produce the layout
 * root and pass it to bind. bind finds each child by id in field order and throws a
 * NullPointerException for the first absent one; if all are found, the private constructor stores
 * them. The root PercentRelativeLayout is reachable through getRoot and, as the same object,
 * through mainLineModeLay.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

public final class DialogModeLineBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; getRoot returns it typed as PercentRelativeLayout rather than
   * View.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final IndicatorSeekBar lineArticle;

  @NonNull
  public final IndicatorSeekBar lineDistance;

  @NonNull
  public final IndicatorSeekBar lineHeight;

  @NonNull
  public final PercentLinearLayout lineScroll;

  @NonNull
  public final IndicatorSeekBar lineSpeed;

  @NonNull
  public final ScrollView mScreollView;

  /**
   * Set from the root view itself, not from a lookup, so it is the same instance as rootView.
   */
  @NonNull
  public final PercentRelativeLayout mainLineModeLay;

  @NonNull
  public final AppCompatTextView maxSpeedText;

  @NonNull
  public final PercentLinearLayout rootLineModeLay;

  @NonNull
  public final TextView showArticle;

  @NonNull
  public final TextView showDistance;

  @NonNull
  public final TextView showHeight;

  @NonNull
  public final AppCompatTextView showLine;

  @NonNull
  public final TextView showSpeed;

  @NonNull
  public final ImageView shutdown;

  private DialogModeLineBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull IndicatorSeekBar lineArticle, @NonNull IndicatorSeekBar lineDistance,
      @NonNull IndicatorSeekBar lineHeight, @NonNull PercentLinearLayout lineScroll,
      @NonNull IndicatorSeekBar lineSpeed, @NonNull ScrollView mScreollView,
      @NonNull PercentRelativeLayout mainLineModeLay, @NonNull AppCompatTextView maxSpeedText,
      @NonNull PercentLinearLayout rootLineModeLay, @NonNull TextView showArticle,
      @NonNull TextView showDistance, @NonNull TextView showHeight,
      @NonNull AppCompatTextView showLine, @NonNull TextView showSpeed, @NonNull ImageView shutdown) {
    this.rootView = rootView;
    this.lineArticle = lineArticle;
    this.lineDistance = lineDistance;
    this.lineHeight = lineHeight;
    this.lineScroll = lineScroll;
    this.lineSpeed = lineSpeed;
    this.mScreollView = mScreollView;
    this.mainLineModeLay = mainLineModeLay;
    this.maxSpeedText = maxSpeedText;
    this.rootLineModeLay = rootLineModeLay;
    this.showArticle = showArticle;
    this.showDistance = showDistance;
    this.showHeight = showHeight;
    this.showLine = showLine;
    this.showSpeed = showSpeed;
    this.shutdown = shutdown;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the new root detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root that bind expects.
    // When attachToParent is true the root is added to parent afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_mode_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeLineBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this labeled block and the one error path below; assigning id before each
    // search keeps the last tried id available after a break. Order decides what is reported: if
    // lineSpeed and shutdown are both absent, the block stops at lineSpeed, the fifth lookup, and
    // shutdown is never searched.
    missingId: {
      id = R.id.lineArticle;
      // findChildViewById is generic, so the assignment casts the result to IndicatorSeekBar. A
      // view of another type with this id gives ClassCastException rather than null.
      IndicatorSeekBar lineArticle = ViewBindings.findChildViewById(rootView, id);
      if (lineArticle == null) {
        break missingId;
      }

      id = R.id.lineDistance;
      IndicatorSeekBar lineDistance = ViewBindings.findChildViewById(rootView, id);
      if (lineDistance == null) {
        break missingId;
      }

      id = R.id.lineHeight;
      IndicatorSeekBar lineHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineHeight == null) {
        break missingId;
      }

      id = R.id.lineScroll;
      PercentLinearLayout lineScroll = ViewBindings.findChildViewById(rootView, id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.lineSpeed;
      IndicatorSeekBar lineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeed == null) {
        break missingId;
      }

      id = R.id.mScreollView;
      ScrollView mScreollView = ViewBindings.findChildViewById(rootView, id);
      if (mScreollView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of another type throws ClassCastException here,
      // after the first six lookups have passed and before maxSpeedText is searched.
      PercentRelativeLayout mainLineModeLay = (PercentRelativeLayout) rootView;

      id = R.id.maxSpeedText;
      AppCompatTextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.rootLineModeLay;
      PercentLinearLayout rootLineModeLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLineModeLay == null) {
        break missingId;
      }

      id = R.id.showArticle;
      TextView showArticle = ViewBindings.findChildViewById(rootView, id);
      if (showArticle == null) {
        break missingId;
      }

      id = R.id.showDistance;
      TextView showDistance = ViewBindings.findChildViewById(rootView, id);
      if (showDistance == null) {
        break missingId;
      }

      id = R.id.showHeight;
      TextView showHeight = ViewBindings.findChildViewById(rootView, id);
      if (showHeight == null) {
        break missingId;
      }

      id = R.id.showLine;
      AppCompatTextView showLine = ViewBindings.findChildViewById(rootView, id);
      if (showLine == null) {
        break missingId;
      }

      id = R.id.showSpeed;
      TextView showSpeed = ViewBindings.findChildViewById(rootView, id);
      if (showSpeed == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups found a view; the fifteenth view passed in is
      // the root itself.
      return new DialogModeLineBinding((PercentRelativeLayout) rootView, lineArticle, lineDistance,
          lineHeight, lineScroll, lineSpeed, mScreollView, mainLineModeLay, maxSpeedText,
          rootLineModeLay, showArticle, showDistance, showHeight, showLine, showSpeed, shutdown);
    }
    // getResourceName gives the full name, ending in the id entry such as id/showSpeed, which the
    // message appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

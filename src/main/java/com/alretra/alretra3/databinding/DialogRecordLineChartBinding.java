/*
 * Holds typed references to the children of the R.layout.dialog_record_line_chart layout: a
 * hellocharts LineChartView, an ImageView and four TextViews under a LinearLayout root. Both
 * inflate methods end in bind. bind finds each child by id in field order and returns a holder of
 * final references, or throws naming the first id not found.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * The root is typed LinearLayout, so getRoot and the cast in bind both expect that type.
 */
public final class DialogRecordLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView graphSpinners;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the chart view is exposed here. No data or axes are set on it in this class.
   */
  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private DialogRecordLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView graphSpinners, @NonNull ImageView ivClose,
      @NonNull LineChartView lineChart, @NonNull TextView tvMsgNum, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.graphSpinners = graphSpinners;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.tvMsgNum = tvMsgNum;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens only in the branch below, which needs
    // a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_record_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogRecordLineChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.graphSpinners;
      TextView graphSpinners = ViewBindings.findChildViewById(rootView, id);
      if (graphSpinners == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The assignment type drives the cast inside findChildViewById, so a view with this id that
      // is not a LineChartView throws ClassCastException here.
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all six lookups succeed. A root of another type
      // throws ClassCastException at this point.
      return new DialogRecordLineChartBinding((LinearLayout) rootView, graphSpinners, ivClose,
          lineChart, tvMsgNum, tvStartTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if graphSpinners, ivClose and lineChart are found but tvMsgNum is not, id was last
    // set to R.id.tvMsgNum and the message ends in id/tvMsgNum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

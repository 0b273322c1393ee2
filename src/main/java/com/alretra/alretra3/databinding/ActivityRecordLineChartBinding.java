/*
 * Binds the chart screen's layout to typed fields. Either inflate overload builds the tree from
 * activity_record_line_chart and hands its root to bind, which finds the LineChartView and the
 * NormalTitleBar by id and stores them with the root LinearLayout. Calling bind alone on an
 * already inflated tree is also a complete entry point. The fields are final, so a binding always
 * points at the views found when it was built.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 曲线显示
 */
public final class ActivityRecordLineChartBinding implements ViewBinding {
    /**
     * Same object that getRoot returns, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineChartView lineChart;

    @NonNull
    public final NormalTitleBar ntbEquipment;

    private ActivityRecordLineChartBinding(@NonNull LinearLayout rootView,
            @NonNull LineChartView lineChart, @NonNull NormalTitleBar ntbEquipment) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.ntbEquipment = ntbEquipment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordLineChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordLineChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it, and attaching is
        // left to the next step. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_record_line_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordLineChartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order, and id is set before each one. A break therefore carries the
        // id that failed, and when several views are missing the first one in this order is
        // reported.
        missingId: {
            id = R.id.line_chart;
            LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.ntbEquipment;
            NormalTitleBar ntbEquipment = ViewBindings.findChildViewById(rootView, id);
            if (ntbEquipment == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. A root that is not a LinearLayout fails here
            // with ClassCastException instead of the missing-view message.
            return new ActivityRecordLineChartBinding((LinearLayout) rootView, lineChart,
                    ntbEquipment);
        }
        // getResourceName gives the package:type/entry form, so a missing title bar yields a
        // message ending in :id/ntbEquipment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

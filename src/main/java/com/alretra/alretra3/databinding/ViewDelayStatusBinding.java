/*
 * Binds the view_delay_status layout: a LinearLayout root holding a StrokeTextView, a ProgressBar,
 * an AppCompatTextView and a RelativeLayout. inflate builds the tree unattached, adds it to the
 * parent when asked and calls bind. bind finds the four children in a fixed order and throws,
 * naming the first one it cannot find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.StrokeTextView;

public final class ViewDelayStatusBinding implements ViewBinding {
    @NonNull

    private final LinearLayout rootView;
    /**
     * bind assigns this field from a generic lookup, so the view with id delayNum must be a
     * StrokeTextView or a ClassCastException follows at that assignment.
     */
    @NonNull
    public final StrokeTextView delayNum;
    @NonNull
    public final ProgressBar delayProgress;
    @NonNull
    public final AppCompatTextView delayTime;
    @NonNull
    public final RelativeLayout timeLay;

    private ViewDelayStatusBinding(@NonNull LinearLayout rootView, @NonNull StrokeTextView delayNum,
                                   @NonNull ProgressBar delayProgress, @NonNull AppCompatTextView delayTime,
                                   @NonNull RelativeLayout timeLay) {
        this.rootView = rootView;
        this.delayNum = delayNum;
        this.delayProgress = delayProgress;
        this.delayTime = delayTime;
        this.timeLay = timeLay;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDelayStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored until the caller places it in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDelayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root; attachment to a
        // non-null parent is done by hand just after.
        View root = inflater.inflate(R.layout.view_delay_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDelayStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the failing id available for the
        // message.
        missingId:
        {
            id = R.id.delayNum;
            StrokeTextView delayNum = ViewBindings.findChildViewById(rootView, id);
            if (delayNum == null) {
                break missingId;
            }
            id = R.id.delayProgress;
            ProgressBar delayProgress = ViewBindings.findChildViewById(rootView, id);
            if (delayProgress == null) {
                break missingId;
            }
            id = R.id.delayTime;
            AppCompatTextView delayTime = ViewBindings.findChildViewById(rootView, id);
            if (delayTime == null) {
                break missingId;
            }
            id = R.id.timeLay;
            RelativeLayout timeLay = ViewBindings.findChildViewById(rootView, id);
            if (timeLay == null) {
                break missingId;
            }
            // Reached only when all four children were found; the root cast fails with
            // ClassCastException for a root that is not a LinearLayout.
            return new ViewDelayStatusBinding((LinearLayout) rootView, delayNum, delayProgress, delayTime, timeLay);
        }
        // For example, if timeLay is absent, the first three lookups succeed and the message names
        // timeLay's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

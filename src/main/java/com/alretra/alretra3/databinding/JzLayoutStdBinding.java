/*
 * Holds direct references to the 29 id-named child views of the jz_layout_std layout, whose root
 * is a RelativeLayout. inflate builds the tree and calls bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all 29 are found; otherwise it throws, naming the
 * first absent id. Once built, the fields never change, and getRoot returns the view passed to
 * bind.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Final, and only bind builds an instance, so a caller can rely on every child field being
 * non-null.
 */
public final class JzLayoutStdBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot as a RelativeLayout; bind casts to this
     * type only after every child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is the child found by bind under the id of matching name, for
     * example batteryLevel from battery_level. bind returns nothing until all lookups succeed, so
     * none of these fields can be null.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ImageView batteryLevel;

    @NonNull
    public final LinearLayout batteryTimeLayout;

    @NonNull
    public final ProgressBar bottomProgress;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView downloadState;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final LinearLayout llPagerInfo;

    @NonNull
    public final LinearLayout llStartRoot;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final ImageView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvFlySchoolSource;

    @NonNull
    public final TextView tvFlySchoolTime;

    @NonNull
    public final TextView tvFlySchoolTitle;

    @NonNull
    public final TextView videoCurrentTime;

    @NonNull
    public final ImageView voideDelete;

    @NonNull
    public final ImageView voideInfo;

    /**
     * Only bind calls this, with every argument already checked non-null; the values are stored
     * without further checks.
     */
    private JzLayoutStdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
            @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
            @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity,
            @NonNull TextView current, @NonNull ImageView downloadState, @NonNull ImageView fullscreen,
            @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
            @NonNull LinearLayout llPagerInfo, @NonNull LinearLayout llStartRoot,
            @NonNull ProgressBar loading, @NonNull TextView replayText, @NonNull TextView retryBtn,
            @NonNull LinearLayout retryLayout, @NonNull ImageView start,
            @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull TextView title,
            @NonNull TextView total, @NonNull TextView tvFlySchoolSource,
            @NonNull TextView tvFlySchoolTime, @NonNull TextView tvFlySchoolTitle,
            @NonNull TextView videoCurrentTime, @NonNull ImageView voideDelete,
            @NonNull ImageView voideInfo) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.current = current;
        this.downloadState = downloadState;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.llPagerInfo = llPagerInfo;
        this.llStartRoot = llStartRoot;
        this.loading = loading;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
        this.tvFlySchoolSource = tvFlySchoolSource;
        this.tvFlySchoolTime = tvFlySchoolTime;
        this.tvFlySchoolTitle = tvFlySchoolTitle;
        this.videoCurrentTime = videoCurrentTime;
        this.voideDelete = voideDelete;
        this.voideInfo = voideInfo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JzLayoutStdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JzLayoutStdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies layout params, and the root is
        // added afterwards just on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.jz_layout_std, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // addView runs before bind. If a child is absent, the root may already be in parent when
        // the exception below is thrown.
        return bind(root);
    }

    @NonNull
    public static JzLayoutStdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // A failed check breaks out of this block, skipping the return and falling through to the
        // throw. Lookups after the first failure never run, so just one absent id is reported even
        // when several are gone.
        missingId: {
            id = R.id.back;
            // findChildViewById searches only below rootView, not rootView itself, and returns
            // null when no descendant has the id. With a root that is not a ViewGroup, this first
            // lookup is null and the message names back. The result is assigned to the declared
            // type, so a view of another class under the id throws ClassCastException instead of
            // breaking out.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.backTiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            // The id constants follow the layout's resource names (battery_level here, backTiny
            // above), not the field names. Renaming one in the layout means changing its lookup
            // here.
            id = R.id.battery_level;
            ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevel == null) {
                break missingId;
            }

            id = R.id.battery_time_layout;
            LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryTimeLayout == null) {
                break missingId;
            }

            id = R.id.bottomProgress;
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottomSeekProgress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = ViewBindings.findChildViewById(rootView, id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.downloadState;
            ImageView downloadState = ViewBindings.findChildViewById(rootView, id);
            if (downloadState == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // layoutTop is itself a RelativeLayout nested inside the root. It is a separate view
            // from the root that getRoot returns.
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.llPagerInfo;
            LinearLayout llPagerInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPagerInfo == null) {
                break missingId;
            }

            id = R.id.llStartRoot;
            LinearLayout llStartRoot = ViewBindings.findChildViewById(rootView, id);
            if (llStartRoot == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.replay_text;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surfaceContainer;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tvFlySchoolSource;
            TextView tvFlySchoolSource = ViewBindings.findChildViewById(rootView, id);
            if (tvFlySchoolSource == null) {
                break missingId;
            }

            id = R.id.tvFlySchoolTime;
            TextView tvFlySchoolTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFlySchoolTime == null) {
                break missingId;
            }

            id = R.id.tvFlySchoolTitle;
            TextView tvFlySchoolTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFlySchoolTitle == null) {
                break missingId;
            }

            id = R.id.video_current_time;
            TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            id = R.id.voideDelete;
            ImageView voideDelete = ViewBindings.findChildViewById(rootView, id);
            if (voideDelete == null) {
                break missingId;
            }

            // Last lookup; getting past this check means all 29 children were found.
            id = R.id.voideInfo;
            ImageView voideInfo = ViewBindings.findChildViewById(rootView, id);
            if (voideInfo == null) {
                break missingId;
            }

            // The root is cast only now, so a root of another class that still holds every id
            // throws ClassCastException here rather than the missing-view exception.
            return new JzLayoutStdBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
                    batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current,
                    downloadState, fullscreen, layoutBottom, layoutTop, llPagerInfo, llStartRoot,
                    loading, replayText, retryBtn, retryLayout, start, surfaceContainer, thumb,
                    title, total, tvFlySchoolSource, tvFlySchoolTime, tvFlySchoolTitle,
                    videoCurrentTime, voideDelete, voideInfo);
        }
        // Reached only through a break. For example, if back through bottomSeekProgress are found
        // but clarity is absent, id holds R.id.clarity, and getResourceName returns its
        // package:type/entry name ending in id/clarity.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see an incomplete layout as a NullPointerException whose message carries that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

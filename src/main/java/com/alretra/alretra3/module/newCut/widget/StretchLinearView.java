/*
 * Stacks a horizontal row of thumbnails (rootLin) under a frame view (blank) whose left margin the
 * user drags. The margin as a share of the row width becomes leftWeiget, and
 * getcurrentVideoPhotoDurring turns it into a start time. The single-argument addView and
 * removeAllViews are redirected to the row, so callers add and clear thumbnails while the row and
 * the frame stay in place.
 */
package com.alretra.alretra3.module.newCut.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.newCut.model.ImageBindInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One clip row of the video editor timeline: its thumbnails sit in rootLin, and blank is the
 * frame over them whose left edge can be dragged to trim the start of the clip. leftWeiget is the
 * trimmed share of the row (0..1). The index fields let undo and redo put the row back.
 */
public class StretchLinearView extends RelativeLayout {
    public LinearLayout rootLin;
    public View blank;
    public VideoPhoto currentVideoPhoto;
    public long startTime;
    public float leftWeiget;
    public float cha = Integer.MAX_VALUE;
    public int rawLeftValue;
    public int finalRightValue;
    public int oriLeft;
    public int lastX;
    public int parent_index = -1;
    public int allImage_index = -1;
    public int initCutImageList_index = -1;
    public int forWardindexCut_index = -1;
    public List<View> backupImages = new ArrayList<>();
    private float downX;
    private int downMargin;

    public StretchLinearView(Context context) {
        this(context, null);
    }

    public StretchLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootLin = new LinearLayout(context);
        rootLin.setOrientation(LinearLayout.HORIZONTAL);
        // super.addView with an index and params places rootLin and blank in this layout itself.
        // blank is added second, so it is drawn over the row.
        super.addView(rootLin, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blank = new View(context);
        super.addView(blank, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Thumbnails go into the row, not beside it.
     */
    @Override
    public void addView(View child) {
        rootLin.addView(child);
    }

    @Override
    public void removeAllViews() {
        // Clears only the thumbnails; rootLin and blank stay.
        rootLin.removeAllViews();
    }

    /**
     * The row's kept range of its clip: each thumbnail stands for 6 s (less 100 ms per row) capped
     * by what the clip has left after startTime; the trimmed share leftWeiget comes off the start.
     */
    public ImageBindInfo getcurrentVideoPhotoDurring() {
        // With 3 thumbnails the cap is 17900 ms. A 20000 ms clip with startTime 5000 has 15000
        // left, so durring is 15000, and leftWeiget 0.2 puts the kept range at 8000..20000.
        long durring = Math.min(rootLin.getChildCount() * 6000L - 100, currentVideoPhoto.getDurring() - startTime);
        return new ImageBindInfo(currentVideoPhoto, startTime + (long) (leftWeiget * durring), startTime + durring, null, null);
    }

    /**
     * Remembers the current thumbnails so a later row can be matched with this one.
     */
    public void backupImg() {
        backupImages.clear();
        for (int i = 0; i < rootLin.getChildCount(); i++) {
            backupImages.add(rootLin.getChildAt(i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LayoutParams params = (LayoutParams) blank.getLayoutParams();
        // While blank still wraps its content, the first layout with a measured row stretches it
        // from its margin to the end of the row.
        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT && rootLin.getWidth() > 0) {
            params.width = rootLin.getWidth() - params.leftMargin;
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LayoutParams params = (LayoutParams) blank.getLayoutParams();
        int full = rootLin.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downMargin = params.leftMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                if (full > 0) {
                    // The margin stays in 0..full-1, so at least 1 px of frame remains. With full
                    // 600, a start margin of 0 and a 150 px drag, the margin is 150, the width 450
                    // and leftWeiget 0.25.
                    int margin = Math.max(0, Math.min(full - 1, downMargin + (int) (event.getX() - downX)));
                    params.leftMargin = margin;
                    params.width = full - margin;
                    blank.setLayoutParams(params);
                    leftWeiget = (float) margin / full;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release within 10 px of the press counts as a click, even though the margin
                // still followed the small move.
                if (Math.abs(event.getX() - downX) < 10) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}

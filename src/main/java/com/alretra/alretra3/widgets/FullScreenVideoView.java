/*
 * A VideoView that ignores the video's own size when measuring and instead resizes itself, through
 * layout params, to fit the video's aspect ratio inside its parent, centred. setVideoPathData
 * passes the stored width and height to stretching. That method waits for a posted callback so the
 * parent's measured size is known, then picks whichever of height or width limits the fit. The
 * parent must accept RelativeLayout.LayoutParams for the centring rule to work.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;

public class FullScreenVideoView extends VideoView {

    private Context mContext;

    public FullScreenVideoView(Context context) {
        super(context);
        mContext = context;
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Takes the size straight from the specs. With EXACTLY or AT_MOST that is the spec size; with
     * UNSPECIFIED it is 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The layout change is posted, so the path is set first and the resize applies once the UI
     * thread runs the callback.
     */
    public void setVideoPathData(VideoPhoto videoPhoto) {
        int width = videoPhoto.getWidth();
        int height = videoPhoto.getHeight();
        stretching(width, height);
        super.setVideoPath(videoPhoto.getPhotoVideoPath());
    }

    // 按视频宽高比缩放并居中
    private void stretching(int w, int h) {
        // Posting lets the parent finish measuring first; before that its measured size would
        // still be 0.
        post(() -> {
            // A zero width or height from the video data leaves the layout unchanged, which also
            // avoids dividing by zero below.
            if (w == 0 || h == 0) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams;
            View parent = (View) getParent();
            float viewHeight = parent.getMeasuredHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            float viewWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Width that fills the parent height at the video's aspect ratio. E.g. a 1080-high parent
            // and a 1920x1080 video give 1920. If that is wider than the parent, the width is filled
            // instead: width 1000 gives height 562.
            int vw = (int) ((viewHeight / ((float) h * 1.0f)) * (float) w);
            // A tie with the parent width keeps the fill-height branch.
            if (vw > (int) viewWidth) {
                int vh = (int) ((viewWidth / ((float) w * 1.0f)) * (float) h);
                layoutParams = new RelativeLayout.LayoutParams((int) viewWidth, vh);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.setLayoutParams(layoutParams);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(vw, (int) viewHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.setLayoutParams(layoutParams);
            }
        });

    }
}

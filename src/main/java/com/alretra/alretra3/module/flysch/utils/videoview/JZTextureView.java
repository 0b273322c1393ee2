/*
 * Sizes a TextureView so a video keeps the right shape for its rotation and for the display type
 * in the static Jzvd.VIDEO_IMAGE_DISPLAY_TYPE. setVideoSize and setRotation store new values and
 * request layout only on a change, and the next onMeasure reads them back. onMeasure first fits
 * the video inside the measure specs keeping its ratio; type 1 stretches the video height to the
 * parent's shape before that fit, type 3 replaces the result with the raw video size, and type 2
 * scales it until it covers the parent.
 */
package com.alretra.alretra3.module.flysch.utils.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.briverel.hubsanlib.commonutils.LogX;

public class JZTextureView extends TextureView {

    /**
     * Zero means no video size yet; onMeasure then skips all ratio logic and keeps getDefaultSize,
     * which gives the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED.
     */
    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;

    public JZTextureView(Context context) {
        super(context);
    }

    public JZTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Layout is requested only when either dimension differs, so repeated calls with the same size
     * cause no extra measure pass.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (currentVideoWidth != videoWidth || currentVideoHeight != videoHeight) {
            currentVideoWidth = videoWidth;
            currentVideoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // A changed rotation needs a new layout because onMeasure swaps the width and height specs
        // for 90 and 270 degrees.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogX.e("jane.doe log Jzvd onMeasure  [" + this.hashCode() + "] ");
        // The float is truncated to int, so only whole values such as 90.0 or 270.0 trigger the
        // swaps below.
        int rotation = (int) getRotation();
        int videoWidth = currentVideoWidth;
        int videoHeight = currentVideoHeight;
        // The cast requires the parent to be a View. Its size comes from its own last measure;
        // while that is still 0, the type 1 and type 2 adjustments are skipped.
        int parentHeight = ((View) getParent()).getMeasuredHeight();
        int parentWidth = ((View) getParent()).getMeasuredWidth();
        // Type 1 example: a 1920x1080 video in a 1080x2340 parent at rotation 0 gives videoHeight
        // = 1920*2340/1080 = 4160, so the fit below takes the parent's shape.
        if (parentHeight != 0 && parentWidth != 0 && videoWidth != 0 && videoHeight != 0 && Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 1) {
            if (rotation == 90 || rotation == 270) {
                int temp = parentHeight;
                parentHeight = parentWidth;
                parentWidth = temp;
            }
            // stretch the video height to the parent's aspect ratio
            videoHeight = videoWidth * parentHeight / parentWidth;
        }
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        // A view turned by 90 or 270 degrees shows its width along the parent's height, so the
        // specs are swapped before fitting.
        if (rotation == 90 || rotation == 270) {
            width = heightMeasureSpec;
            height = widthMeasureSpec;
        }

        int widthSpecSize;
        int heightSpecSize;
        // From here the two Spec variables hold pixel sizes, not encoded specs.
        widthMeasureSpec = getDefaultSize(videoWidth, width);
        heightMeasureSpec = getDefaultSize(videoHeight, height);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(width);
            widthSpecSize = MeasureSpec.getSize(width);
            int heightSpecMode = MeasureSpec.getMode(height);
            heightSpecSize = MeasureSpec.getSize(height);

            LogX.e("jane.doe log Jzvd widthMeasureSpec  [" + MeasureSpec.toString(width) + "]");
            LogX.e("jane.doe log Jzvd heightMeasureSpec [" + MeasureSpec.toString(height) + "]");

            // Both sides exact: shrink one side to keep the video ratio, comparing cross products
            // in integers. Example: 1080x1080 box and 1920x1080 video: 1920*1080 > 1080*1080, so
            // height = 1080*1080/1920 = 607.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = widthSpecSize;
                heightMeasureSpec = heightSpecSize;
                if (videoWidth * heightMeasureSpec < widthMeasureSpec * videoHeight) {
                    widthMeasureSpec = heightMeasureSpec * videoWidth / videoHeight;
                } else if (videoWidth * heightMeasureSpec > widthMeasureSpec * videoHeight) {
                    heightMeasureSpec = widthMeasureSpec * videoHeight / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = widthSpecSize;
                heightMeasureSpec = widthSpecSize * videoHeight / videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && heightMeasureSpec > heightSpecSize) {
                    heightMeasureSpec = heightSpecSize;
                    widthMeasureSpec = heightSpecSize * videoWidth / videoHeight;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                heightMeasureSpec = heightSpecSize;
                widthMeasureSpec = heightSpecSize * videoWidth / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && widthMeasureSpec > widthSpecSize) {
                    widthMeasureSpec = widthSpecSize;
                    heightMeasureSpec = widthSpecSize * videoHeight / videoWidth;
                }
            } else {
                // No exact side: start at the video size and shrink to each AT_MOST bound, height
                // first, so the width bound applies last.
                int width2 = videoWidth;
                int height2 = videoHeight;
                if (heightSpecMode == MeasureSpec.AT_MOST && height2 > heightSpecSize) {
                    width2 = heightSpecSize * videoWidth / videoHeight;
                    height2 = heightSpecSize;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width2 > widthSpecSize) {
                    width2 = widthSpecSize;
                    height2 = widthSpecSize * videoHeight / videoWidth;
                }
                widthMeasureSpec = width2;
                heightMeasureSpec = height2;
            }
        }

        if (parentHeight != 0 && parentWidth != 0 && videoWidth != 0 && videoHeight != 0) {
            if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 3) {
                // keep the video's own size
                widthMeasureSpec = videoWidth;
                heightMeasureSpec = videoHeight;
            } else if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 2) {
                // Types 1 and 2 are exclusive branches on the same value, so the parent sizes are
                // swapped at most once.
                if (rotation == 90 || rotation == 270) {
                    int temp = parentHeight;
                    parentHeight = parentWidth;
                    parentWidth = temp;
                }

                // Type 2 makes one side equal the parent and lets the other overflow; equal ratios
                // leave the size as is. Example: fitted 1080x607 in a 1080x2340 parent: 0.5625 <
                // 2.17, so width = 2340/607*1080 = 4163 and height = 2340.
                double specAspectRatio = (double) videoHeight / (double) videoWidth;
                double displayAspectRatio = (double) parentHeight / (double) parentWidth;
                if (specAspectRatio > displayAspectRatio) {
                    // video taller than the parent, fix width
                    heightMeasureSpec = (int) ((double) parentWidth / widthMeasureSpec * heightMeasureSpec);
                    widthMeasureSpec = parentWidth;
                } else if (specAspectRatio < displayAspectRatio) {
                    // video wider than the parent, fix height
                    widthMeasureSpec = (int) ((double) parentHeight / heightMeasureSpec * widthMeasureSpec);
                    heightMeasureSpec = parentHeight;
                }
            }
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}

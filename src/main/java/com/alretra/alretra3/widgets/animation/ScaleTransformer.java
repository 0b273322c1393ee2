/*
 * Shrinks and fades ViewPager pages by distance from the centre: at position 0 both scale and
 * alpha are 1, and both fall linearly to 0.5 one page away, holding there beyond.
 */
package com.alretra.alretra3.widgets.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.5f;
    private static final float MIN_ALPHA = 0.5f;

    @Override public void transformPage(View view, float position){
        if (position<=-1){
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }else if(position<=1){
            if (position<0){
                // Example: position -0.25 gives 0.5 + 0.5 * 0.75 = 0.875 for scale, and the same
                // for alpha because its step 0.5f equals 1 - MIN_ALPHA.
                float scaleFactor = MIN_SCALE + (1-MIN_SCALE)*(1+position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                float alphaFactor = MIN_ALPHA+(position+1)*(0.5f);
                view.setAlpha(alphaFactor);

            }else {
                float scaleFactor = MIN_SCALE + (1-MIN_SCALE)*(1-position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                float alphaFactor = MIN_ALPHA+(1-position)*(0.5f);
                view.setAlpha(alphaFactor);
            }
        }else{
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }
    }

}

/*
 * Fades ViewPager pages by distance from the centre: a centred page is opaque, and alpha falls
 * linearly to 0.5 one page away and stays there further out.
 */
package com.alretra.alretra3.widgets.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaTransformer implements ViewPager.PageTransformer {

    private float MINALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {

        if(position<-1){
            page.setAlpha(MINALPHA);
        }else if(position > 1){
            page.setAlpha(MINALPHA);
        }else{
            if(position<0){
                // Example: position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75.
                float factor = MINALPHA+(position+1)*(1-MINALPHA);
                page.setAlpha(factor);
            }else{
                float factor = MINALPHA+(1-position)*(1-MINALPHA);
                page.setAlpha(factor);
            }
        }
    }
}

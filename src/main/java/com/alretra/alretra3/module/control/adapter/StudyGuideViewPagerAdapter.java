/*
 * Pages a ViewPager through a list of views the caller builds, adding each view to the container
 * when the pager needs it and removing it when the pager drops it.
 */
package com.alretra.alretra3.module.control.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class StudyGuideViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public StudyGuideViewPagerAdapter(List<View> views){
        this.views=views;
    }
    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }
}

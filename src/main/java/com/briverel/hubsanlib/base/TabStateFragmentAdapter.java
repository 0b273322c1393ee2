/*
 * Feeds ViewPager2 from a fragment list the caller owns: page N maps to list index N, and the page
 * count is the list size.
 */
package com.briverel.hubsanlib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, one page each.
 */
public class TabStateFragmentAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    public TabStateFragmentAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one, so each page gets the same fragment
        // object every time it is created.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}

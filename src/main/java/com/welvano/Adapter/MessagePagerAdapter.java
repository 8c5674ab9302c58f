package com.welvano.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments whose tab titles come from a fixed array; titles and fragments are matched
 * by index.
 */
public class MessagePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public MessagePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments, so titles needs at least as many entries as there
        // are pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Same index as fragments.get(position), so both arrays must stay in the same order.
        return titles[position];
    }
}

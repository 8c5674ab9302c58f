package com.welvano.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments with a text title per page, for a TabLayout set up with the pager. Titles
 * and fragments are matched by index.
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TabViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragmentList, so titleList must hold at least as many titles, in
        // the same order.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Read from the list on every call, so changes to titleList appear the next time the
        // titles are read.
        return titleList.get(position);
    }
}

/*
 * Supplies MyCrowdsourcingProjectActivity's ViewPager with one CrowdsourcingListFragment for each
 * CrowdsourcingTabType in the given list. The fragments differ only by the integer "type" argument
 * in their Bundle. getCount follows the list size and is zero for a null list.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class MyCrowdsourcingPagerAdapter extends FragmentStatePagerAdapter {
    final MyCrowdsourcingProjectActivity activity;
    private List<CrowdsourcingTabType> types;
    private ViewPager pager;

    public MyCrowdsourcingPagerAdapter(MyCrowdsourcingProjectActivity activity, FragmentManager fm, List types, ViewPager container) {
        super(fm);
        this.activity = activity;
        this.types = types;
        this.pager = container;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        // support sets type 1; every other value, which here means send, sets type 0.
        if (types.get(position) == CrowdsourcingTabType.support) {
            fragment = new CrowdsourcingListFragment();
            bundle.putInt("type", 1);
        } else {
            fragment = new CrowdsourcingListFragment();
            bundle.putInt("type", 0);
        }
        // Arguments are set before the fragment is returned, so they are in place before the pager
        // attaches it.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }
}

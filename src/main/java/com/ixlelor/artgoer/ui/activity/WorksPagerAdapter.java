/*
 * Supplies one WorkDetailFragment per work to a ViewPager, creating each one from its index and
 * the ExhibitWorkVoModel at that position. As a FragmentStatePagerAdapter, it saves the state of
 * off-screen fragments and drops them. The list is held by reference, so changes to it appear
 * after notifyDataSetChanged.
 */
package com.ixlelor.artgoer.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.fragment.WorkDetailFragment;

import java.util.List;

public class WorksPagerAdapter extends FragmentStatePagerAdapter {

    private List<?> items;
    private ViewPager viewPager;

    public WorksPagerAdapter(final FragmentManager fm, final List<?> items, final ViewPager viewPager) {
        super(fm);
        this.items = items;
        this.viewPager = viewPager;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        this.viewPager.getAdapter().notifyDataSetChanged();
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero pages.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // Every item must be an ExhibitWorkVoModel; any other element type throws
        // ClassCastException here.
        return WorkDetailFragment.newInstance(position, (ExhibitWorkVoModel) this.items.get(position));
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return super.instantiateItem(container, position);
    }
}

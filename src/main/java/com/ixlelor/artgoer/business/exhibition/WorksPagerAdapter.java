/*
 * Feeds the works list ViewPager with one new ExhibitWorksFragment per SortType entry, created
 * whenever the pager asks for a page. A most_hot entry gets the sortType argument 1, and any other
 * entry gets 2. As a state pager adapter, it lets the fragment manager destroy pages the pager
 * drops while keeping their saved state.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

/**
 * 作品列表分页适配器
 */
public class WorksPagerAdapter extends FragmentStatePagerAdapter {

    public WorksPagerAdapter(WorksListActivity activity, FragmentManager fm, List<SortType> sortTypes, ViewPager viewPager) {
        super(fm);
        this.activity = activity;
        this.sortTypes = sortTypes;
        this.viewPager = viewPager;
    }

    final WorksListActivity activity;

    private ViewPager viewPager;

    private List<SortType> sortTypes;

    /**
     * 获取分页数量
     */
    @Override
    public int getCount() {
        // A null list yields zero pages.
        return sortTypes == null ? 0 : sortTypes.size();
    }

    /**
     * 每个Fragment就是一个分页
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Example: [most_hot, most_new] gives argument 1 at position 0 and 2 at position 1;
        // arguments are fixed when the fragment is created.
        if (sortTypes.get(position) == SortType.most_hot) {
            fragment = new ExhibitWorksFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("sortType", 1);
            fragment.setArguments(arguments);
        } else {
            fragment = new ExhibitWorksFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("sortType", 2);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Delegates unchanged to the base state-saving behavior.
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object=super.instantiateItem(container, position);
        return object;
    }
}

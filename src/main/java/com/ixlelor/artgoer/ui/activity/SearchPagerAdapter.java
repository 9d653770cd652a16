/*
 * Supplies the search screen's pages from a list of ArtistCategory values, one page per entry. The
 * display category gets a DisplayListFragment. Every other category gets a CategoryListFragment
 * built from the category and its position. As a FragmentStatePagerAdapter it creates fragments on
 * demand and destroys off-screen ones, keeping only their saved state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixlelor.artgoer.ui.fragment.ArtistCategory;
import com.ixlelor.artgoer.ui.fragment.CategoryListFragment;
import com.ixlelor.artgoer.ui.fragment.DisplayListFragment;

import java.util.List;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read on every getCount and getItem call, so list changes take effect once the pager is
     * notified.
     */
    private List<ArtistCategory>  fragments;
    private ViewPager pager;

    public SearchPagerAdapter(FragmentManager fragmentManager,
                                  List<ArtistCategory> fragments, ViewPager viewPager) {
        super(fragmentManager);
        this.fragments = fragments;
        this.pager = viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pager.getAdapter().notifyDataSetChanged();
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, giving an empty pager instead of a crash.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; getItem runs only when the pager has no live or saved
        // fragment for that position.
        return fragments.get(position) == ArtistCategory.display ? DisplayListFragment.newInstance() : CategoryListFragment.newInstance(fragments.get(position), position, "");
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}

/*
 * Supplies one new page fragment for each entry in the tab list, choosing the fragment class by
 * the CommunityTab value at that position. The owning fragment passes the list it built in
 * initPager, so the order of that list sets the page order. A null list gives zero pages.
 */
package com.ixlelor.artgoer.business.found;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class CommunityPagerAdapter extends FragmentStatePagerAdapter {
    final FoundCommunityFragment fragment;
    private List<CommunityTab> tabTypes;
    private ViewPager viewPager;

    public CommunityPagerAdapter(FoundCommunityFragment fragment, FragmentManager fragmentManager, List<CommunityTab> tabTypes, ViewPager viewPager) {
        super(fragmentManager);
        this.fragment = fragment;
        this.tabTypes = tabTypes;
        this.viewPager = viewPager;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }

    @Override
    public int getCount() {
        return tabTypes == null ? 0 : tabTypes.size();
    }

    @Override
    public Fragment getItem(int i) {
        // tuijian_community maps to CommunityListFragment and new_community to TopicListFragment.
        // Any other value, atten_community included, maps to FollowListFragment. Each call creates
        // a fresh instance.
        return tabTypes.get(i) == CommunityTab.tuijian_community ? new CommunityListFragment() : (tabTypes.get(i) == CommunityTab.new_community ? new TopicListFragment(): new FollowListFragment());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}

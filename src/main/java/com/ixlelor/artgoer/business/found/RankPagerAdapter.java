/*
 * Creates a CollectItemListFragment for each entry in the rank type list and sets its "most_type"
 * argument from the RankType value at that position. Page order follows the list the activity
 * passes in, and a null list gives no pages.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class RankPagerAdapter extends FragmentStatePagerAdapter {

    final FoundMoreArtcleRankActivity activity;
    private List<RankType> tabTypes;
    private ViewPager viewPager;

    public RankPagerAdapter(FoundMoreArtcleRankActivity activity, FragmentManager fragmentManager, List<RankType> tabTypes, ViewPager viewPager) {
        super(fragmentManager);
        this.activity = activity;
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
    public Fragment getItem(int position) {
        // most_week gives most_type 0, most_mou gives 1, and any other value, most_tol included,
        // gives 2. Every call builds a new fragment and a new bundle.
        if (tabTypes.get(position) == RankType.most_week) {

            CollectItemListFragment instance = new CollectItemListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("most_type", 0);
            // Arguments are set before the fragment is returned, so they are already there when
            // the fragment reads them.
            instance.setArguments(bundle);

            return instance;
        } else if (tabTypes.get(position) == RankType.most_mou) {

            CollectItemListFragment instance = new CollectItemListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("most_type", 1);
            instance.setArguments(bundle);

            return instance;
        } else {

            CollectItemListFragment instance = new CollectItemListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("most_type", 2);
            instance.setArguments(bundle);

            return instance;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}

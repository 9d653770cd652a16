/*
 * Creates one TopicMostFragment for each entry in the sort type list and sets its "most_type"
 * argument from the SpeakSortType at that position. The list order sets the page order.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class SpeakPagerAdapter extends FragmentStatePagerAdapter {

    final FoundMoreSpeakActivity activity;
    private List<SpeakSortType> tabTypes;
    private ViewPager viewPager;

    public SpeakPagerAdapter(FoundMoreSpeakActivity activity, FragmentManager fragmentManager, List<SpeakSortType> tabTypes, ViewPager viewPager) {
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
        // A null list gives an empty pager rather than a crash.
        return tabTypes == null ? 0 : tabTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // most_hot gives most_type 0, and any other value, most_new included, gives 1. Each call
        // builds a new fragment and a new bundle.
        if (tabTypes.get(position) == SpeakSortType.most_hot) {

            TopicMostFragment instance = new TopicMostFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("most_type", 0);
            instance.setArguments(bundle);

            return instance;
        } else {

            TopicMostFragment instance = new TopicMostFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("most_type", 1);
            instance.setArguments(bundle);

            return instance;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}

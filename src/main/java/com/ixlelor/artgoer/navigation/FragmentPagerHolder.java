/*
 * Holds an activity's fragment list and map. On construction it puts the first fragment into the
 * given container.
 */
package com.ixlelor.artgoer.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;
import java.util.Map;

/**
 * Fragment导航
 */
public class FragmentPagerHolder {

    private FragmentActivity activity;
    private List<Fragment> fragments;
    private int containerId;
    public Map<String,Fragment> fragmentMap;


    public FragmentPagerHolder(FragmentActivity activity,List<Fragment> fragments, Map<String,Fragment> fragmentMap, int containerId) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        this.fragmentMap=fragmentMap;

        FragmentManager manager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The list must be non-empty, since get(0) throws otherwise. commit schedules the
        // transaction rather than running it immediately.
        transaction.add(containerId, fragments.get(0));
        transaction.commit();
    }
}

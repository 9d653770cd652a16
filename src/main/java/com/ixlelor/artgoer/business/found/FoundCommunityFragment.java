/*
 * Builds the community screen from three parts: a three-page ViewPager fed by
 * CommunityPagerAdapter, three radio buttons that select pages, and two image buttons that open
 * the tag list and the send-topic screen. Radio clicks move the pager through the tab listener
 * classes. onPageSelected then checks the radio that matches the new page, so a swipe and a click
 * leave the same radio checked. The tabTypes list built in initPager fixes the page order, and
 * both the adapter and onPageSelected read it. Analytics page-start and page-end events bracket
 * each resume and pause.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class FoundCommunityFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private ImageView tagListView;
    private ImageView tagSendView;
    private RadioButton tuijianRadio, organRadio, attentRadio;
    /**
     * Package-visible so the tab click listeners can call setCurrentItem on it.
     */
    ViewPager viewPager;
    private List<CommunityTab> tabTypes;
    private CommunityPagerAdapter tabAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.act_more_speak, null, false);
        // initViews must run first, because bindTabListeners reads the radio buttons that it
        // assigns.
        initViews();
        bindTabListeners();
        return rootView;
    }

    private void initViews() {
        tagListView = (ImageView) rootView.findViewById(R.id.image_tag_list);
        tagSendView = (ImageView) rootView.findViewById(R.id.image_tag_send);
        tuijianRadio = (RadioButton) rootView.findViewById(R.id.tuijian_community);
        organRadio = (RadioButton) rootView.findViewById(R.id.radio_organ);
        attentRadio = (RadioButton) rootView.findViewById(R.id.attent_community);
        viewPager = (ViewPager) rootView.findViewById(R.id.myviewpager);
        // With only three pages, a limit of 3 keeps every page alive once it has been created,
        // instead of dropping pages far from the current one.
        viewPager.setOffscreenPageLimit(3);
        tagListView.setVisibility(View.GONE);
        tagListView.setOnClickListener(new ImageTagListClickListener(this));
        tagSendView.setOnClickListener(new ImageTagSendClickListener(this));
        initPager();
    }

    private void bindTabListeners() {
        tuijianRadio.setOnClickListener(new TuijianTabClickListener(this));
        organRadio.setOnClickListener(new NewCommunityTabClickListener(this));
        attentRadio.setOnClickListener(new AttentCommunityTabClickListener(this));
    }


    private void initPager() {
        tabTypes = new ArrayList<CommunityTab>();
        tabTypes.add(CommunityTab.tuijian_community);
        tabTypes.add(CommunityTab.new_community);
        tabTypes.add(CommunityTab.atten_community);

        // The adapter gets this same list, so indexes 0, 1 and 2 mean the same tab in the adapter,
        // in the click listeners and in onPageSelected.
        tabAdapter = new CommunityPagerAdapter(this, activity.getSupportFragmentManager(), tabTypes, viewPager);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Checks the radio for the selected page. Selecting page 1 or 2 also logs an analytics
        // event, while page 0 logs none.
        if (tabTypes.get(position) == CommunityTab.tuijian_community) {
            tuijianRadio.setChecked(true);
        } else if (tabTypes.get(position) == CommunityTab.new_community) {
            organRadio.setChecked(true);
            AnalyticsUtil.onEventByResId(activity, R.string.um3_4_0_baidu_click_41);
        } else if (tabTypes.get(position) == CommunityTab.atten_community) {
            attentRadio.setChecked(true);
            AnalyticsUtil.onEventByResId(activity, R.string.um3_4_0_baidu_click_42);
        }
    }
    @Override
    public void onPause(){
        super.onPause();
        AnalyticsUtil.onPageEnd(activity, "社区");
    }
    @Override
    public void onResume(){
        super.onResume();
        AnalyticsUtil.onPageStart(activity, "社区");
    }
}

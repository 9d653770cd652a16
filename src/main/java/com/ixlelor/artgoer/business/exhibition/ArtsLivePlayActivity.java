/*
 * Hosts a two-page pager of live and video content under a MagicIndicator tab strip. onCreate
 * finds the views, builds the play types and pager adapter, then builds the indicator and binds it
 * to the pager. titles and liveTypes are filled in the same order, so each title matches the page
 * at the same index.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.CustomViewPager;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 直播 视频 TAB
 */
public class ArtsLivePlayActivity extends BaseArtActivity {

    CustomViewPager viewPager;
    private ImageView backImage;
    private ArtsLivePlayPagerAdapter pagerAdapter;
    /**
     * One PlayType per pager page, in tab order; handed to ArtsLivePlayPagerAdapter.
     */
    private List<PlayType> liveTypes;

    /**
     * Null until onCreate; holds the tab text in the same order as liveTypes.
     */
    List<String> titles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_topic_tab);

        titles = new ArrayList<>();
        initViews();
        initTabs();
        initIndicator();

    }

    private void initIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Applies a 20 dp value through setMargeLeft, in addition to the left padding set below.
        commonNavigator.setMargeLeft(DisplayUtil.dp2px(this, 20));
        // Left padding is half the screen width minus 135 dp, as in the artist tab screen.
        commonNavigator.setLeftPadding(DisplayUtil.getScreenWidth(this) / 2 - DisplayUtil.dp2px(this, 135));
        commonNavigator.setAdapter(new ArtsLivePlayTitleAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        magicIndicator.setNavigator(commonNavigator);

        // Keeps the tab strip selection in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initViews() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(Color.WHITE);
        backImage = (ImageView) findViewById(R.id.image_back);

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // With only two pages, a limit of 3 keeps both pages created.
        viewPager.setOffscreenPageLimit(3);
        titleBar.setTitle("艺术家");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtsLivePlayBackClickListener(this));

        // The title bar stays hidden, and backImage serves as the back control.
        titleBar.setVisibility(View.GONE);

        backImage.setOnClickListener(new ArtsLivePlayCloseListener(this));
    }

    private void initTabs() {
        liveTypes = new ArrayList<>();
        liveTypes.add(PlayType.play_live);
        liveTypes.add(PlayType.play_video);

        titles.add("直播");
        titles.add("视频");
        pagerAdapter = new ArtsLivePlayPagerAdapter(this, getSupportFragmentManager(), liveTypes, viewPager);
        viewPager.setAdapter(pagerAdapter);

        // Opens on the live tab.
        viewPager.setCurrentItem(0);
    }

}

/*
 * Hosts a three-page artist pager (recommended, ranking, newest) under a MagicIndicator tab strip.
 * onCreate finds the views first, then builds the page types and pager adapter, and only then
 * builds the indicator and binds it to the pager, so the binding sees an adapter already in place.
 * titles and rankTypes are filled in the same order, so index i of each refers to the same tab.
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
 * 艺术家RankTab
 */
public class ArtsListActivity extends BaseArtActivity {

    /**
     * One ArtistSortType per pager page, in tab order; handed to ArtsListPagerAdapter.
     */
    private List<ArtistSortType> rankTypes;

    CustomViewPager viewPager;
    private ArtsListPagerAdapter pagerAdapter;

    private ImageView backImage;

    /**
     * Null until onCreate; holds the tab text in the same order as rankTypes.
     */
    List<String> titles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_topic_tab);

        titles = new ArrayList<>();
        initViews();
        initExtras();
        initTabs();
        initIndicator();
    }

    private void initIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Left padding is half the screen width minus 135 dp. For a 1080 px screen where 135 dp is
        // 405 px, that gives 540 − 405 = 135 px.
        commonNavigator.setLeftPadding(DisplayUtil.getScreenWidth(this) / 2 - DisplayUtil.dp2px(this, 135));
        commonNavigator.setAdapter(new ArtsListTitleAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        magicIndicator.setNavigator(commonNavigator);

        // Keeps the indicator's selected tab in step with the pager's current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initViews() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(Color.WHITE);
        backImage = (ImageView) findViewById(R.id.image_back);

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // A limit of 3 covers every other page of this three-page pager, so all tab pages stay
        // created.
        viewPager.setOffscreenPageLimit(3);
        titleBar.setTitle("艺术家");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtsListBackClickListener(this));

        // The title bar is hidden, and backImage is the visible back control.
        titleBar.setVisibility(View.GONE);

        backImage.setOnClickListener(new ArtsListCloseClickListener(this));
    }

    private void initExtras() {

    }

    private void initTabs() {
        rankTypes = new ArrayList<>();
        rankTypes.add(ArtistSortType.most_recomend);
        rankTypes.add(ArtistSortType.most_rank);
        rankTypes.add(ArtistSortType.most_new);

        titles.add("推荐");
        titles.add("排行");
        titles.add("最新");

        pagerAdapter = new ArtsListPagerAdapter(this, getSupportFragmentManager(), rankTypes, viewPager);
        viewPager.setAdapter(pagerAdapter);

        // Opens on the first tab, the recommended list.
        viewPager.setCurrentItem(0);
    }
}

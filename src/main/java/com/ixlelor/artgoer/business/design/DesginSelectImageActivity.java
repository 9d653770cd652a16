/*
 * Shows six category tabs over a ViewPager of artwork lists and keeps the two in step. onCreate
 * must run initViews, bindTabClicks and initPager in that order, because each step uses views or
 * lists that the one before created. A tab click moves the pager through TabClickListener. Every
 * page change, whether by swipe or by tab, lands in onPageSelected, which scrolls the tab strip
 * and checks the matching radio button. tabButtons, sortTypes and the pager's pages share one
 * index order, desgin_hot1 to desgin_hot6.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美图列表
 * 
 */
public class DesginSelectImageActivity extends BaseArtActivity implements OnPageChangeListener {

    private HorizontalScrollView tabScroller;
    private RadioGroup tabGroup;
    private RadioButton hotTab1, hotTab2, hotTab3, hotTab4, hotTab5, hotTab6;
    private List<RadioButton> tabButtons;
    ViewPager viewPager;
    /**
     * lastScrollX remembers the last strip position so scrollToTab can skip redundant scrolls;
     * tabPadding stays 0 in this class.
     */
    private int tabPadding = 0, lastScrollX = 0;

    private List<DesginHotSort> sortTypes;

    private DesginImagePagerAdapter pagerAdapter;

    /**
     * Goods class from the launching intent, 0 when absent; the pager adapter passes it into every
     * page.
     */
    final int getGoodsClass() {
        return getIntent().getIntExtra("goodsClass", 0);
    }

    private void initViews() {
    	tabButtons = new ArrayList<RadioButton>();
    	tabScroller = (HorizontalScrollView) findViewById(R.id.horizontal_line);
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        hotTab1 = (RadioButton) findViewById(R.id.desgin_hot1);
        hotTab2 = (RadioButton) findViewById(R.id.desgin_hot2);
        hotTab3 = (RadioButton) findViewById(R.id.desgin_hot3);
        hotTab4 = (RadioButton) findViewById(R.id.desgin_hot4);
        hotTab5 = (RadioButton) findViewById(R.id.desgin_hot5);
        hotTab6 = (RadioButton) findViewById(R.id.desgin_hot6);

        tabGroup = (RadioGroup) findViewById(R.id.tabs_rg1);
        
        tabButtons.add(hotTab1);
        tabButtons.add(hotTab2);
        tabButtons.add(hotTab3);
        tabButtons.add(hotTab4);
        tabButtons.add(hotTab5);
        tabButtons.add(hotTab6);
        
        titleBar.setBackgroundColor(Color.WHITE);
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        // Keeps up to two pages on each side of the current one alive, so adjacent categories are
        // not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        titleBar.setTitle("挑选美图");
        titleBar.addLeftImageView(R.drawable.btn_down, new SelectImageBackListener(this));
    }

    /**
     * Scrolls the horizontal strip so the tab's left edge sits at its start. For example, index 3
     * at left 300 with offset 0 gives scrollX 300, minus tabPadding. index must be a valid child
     * index of tabGroup.
     */
    private void scrollToTab(int index, int offset) {
        int offsetLeft = tabGroup.getChildAt(index).getLeft();
        int scrollX = offsetLeft + offset;
        if (index > 0 || offset > 0) {
            scrollX -= tabPadding;
        }

        // Skips scrollTo when the target has not changed since the last call.
        if (scrollX != lastScrollX) {
            lastScrollX = scrollX;
            tabScroller.scrollTo(scrollX, 0);
        }
    }

    private void bindTabClicks() {
    	// Each listener captures its loop index, so tab i always selects page i.
    	for(int i=0;i<tabButtons.size();i++){
    		RadioButton btn = tabButtons.get(i);
    		btn.setOnClickListener(new TabClickListener(this, i));
    	}
    }
    
    

    private void initPager() {
        sortTypes = new ArrayList<DesginHotSort>();
        sortTypes.add(DesginHotSort.desgin_hot1);
        sortTypes.add(DesginHotSort.desgin_hot2);
        sortTypes.add(DesginHotSort.desgin_hot3);
        sortTypes.add(DesginHotSort.desgin_hot4);
        sortTypes.add(DesginHotSort.desgin_hot5);
        sortTypes.add(DesginHotSort.desgin_hot6);
        pagerAdapter = new DesginImagePagerAdapter(this, getSupportFragmentManager(), sortTypes, viewPager);
        viewPager.setAdapter(pagerAdapter);
        // The activity itself receives page changes so it can keep the tabs in sync.
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the exit uses the slide-down animation instead of the default
        // one.
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_desgin_rank);
        initViews();
        bindTabClicks();
        initPager();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Scrolls the strip first, then checks the radio button whose category matches the
        // selected page.
        scrollToTab(position, 0);
        if (sortTypes.get(position) == DesginHotSort.desgin_hot1) {
            hotTab1.setChecked(true);
        } else if (sortTypes.get(position) == DesginHotSort.desgin_hot2) {
            hotTab2.setChecked(true);
        } else if (sortTypes.get(position) == DesginHotSort.desgin_hot3) {
            hotTab3.setChecked(true);
        } else if (sortTypes.get(position) == DesginHotSort.desgin_hot4) {
            hotTab4.setChecked(true);
        } else if (sortTypes.get(position) == DesginHotSort.desgin_hot5) {
            hotTab5.setChecked(true);
        }else if (sortTypes.get(position) == DesginHotSort.desgin_hot6) {
            hotTab6.setChecked(true);
        }
    }

}

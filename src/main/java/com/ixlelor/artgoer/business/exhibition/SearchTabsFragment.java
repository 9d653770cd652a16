/*
 * Search screen with a row of seven tab buttons over a ViewPager of seven result pages for one
 * tag. onCreateView reads the tag and runs initViews before bindTabClicks and initPages, which use
 * the buttons and pager it finds. Button i and page i share an index. Tapping a button moves the
 * pager through TabClickListener, and onPageSelected checks the matching button and scrolls the
 * tab strip. updateTag pushes a new tag into every page.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.ui.fragment.ArtistCategory;
import com.ixlelor.artgoer.ui.fragment.CategoryListFragment;
import com.ixlelor.artgoer.ui.fragment.DisplayListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Search home page
 */
public class SearchTabsFragment extends BaseFragment implements
        OnPageChangeListener {

    private RadioButton displayTab;

    private RadioButton organizationTab;

    private RadioButton artistTab;

    private RadioButton talentTab;

    private RadioButton workTab;

    private RadioButton articleTab;

    private RadioButton topicTab;

    private HorizontalScrollView tabScroll;

    private RadioGroup tabGroup;

    private List<RadioButton> tabButtons;

    private CategoryListFragment artistPage;

    private CategoryListFragment organizationPage;

    private CategoryListFragment talentPage;

    private DisplayListFragment displayPage;

    private ExhibitWorkListFragment workPage;

    private TopicSearchFragment topicFragment;

    private TagExhibitionFragment tabFragment;

    /**
     * Package-private so that TabClickListener can switch pages.
     */
    ViewPager pager;

    private List<Fragment> pages;

    private SearchPagerAdapter pagerAdapter;

    private int selectedIndex = 0;

    private String tag;

    /**
     * Subtracted from every tab position except the first, and nothing in this class changes it
     * from 0.
     */
    private int tabOffset = 0;

    private int scrollX = 0;

    /**
     * Scrolls the tab strip so that tab index sits at its left edge plus offsetX: for tab 3 with
     * left 300 and offset 0, the target is 300 minus tabOffset. It reads the RadioGroup child at
     * index, so the group's children must be in page order.
     */
    private void scrollTabTo(int index, int offsetX) {

        int newScroll = tabGroup.getChildAt(index).getLeft() + offsetX;

        if (index > 0 || offsetX > 0)
            newScroll -= tabOffset;

        // avoid repeat scroll
        if (newScroll != scrollX) {
            scrollX = newScroll;
            tabScroll.scrollTo(newScroll, 0);
        }
    }

    private void initViews() {

        tabButtons = new ArrayList<RadioButton>();

        tabScroll = (HorizontalScrollView) rootView
                .findViewById(R.id.horizontal_line);

        tabGroup = (RadioGroup) rootView.findViewById(R.id.tabs_rg1);

        articleTab = (RadioButton) rootView.findViewById(R.id.collect_article);

        topicTab = (RadioButton) rootView.findViewById(R.id.collect_topic);

        organizationTab = (RadioButton) rootView.findViewById(R.id.organization);

        artistTab = (RadioButton) rootView.findViewById(R.id.artist);

        talentTab = (RadioButton) rootView.findViewById(R.id.talent);

        displayTab = (RadioButton) rootView.findViewById(R.id.display);

        workTab = (RadioButton) rootView.findViewById(R.id.work);

        pager = (ViewPager) rootView.findViewById(R.id.myviewpager);

        // This order gives each button its index, which must match the page at the same index in
        // initPages.
        tabButtons.add(displayTab);
        tabButtons.add(organizationTab);
        tabButtons.add(artistTab);
        tabButtons.add(talentTab);
        tabButtons.add(workTab);
        tabButtons.add(articleTab);
        tabButtons.add(topicTab);

    }

    private void bindTabClicks() {

        // Each listener keeps its own index i, so a tap on button 4 shows page 4.
        for (int i = 0; i < tabButtons.size(); i++) {

            RadioButton btn = tabButtons.get(i);
            btn.setOnClickListener(new TabClickListener(this, i));

        }

    }

    private void initPages() {

        // One Bundle is shared by the display, work, topic and tag pages, while the category pages
        // get the tag through newInstance instead.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        pages = new ArrayList<Fragment>();

        // 展览
        displayPage = DisplayListFragment.newInstance();
        displayPage.setArguments(bundle);
        pages.add(displayPage);

        // 机构
        organizationPage = CategoryListFragment.newInstance(
                ArtistCategory.organization, 0, tag);
        pages.add(organizationPage);

        artistPage = CategoryListFragment.newInstance(ArtistCategory.artist, 0,
                tag);
        pages.add(artistPage);

        talentPage = CategoryListFragment.newInstance(ArtistCategory.talent, 0,
                tag);
        pages.add(talentPage);

        // 作品
        workPage = new ExhibitWorkListFragment();
        workPage.setArguments(bundle);
        pages.add(workPage);

        topicFragment = new TopicSearchFragment();
        topicFragment.setArguments(bundle);
        pages.add(topicFragment);

        tabFragment = new TagExhibitionFragment();
        tabFragment.setArguments(bundle);
        pages.add(tabFragment);

        pagerAdapter = new SearchPagerAdapter(this, hostActivity.getSupportFragmentManager(),
                pages, pager);

        // A limit of 7 covers all six other pages, so each page is kept once created and its views
        // stay in place for updateTag.
        pager.setOffscreenPageLimit(7);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(0);
    }

    /**
     * Must run after onCreateView, since every page field is built there. workPage.updateTag also
     * uses that page's list view, so its view must already exist.
     */
    public void updateTag(String tag) {

        this.tag = tag;
        tabFragment.setTag(tag);

        topicFragment.updateTag(tag);
        artistPage.setSearchTag(tag);
        organizationPage.setSearchTag(tag);
        talentPage.setSearchTag(tag);
        displayPage.setTag(tag);
        workPage.updateTag(tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fm_search_content, container, false);
        // The tag argument is read before initPages copies it into the pages.
        this.tag = getArguments().getString("tag");

        initViews();
        bindTabClicks();
        initPages();

        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        scrollTabTo(position, 0);

        // Only the button at position is checked here, and nothing in this loop unchecks the rest.
        for (int i = 0; i < tabButtons.size(); i++) {
            if (i == position) {
                tabButtons.get(position).setChecked(true);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

}

/*
 * Shows a user's saved items on six swipeable pages, one per CollectType, each paired with a radio
 * button. onCreate inflates the layout and then runs initViews, bindListeners and initPager in
 * that order, because each step uses fields set by the one before. initViews finds the buttons and
 * pager and sets the title. bindListeners attaches the tab clicks, and initPager builds the tab
 * list and adapter. When the user swipes, onPageSelected looks up the page's CollectType and
 * checks the matching button. The page owner comes from the otherUserId intent extra, or the
 * logged-in user if that extra is absent.
 */
package com.ixlelor.artgoer.business.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseArtActivity implements
        OnPageChangeListener {

    private RadioButton articleButton;
    private RadioButton specialButton;
    private RadioButton goodsButton;
    private RadioButton pictureButton;
    private RadioButton displayButton;
    private RadioButton styleButton;
    ViewPager viewPager;
    /**
     * Filled in initViews in the same order as tabs, so index i pairs a button with the page at
     * position i; for example, index 4 holds styleButton and tabs has work at 4.
     */
    List<RadioButton> tabButtons = new ArrayList<RadioButton>();
    private List<CollectType> tabs;
    private MyCollectPagerAdapter pagerAdapter;

    private void initViews() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        articleButton = (RadioButton) findViewById(R.id.collect_article);
        specialButton = (RadioButton) findViewById(R.id.collect_special);
        pictureButton = (RadioButton) findViewById(R.id.collect_picture);
        styleButton = (RadioButton) findViewById(R.id.collect_style);
        displayButton = (RadioButton) findViewById(R.id.collect_display);
        goodsButton = (RadioButton) findViewById(R.id.collect_goods);

        tabButtons.add(articleButton);
        tabButtons.add(specialButton);
        tabButtons.add(pictureButton);
        tabButtons.add(displayButton);
        tabButtons.add(styleButton);
        tabButtons.add(goodsButton);

        titleBar.setBackgroundColor(Color.WHITE);
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        // Keeps up to two pages on each side of the current one alive, so neighbouring fragments
        // are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);

        // The personal title needs both a login and an id match, so a logged-out visitor with no
        // otherUserId extra still gets the third-person title.
        if (UserInfoModel.getInstance().isLogin() && UserInfoModel.getInstance().getId() == getPageUserId()) {
            titleBar.setTitle("我的收藏");
        } else {
            titleBar.setTitle("TA的收藏");
        }

        titleBar.setLeftButton(R.drawable.btn_back, new MyCollectBackClickListener(this));
    }

    private void bindListeners() {

        specialButton.setOnClickListener(new MyCollectSecondTabClickListener(this));
        OnClickListener clickListener = new MyCollectTabClickListener(this);
        articleButton.setOnClickListener(clickListener);
        specialButton.setOnClickListener(clickListener);
        pictureButton.setOnClickListener(clickListener);
        styleButton.setOnClickListener(clickListener);
        displayButton.setOnClickListener(clickListener);
        goodsButton.setOnClickListener(clickListener);
    }

    private void initPager() {
        tabs = new ArrayList<CollectType>();
        tabs.add(CollectType.article); // 文章
        tabs.add(CollectType.special); // 专题
        tabs.add(CollectType.picture);
        tabs.add(CollectType.display); // 展览
        tabs.add(CollectType.work);
        tabs.add(CollectType.goods); // 商品
        // The adapter is handed the viewPager as well, so initViews must have run first or it
        // would receive null.
        pagerAdapter = new MyCollectPagerAdapter(this,
                getSupportFragmentManager(), tabs, viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
    }

    /**
     * With no extra, this falls back to the current user's id, so the screen is then the viewer's
     * own collection.
     */
    protected int getPageUserId() {
        return getIntent().getIntExtra("otherUserId",
                UserInfoModel.getInstance().getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection);
        initViews();
        bindListeners();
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

        // Matches by CollectType rather than by index. topic is never added in initPager, so its
        // branch does nothing.
        if (tabs.get(position) == CollectType.article) {
            articleButton.setChecked(true);
        } else if (tabs.get(position) == CollectType.special) {
            specialButton.setChecked(true);
        } else if (tabs.get(position) == CollectType.topic) {
            // no button for the topic tab
        } else if (tabs.get(position) == CollectType.picture) {
            pictureButton.setChecked(true);
        } else if (tabs.get(position) == CollectType.work) {
            styleButton.setChecked(true);
        } else if (tabs.get(position) == CollectType.display) {
            displayButton.setChecked(true);
        } else if (tabs.get(position) == CollectType.goods) {
            goodsButton.setChecked(true);
        }
    }


}

/*
 * Shows a user's projects on three swipeable pages, for support, like and send, each tied to a
 * radio button. onCreate inflates the layout and then calls initViews, bindListeners and initPager
 * in that order, because each needs views found by the step before. Swiping calls onPageSelected,
 * which checks the button for that page's WorkTab. The owner comes from the otherUserId intent
 * extra, or the logged-in user if that extra is absent.
 */
package com.ixlelor.artgoer.business.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class MyProjectActivity extends BaseArtActivity implements OnPageChangeListener {
	
	private RadioButton supportButton;
	private RadioButton sendButton;
	private RadioButton likeButton;
	private List<WorkTab> tabs;
	private MyProjectPagerAdapter pagerAdapter;
	ViewPager viewPager;
	
    private void initViews() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        likeButton = (RadioButton)findViewById(R.id.rab_like);
        supportButton = (RadioButton)findViewById(R.id.rab_support);
        sendButton = (RadioButton)findViewById(R.id.rab_send);
        titleBar.setBackgroundColor(Color.WHITE);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		// Three pages and a limit of three keep every page alive once it has been built.
		viewPager.setOffscreenPageLimit(3);
		
		// Personal title only when the viewer is logged in and the page's user id equals the
		// logged-in id.
		if (UserInfoModel.getInstance().isLogin() && UserInfoModel.getInstance().getId() == getPageUserId()) {
			titleBar.setTitle("我的项目");
		} else {
			titleBar.setTitle("TA的项目");
		}
		// The right-hand button is added for both one's own page and other users' pages.
		titleBar.setRightButton("发起项目", new MyProjectAddClickListener(this));
		titleBar.setLeftButton(R.drawable.btn_back, new MyProjectBackClickListener(this));
    }

	
	private void bindListeners() {
        
        likeButton.setOnClickListener(new MyProjectTab1ClickListener(this));
        supportButton.setOnClickListener(new MyProjectTab0ClickListener(this));
        sendButton.setOnClickListener(new MyProjectTab2ClickListener(this));
    }
	
	private void initPager() {
		tabs = new ArrayList<WorkTab>();
		// Positions follow this order: 0 is support, 1 is like and 2 is send, so the pager opens
		// on support.
		tabs.add(WorkTab.support);
		tabs.add(WorkTab.like); // 我赞的
		tabs.add(WorkTab.send);
		pagerAdapter = new MyProjectPagerAdapter(this,
				getSupportFragmentManager(), tabs, viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}
	
	protected int getPageUserId() {
		return getIntent().getIntExtra("otherUserId",
				UserInfoModel.getInstance().getId());
	}

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_project_user);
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

		// Matches on WorkTab rather than index; for example, page 1 is like and checks likeButton.
		if (tabs.get(position) == WorkTab.like) {
			likeButton.setChecked(true);
		} else if (tabs.get(position) == WorkTab.support) {
			supportButton.setChecked(true);
		} else if (tabs.get(position) == WorkTab.send) {
			sendButton.setChecked(true);
		} 
	}

	

}

/*
 * Shows the crowdsourcing activities a user started or joined, on two swipeable pages each tied to
 * a radio button. onCreate inflates the layout and then calls initViews, bindListeners and
 * initPager in turn; each step relies on fields set earlier. initViews sets the button labels, the
 * title and the title-bar buttons. onPageSelected checks the button for the page's tab type. The
 * owner comes from the otherUserId intent extra, or the logged-in user if that extra is absent.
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

public class MyCrowdsourcingProjectActivity extends BaseArtActivity implements OnPageChangeListener{
	
	private RadioButton supportButton;
	private RadioButton sendButton;
	private List<CrowdsourcingTabType> tabs;
	private MyCrowdsourcingPagerAdapter pagerAdapter;
	ViewPager viewPager;
	
    private void initViews() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        supportButton = (RadioButton)findViewById(R.id.rab_support);
        sendButton = (RadioButton)findViewById(R.id.rab_send);
        
        // Labels are set in code, replacing whatever text the layout defines.
        sendButton.setText("我发起的活动");
        supportButton.setText("我参与的活动");
        
        titleBar.setBackgroundColor(Color.WHITE);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		// The limit is larger than the two pages, so both stay alive once built.
		viewPager.setOffscreenPageLimit(3);
		
		// Personal title only when the viewer is logged in and the ids match; otherwise the
		// third-person title.
		if (UserInfoModel.getInstance().isLogin() && UserInfoModel.getInstance().getId() == getPageUserId()) {
			titleBar.setTitle("我的众包");
		} else {
			titleBar.setTitle("TA的众包");
		}
		// The right-hand action button is added in both branches, so it also appears on another
		// user's page.
		titleBar.setRightButton("发起", new MyCrowdsourcingCreateClickListener(this));
		titleBar.setLeftButton(R.drawable.btn_back, new MyCrowdsourcingBackClickListener(this));
    }

	
	private void bindListeners() {
		supportButton.setOnClickListener(new MyCrowdsourcingSecondTabClickListener(this));
		sendButton.setOnClickListener(new MyCrowdsourcingFirstTabClickListener(this));
    }
	
	private void initPager() {
		tabs = new ArrayList<CrowdsourcingTabType>();
		// send sits at position 0, so the pager opens on the started-activities page.
		tabs.add(CrowdsourcingTabType.send); // 发起的
		tabs.add(CrowdsourcingTabType.support); // 参与的
		pagerAdapter = new MyCrowdsourcingPagerAdapter(this,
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
        setContentView(R.layout.act_projectcrowdsourcing_user);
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

		// The lookup goes through tabs, so page 0 checks sendButton and page 1 checks
		// supportButton.
		if (tabs.get(position) == CrowdsourcingTabType.support) {
			supportButton.setChecked(true);
		} else if (tabs.get(position) == CrowdsourcingTabType.send) {
			sendButton.setChecked(true);
		} 
	}

	

}

/*
 * Shows a user's comments on three swipeable pages, for article, special and work, each tied to a
 * radio button. onCreate inflates the layout and then runs initViews, bindListeners and initPager
 * in that order, since each uses views found by the step before. On every page change,
 * onPageSelected checks the matching button and makes its label bold. The other two labels go back
 * to normal weight. The owner comes from the otherUserId intent extra, or the logged-in user if
 * that extra is absent.
 */
package com.ixlelor.artgoer.business.me;

import android.graphics.Color;
import android.graphics.Typeface;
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

public class MyCommentActivity extends BaseArtActivity implements
		OnPageChangeListener {

	private RadioButton articleButton;
	private RadioButton topicButton;
	private RadioButton workButton;
	ViewPager viewPager;
	private List<CommentType> tabs;
	private MyCommentPagerAdapter pagerAdapter;

	private void initViews() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		articleButton = (RadioButton) findViewById(R.id.collect_article);
		topicButton = (RadioButton) findViewById(R.id.collect_topic);
		workButton = (RadioButton) findViewById(R.id.collect_work);

		titleBar.setBackgroundColor(Color.WHITE);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		// With three pages and a limit of three, every page stays in memory once it has been
		// built.
		viewPager.setOffscreenPageLimit(3);

		// Shows the personal title only when the viewer is logged in and the page's user id equals
		// the logged-in id.
		if (UserInfoModel.getInstance().isLogin() && UserInfoModel.getInstance().getId() == getPageUserId()) {
			titleBar.setTitle("我的评论");
		} else {
			titleBar.setTitle("TA的评论");
		}

		titleBar.setLeftButton(R.drawable.btn_back, new MyCommentBackClickListener(this));
	}

	private void bindListeners() {

		workButton.setOnClickListener(new MyCommentThirdTabClickListener(this));
		topicButton.setOnClickListener(new MyCommentSecondTabClickListener(this));
		articleButton.setOnClickListener(new MyCommentFirstTabClickListener(this));
	}

	private void initPager() {
		tabs = new ArrayList<CommentType>();
		tabs.add(CommentType.article); // 文章
		tabs.add(CommentType.special); // 专题

		tabs.add(CommentType.work);
		// The order of tabs sets the page positions: 0 is article, 1 is special and 2 is work.
		pagerAdapter = new MyCommentPagerAdapter(this,
				getSupportFragmentManager(), tabs, viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}

	protected int getPageUserId() {
		// A missing extra yields the viewer's own id, so the page is then treated as the viewer's
		// own.
		return getIntent().getIntExtra("otherUserId",
				UserInfoModel.getInstance().getId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_comment);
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

		// The special page is paired with topicButton. Each branch bolds one label and resets the
		// other two, so only one tab looks selected.
		if (tabs.get(position) == CommentType.article) {
			articleButton.setChecked(true);

			Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
			articleButton.setTypeface(tf);
			
			Typeface tf2= Typeface.defaultFromStyle(Typeface.NORMAL);
			topicButton.setTypeface(tf2);
			
			Typeface tf3= Typeface.defaultFromStyle(Typeface.NORMAL);
			workButton.setTypeface(tf3);
			
		} else if (tabs.get(position) == CommentType.special) {
			topicButton.setChecked(true);
			
			Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
			topicButton.setTypeface(tf);
			
			Typeface tf2= Typeface.defaultFromStyle(Typeface.NORMAL);
			articleButton.setTypeface(tf2);
			
			Typeface tf3= Typeface.defaultFromStyle(Typeface.NORMAL);
			workButton.setTypeface(tf3);
		} else if (tabs.get(position) == CommentType.work) {
			workButton.setChecked(true);
			
			Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
			workButton.setTypeface(tf);
			
			Typeface tf2= Typeface.defaultFromStyle(Typeface.NORMAL);
			topicButton.setTypeface(tf2);
			
			Typeface tf3= Typeface.defaultFromStyle(Typeface.NORMAL);
			articleButton.setTypeface(tf3);
		} 
	}

}

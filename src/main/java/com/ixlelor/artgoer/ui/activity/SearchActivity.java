/*
 * Search screen with a text field and four result tabs in a ViewPager. Pressing the editor action
 * leads to performSearch, which sends the typed text as a local broadcast with action
 * "com.ixlelor.search.found" and extra "key" to any registered receiver. The tab radio buttons and
 * the pager stay in step: each radio has its own click listener, and onPageSelected checks the
 * radio that matches the page's category.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.ui.fragment.ArtistCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Activity
 */
public class SearchActivity extends BaseArtActivity implements OnPageChangeListener{
	private View backButton;
	EditText searchEditText;
	private View clearButton;
	private RadioButton organizationRadio;
	private RadioButton artistRadio;
	private RadioButton talentRadio;
	private RadioButton displayRadio;
	
	ViewPager viewPager;
	
	String keyword;
	
	/**
	 * Order sets page indexes: 0 organization, 1 artist, 2 talent, 3 display; onPageSelected maps
	 * back through this list.
	 */
	private List<ArtistCategory> tabs;
	private SearchPagerAdapter pagerAdapter;
	int tabPosition;
	boolean hasKeyword;
	
	
	private void initViews() {
		backButton = findViewById(R.id.back_button);
		searchEditText = (EditText) findViewById(R.id.search_edittext);
		clearButton = findViewById(R.id.clear_button);
		
		organizationRadio = (RadioButton) findViewById(R.id.organization);
		artistRadio = (RadioButton) findViewById(R.id.artist);
		talentRadio = (RadioButton) findViewById(R.id.talent);
		displayRadio = (RadioButton) findViewById(R.id.display);
		
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		// With four pages, a limit of 3 keeps every page alive from any position, so switching
		// tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(3);
	}

	private void initListeners() {
		backButton.setOnClickListener(new SearchBackListener(this));
		clearButton.setOnClickListener(new SearchClearListener(this));
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
		organizationRadio.setOnClickListener(new SearchFirstTabListener(this));
		// The listeners follow the tab order, so talent uses the third listener and artist the
		// second.
		talentRadio.setOnClickListener(new SearchThirdTabListener(this));
		artistRadio.setOnClickListener(new SearchSecondTabListener(this));
		displayRadio.setOnClickListener(new SearchFourthTabListener(this));
	}

	
	private void initTabs() {
		tabs = new ArrayList<ArtistCategory>();
		tabs.add(ArtistCategory.organization);
		tabs.add(ArtistCategory.artist);
		tabs.add(ArtistCategory.talent);
		tabs.add(ArtistCategory.display);
		
		// The adapter receives both the tab list and the pager.
		pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabs, viewPager);
		viewPager.setAdapter(pagerAdapter);
		// The listener is attached before selecting page 0, so the first radio state follows the
		// pager.
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}
	
	/** 执行搜索请求 */
	final void performSearch() {	
		// The raw, untrimmed text is broadcast, empty text included.
		Intent intent = new Intent();
		intent.putExtra("key", searchEditText.getText().toString());
		intent.setAction("com.ixlelor.search.found");
		sendLocalBroadcast(intent);
	}

	/** 为搜索文本框添加监听器 */
	public void addSearchTextWatcher() {
		TextWatcher tw = new SearchEmojiTextWatcher(this);
		searchEditText.addTextChangedListener(tw);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search);
		// Views must be found before listeners, the text watcher or tabs can use them.
		initViews();
		initListeners();
		addSearchTextWatcher();
		initTabs();
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// Example: position 2 is talent, so talentRadio is checked. setChecked does not fire the
		// radios' click listeners, so this does not loop back into the pager.
		if (tabs.get(position) == ArtistCategory.talent) {
			talentRadio.setChecked(true);
		} else if (tabs.get(position) == ArtistCategory.organization) {
			organizationRadio.setChecked(true);
		} else if (tabs.get(position) == ArtistCategory.artist) {
			artistRadio.setChecked(true);
		} else if (tabs.get(position) == ArtistCategory.display) {
			displayRadio.setChecked(true);
		}
	}
}

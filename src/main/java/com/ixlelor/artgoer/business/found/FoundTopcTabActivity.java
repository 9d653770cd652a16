/*
 * Shows four fixed content categories as swipeable pages with a tab indicator on top. onCreate
 * runs its steps in a set order: buildLabels creates the labels, and initTitle finds the pager and
 * wires up the back image. initPager then builds LabelPagerAdapter from the labels and adds one
 * title per tab, and initIndicator binds a MagicIndicator to the same pager. Each step reads
 * fields that the earlier steps set, so the order of these calls matters.
 */
package com.ixlelor.artgoer.business.found;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.LabelPagerAdapter;
import com.ixlelor.artgoer.common.ArtGoerCommonActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.CustomViewPager;
import com.ixlelor.artgoer.data.LableVoModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@SuppressLint("ValidFragment")
public class FoundTopcTabActivity extends ArtGoerCommonActivity {
	public List<Fragment> fragments = null;
	private ImageView backImage;
	List<LableVoModel> labels;
	/**
	 * Drives both the label loop and the title loop. The switch in buildLabels fills only indexes
	 * 0 to 3, so a larger count would add labels that keep their default values.
	 */
	public int tabCount = 4;
	private int currentItem = 0;

	private void bindLabel(int position) {
		// Skips positions that have no label, so a tabCount above the number of labels adds no
		// title for those positions.
		if (labels != null && labels.size() > position) {
			pagerAdapter.addTitle(labels.get(position).label);
		}
	}

	private void initIndicator() {
		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdapter(new TopicTabNavigatorAdapter(this));
		magicIndicator.setNavigator(commonNavigator);
		LinearLayout titleContainer = commonNavigator.getTitleContainer();
		// Dividers appear only between titles, inset by 15 dp converted to pixels.
		titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
		titleContainer.setDividerDrawable(getResources().getDrawable(
				R.drawable.simple_splitter));
		magicIndicator.setNavigator(commonNavigator);
		// Links the indicator to the pager, so swiping pages moves the indicator's selection.
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	private void readBundle() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
		}
	}

	private void buildLabels() {
		labels = new ArrayList<LableVoModel>();
		// Each pass creates one label. Pass 2, for example, gives 摄影 with id 3, so the list order
		// is the tab order.
		for (int i = 0; i < tabCount; i++) {
			LableVoModel labelVoModel = new LableVoModel();
			switch (i) {
			case 0: {
				labelVoModel.label = "艺术";
				labelVoModel.labelEn = "艺术";
				labelVoModel.id = 1;
				break;
			}
			case 1: {
				labelVoModel.label = "设计";
				labelVoModel.labelEn = "设计";
				labelVoModel.id = 2;
				break;
			}
			case 2: {
				labelVoModel.label = "摄影";
				labelVoModel.labelEn = "摄影";
				labelVoModel.id = 3;
				break;
			}
			case 3: {
				labelVoModel.label = "生活";
				labelVoModel.labelEn = "生活";
				labelVoModel.id = 4;
				break;
			}
			}

			labels.add(labelVoModel);
		}
	}

	/**
	 * 初始化title，
	 */
	private void initTitle() {
		fragments = new ArrayList<Fragment>();
		backImage = (ImageView) findViewById(R.id.image_back);
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("悦读");
		titleBar.setLeftButton(R.drawable.btn_back, new TopicTabCloseListener(this));
		// The title bar is hidden, so the back image below is the visible way out.
		titleBar.setVisibility(View.GONE);
		backImage.setOnClickListener(new TopicTabBackListener(this));
	}

	private void initPager() {
		pagerAdapter = new LabelPagerAdapter(getSupportFragmentManager(),
				labels);

		for (int i = 0; i < tabCount; i++) {
			bindLabel(i);
		}

		// Keeps up to two pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentItem);
	}

	/**
	 * Set in initTitle and used by initPager and initIndicator.
	 */
	CustomViewPager viewPager;
	private LabelPagerAdapter pagerAdapter;
	private int initialTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_topic_tab);
		readBundle();
		buildLabels();
		initTitle();
		initPager();
		initIndicator();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	
	@Override
	public void onPause() {
		super.onPause();
	}


}

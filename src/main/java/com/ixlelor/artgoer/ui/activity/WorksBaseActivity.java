/*
 * Base for the full-screen work screens. onCreate sets the view-pager layout, copies the works
 * list left in the application's "workslist" extra into a fresh worksList, sets up a transparent
 * title bar and finds the ViewPager. Subclasses must call super.onCreate before they use worksList
 * or viewPager.
 */
package com.ixlelor.artgoer.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @description:作品大图显示基类
 *
 */
public class WorksBaseActivity extends BaseArtActivity {

	protected List<ExhibitWorkVoModel> worksList;
	protected List<ExhibitWorkVoModel> cachedWorks;

	protected WorksPagerAdapter pagerAdapter;


	public ViewPager viewPager;

	protected void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(null);
		titleBar.setBackButton(R.drawable.btn_back_white,
			new WorksBaseBackClickListener(this));
		// A transparent title bar overlays the image.
		titleBar.setBackgroundColor(Color.TRANSPARENT);
		titleBar.getBackButton().setBackgroundColor(Color.TRANSPARENT);
		titleBar.getRightTitleButton().setBackgroundColor(Color.TRANSPARENT);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_viewpager);
		cachedWorks = (List<ExhibitWorkVoModel>) ArtGoerApplication
			.getInstance().getExtra("workslist");
		worksList = new ArrayList<ExhibitWorkVoModel>();
		// A missing extra leaves worksList empty. Because the entries are copied, adding to
		// worksList does not change cachedWorks.
		if (cachedWorks != null) worksList.addAll(cachedWorks);
		initTitleBar();
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
	}
}

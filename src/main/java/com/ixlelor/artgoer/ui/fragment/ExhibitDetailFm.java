/*
 * Shows an exhibit's detail page. onCreateView inflates the layout and binds the title bar and
 * collect helper. The first onResume after each view creation then requests the exhibit by the id
 * from the activity intent and builds the works, comments and introduction tabs.
 * ExhibitDetailResponseHandler parses the reply and calls showExhibit, which binds the collect
 * helper and fills the works and introduction tabs. The stored exhibit later supplies the gallery
 * to onActivityResult.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.FragmentListPagerAdapter;
import com.ixlelor.artgoer.business.comment.CommentListFm;
import com.ixlelor.artgoer.business.exhibition.IntroduceFm;
import com.ixlelor.artgoer.business.exhibition.WorksFm;
import com.ixlelor.artgoer.business.tabhome.GuardedFragmentTabSwitcher;
import com.ixlelor.artgoer.business.viewhelper.ExhibitItemHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.StickyScrollView;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitVoModel;

import java.util.ArrayList;

public class ExhibitDetailFm extends BaseFragment {

	private RadioGroup tabGroup;
	private WorksFm worksFm;
	private IntroduceFm descFm;
	private CommentListFm commentFm;
	/**
	 * Tab fragments in the order initTabs adds them: works, comments, then introduction; the tab
	 * switcher receives this list.
	 */
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private GuardedFragmentTabSwitcher tabHome = null;
	private ExhibitItemHolder collectHelper;
	/**
	 * True from onCreateView until the next onResume, so the load and tab setup run once per
	 * created view rather than on every resume.
	 */
	private boolean loaded = false;
	private FragmentListPagerAdapter tabAdapter = null;
	/**
	 * 自定义ScrollView
	 */
	StickyScrollView scrollView;
	/**
	 * Set by showExhibit; onActivityResult reads its gallery.
	 */
	private ExhibitVoModel exhibit;

	public ExhibitDetailFm() {
	}

	void showExhibit(ExhibitVoModel result) {
		this.exhibit = result;
		try {
			// A null result finishes the hosting activity instead of showing an empty page;
			// binding errors are only printed.
			if (result == null) {
				getActivity().finish();
			} else {
				collectHelper.bindExhibit(result);
				worksFm.setWorks(result.works);
				descFm.setIntroduceData(result.exhibitDesc);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 加载展览
	 */
	private void loadExhibit() {
		showLoading();
		// Stays hidden until ExhibitDetailResponseHandler succeeds and makes it visible again.
		scrollView.setVisibility(View.GONE);
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getExhibitUrl(getExhibitId());
		Logger.info("展博详情地址:" + url);
		HttpHelper.getClient().get(url, params, new ExhibitDetailResponseHandler(this));
	}

	private int getExhibitId() {
		// Returns 0 when the intent carries no exhibitId extra.
		return getActivity().getIntent().getIntExtra("exhibitId", 0);
	}

	private void initViews() {
		collectHelper = new ExhibitItemHolder(getActivity(), rootView);
		scrollView = (StickyScrollView) rootView.findViewById(R.id.scrollview);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.tabs_rg);
	}

	private void initTabs() {
		scrollView = (StickyScrollView) rootView.findViewById(R.id.scrollview);
		worksFm = new WorksFm(getActivity());
		commentFm = new CommentListFm(scrollView);
		descFm = new IntroduceFm();
		fragments.add(worksFm);
		fragments.add(commentFm);
		fragments.add(descFm);
		tabHome = new GuardedFragmentTabSwitcher(getActivity(), fragments, R.id.discover_tab_detail, tabGroup);
		tabHome.setOnTabSelectListener(new TabChangeListener(this));
	}

	public void initTitleBar() {
		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.display_detail));
		titleBar.setLeftButton(R.drawable.btn_back, new TitleBackClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1102 is handled; the collect type, 0 when absent, and the stored
		// exhibit's gallery update the attention state.
		if (resultCode == 1102) {
			int type = data.getIntExtra("collentType", 0);
			collectHelper.setAttention(type, exhibit.gallery);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arms the one-time load in onResume for this newly created view.
		loaded = true;
		rootView = inflater.inflate(R.layout.fm_display_detail, container, false);
		initTitleBar();
		initViews();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (loaded) {
			loadExhibit();
			// Tabs are built in the same onResume that sends the request, so worksFm and descFm
			// exist before the asynchronous reply reaches showExhibit.
			initTabs();
			loaded = false;
		}
	}
}

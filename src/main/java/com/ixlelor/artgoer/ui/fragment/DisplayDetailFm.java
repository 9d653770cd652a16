/*
 * Shows one exhibition's detail screen. The exhibit id comes from the host activity's intent, the
 * detail is fetched on the first resume after the view is created, and the result fills a header
 * view helper plus the works and introduction tabs. findViews must run in onCreateView before
 * onResume, because the request and the tab setup use the scroll view and radio group it looks up.
 * A failed request or an empty result closes the activity. Result code 1102 from a launched
 * activity updates the collect state through the helper.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.FragmentListPagerAdapter;
import com.ixlelor.artgoer.business.comment.CommentListFm;
import com.ixlelor.artgoer.business.exhibition.IntroduceFm;
import com.ixlelor.artgoer.business.exhibition.WorksFm;
import com.ixlelor.artgoer.business.tabhome.FragmentTabAdapter;
import com.ixlelor.artgoer.business.viewhelper.DisplayDetailViewHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.StickyScrollView;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;

/**
 * @说明：展览详情 Fragment
 */
public class DisplayDetailFm extends ArtGoerCommonFragment {
	private WorksFm exhibitionFm;// 展览
	private CommentListFm commentListFm;
	private IntroduceFm introduceFm;// 简介
	private DisplayDetailViewHelper helper;
	private StickyScrollView scrollview;
	private RadioGroup rgs;
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private FragmentTabAdapter tabAdapter = null;
	/**
	 * Set on each view creation and cleared on the first resume after it, so returning from
	 * another screen does not fetch or rebuild the tabs again.
	 */
	private boolean isResume = false;
	private ExhibitVoModel model;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		isResume = true;
		view = inflater.inflate(R.layout.fm_display_detail, container, false);
		initTitleBar();
		findViews();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * 初始化Titlebar
	 */
	public void initTitleBar() {
		mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
		mTitleBar.setTitle(this.getString(R.string.display_detail));
		mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isResume) {
			// The request is sent before initViews, but its response handler runs later, after
			// initViews has created exhibitionFm and introduceFm, which initDetailView fills.
			loadExhibitionData();
			initViews();
			isResume = false;
		}
	}

	private void loadExhibitionData() {
		showLoading();
		// The scroll view stays hidden until a successful response, so a half-loaded page is not
		// shown.
		scrollview.setVisibility(View.GONE);
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getExhibitDetailUrl(getExhibitId());
		Logger.info("展博详情地址:" + url);
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				hideLoading();
				scrollview.setVisibility(View.VISIBLE);
				String str = new String(responseBody);
				Logger.info("展博详情:" + str);
				Type type = new TypeToken<Response2<ExhibitVoModel>>() {
				}.getType();
				Gson gson = new Gson();
				Response2<ExhibitVoModel> resp = gson.fromJson(str, type);
				// The result is used only when isLoginFailure returns false for this activity.
				if (!resp.isLoginFailure(getActivity())) {
					ExhibitVoModel model = resp.getResult();
					initDetailView(model);
				}
			}

			@Override
			public void onFailure(int code, Header[] headers,
					byte[] responseBody, Throwable error) {
				// release loading
				try {
					hideLoading();
					getActivity().finish();
					Toast.makeText(getActivity(), "获取展览详情失败",
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private int getExhibitId() {
		// Returns 0 when the intent has no exhibitId extra, and that 0 is still used to build the
		// request URL.
		return getActivity().getIntent().getIntExtra("exhibitId", 0);
	}

	private void findViews() {
		helper = new DisplayDetailViewHelper(getActivity(), view);
		scrollview = (StickyScrollView) view.findViewById(R.id.scrollview);
		rgs = (RadioGroup) view.findViewById(R.id.tabs_rg);

	}

	private void initDetailView(ExhibitVoModel model) {
		// The model is kept in a field because onActivityResult later reads its gallery.
		this.model = model;
		try {
			if(model == null){
				getActivity().finish();
			}else{
				helper.updateView(model);
				exhibitionFm.setWorks(model.works);
				introduceFm.setIntroduceData(model.exhibitDesc);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		scrollview = (StickyScrollView) view.findViewById(R.id.scrollview);
		exhibitionFm = new WorksFm(getActivity());
		commentListFm = new CommentListFm(scrollview);
		introduceFm = new IntroduceFm();
		fragments.add(exhibitionFm);
		fragments.add(commentListFm);
		fragments.add(introduceFm);
		// Tab order follows the fragments list: index 0 is works, 1 is comments, 2 is
		// introduction. They are shown in the discover_tab_detail container and switched through
		// rgs.
		tabAdapter = new FragmentTabAdapter(getActivity(), fragments, R.id.discover_tab_detail, rgs);
		tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
			@Override
			public void OnRgsExtraCheckedChanged(RadioGroup radioGroup,
					int checkedId, int index) {

			}
		});
	}

	/* 重新创建作品、评论、简介三个页面 */
	public void updateExhitranceFm() {
		// The tabs are removed from the current adapter, three new fragments are appended to the
		// same fragments list, and a new adapter is built over it. The new comment fragment is not
		// stored in commentListFm.
		tabAdapter.removeAllFragemt();
		exhibitionFm=null;
		exhibitionFm = new WorksFm(getActivity());
		introduceFm=new IntroduceFm();
		fragments.add(exhibitionFm);
		fragments.add(new CommentListFm(scrollview));
		fragments.add(introduceFm);
		tabAdapter = new FragmentTabAdapter(getActivity(), fragments, R.id.discover_tab_detail, rgs);

		
	}

	/**
	 * Refreshed by MyOnPageChangeListener each time a page is selected.
	 */
	private FragmentListPagerAdapter adpter = null;

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			adpter.notifyDataSetChanged();

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1102 is handled; it reads collentType from the returned intent, using 0
		// when the extra is absent.
		if (resultCode == 1102) {
			int collentType = data.getIntExtra("collentType", 0);
			helper.updateCollent(collentType, model.gallery);
		}
	}

}

/*
 * Shows a user's profile page. onCreateView inflates the layout and builds an
 * OrganizationOrPersonalHelper for the header, and findLikeComentView wires the likes and comments
 * tabs. loadUserInfo fetches the profile over HTTP; on success it stores mUserModel, refreshes the
 * header and tab labels, then chains into loadUserLikeInfo, which fills the works fragment and, on
 * refresh, reloads the comments fragment. A failure in either request falls back to the empty-data
 * state, and emptyClick retries the same chain. findLikeComentView has to run before the update
 * methods, since they use the tab buttons and fragments it assigns.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.FragmentListPagerAdapter;
import com.ixlelor.artgoer.business.exhibition.WorksFm;
import com.ixlelor.artgoer.business.tabhome.FragmentTabAdapter;
import com.ixlelor.artgoer.business.viewhelper.OrganizationOrPersonalHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.StickyScrollView;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserLikeModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.fragment.PersonalCommentFm;
import com.ixlelor.frame.util.ArtUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;

public class BaseUserFm extends ArtGoerCommonFragment
{
	/**
	 * Holds the tab fragments in order, the works fragment first and comments second;
	 * findLikeComentView appends to it, so each extra call adds another two entries.
	 */
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	private PersonalCommentFm mPersonalCommentFm; 
	private WorksFm exhibitionFm; 
	
	protected StickyScrollView scrollview;
	private RadioGroup rgs;
	private RadioButton tab_rb_a_person;
	private RadioButton tab_rb_b_person;
	private FragmentListPagerAdapter adpter = null;
	/**
	 * False once the view is created, and set to true after a profile response has been applied,
	 * just before the like request is sent.
	 */
	protected boolean refreshView;
	protected OrganizationOrPersonalHelper mOrganizationOrPersonalHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fm_personal_home_page, container, false);
		findViews();
		refreshView=false;
		return view;
	}

	private void findViews()
	{
		mOrganizationOrPersonalHelper = new OrganizationOrPersonalHelper(getActivity(), view);
	}

	/**
	 * Needs the layout inflated by onCreateView, since it looks up views in it. It creates fresh
	 * WorksFm and PersonalCommentFm instances and passes them, with rgs and the discover_tab
	 * container, to FragmentTabAdapter; the extra checked-change listener does nothing.
	 */
	protected void findLikeComentView()
	{
		scrollview = (StickyScrollView) view.findViewById(R.id.scrollview);
		rgs = (RadioGroup) view.findViewById(R.id.tabs_rg_person);
		tab_rb_a_person = (RadioButton) view.findViewById(R.id.tab_rb_a_person);
		tab_rb_b_person = (RadioButton) view.findViewById(R.id.tab_rb_b_person);
		exhibitionFm = new WorksFm(getActivity());
		mPersonalCommentFm = new PersonalCommentFm();
		fragments.add(exhibitionFm);
		fragments.add(mPersonalCommentFm);
		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getActivity(), fragments, R.id.discover_tab, rgs);
		tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener()
		{

			@Override
			public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index)
			{
				
			}

		});
	}

	/**
	 * Reads the target user from the launching Intent; 0 means no extra was given, which
	 * emptyClick treats as the signed-in user's own profile.
	 */
	protected int getOtherUserId()
	{
		return getActivity().getIntent().getIntExtra("otherUserId", 0);
	}
	protected int getPushType()
	{
		return getActivity().getIntent().getIntExtra("push", 0);
	}
	
	protected UserModel mUserModel;

	/**
	 * Does nothing until a profile has loaded. Each tab label gets its count appended, e.g. a like
	 * count of 5 gives the like label followed by 5.
	 */
	protected void updateView()
	{
		if (mUserModel != null)
		{
			tab_rb_a_person.setText("喜欢"+mUserModel.getLikeNum());
			tab_rb_b_person.setText("点评"+mUserModel.getCommentNum());
			mOrganizationOrPersonalHelper.updateView(mUserModel);
		}
	}

	/**
	 * A null like model sends the user to the login screen instead of showing an empty list;
	 * otherwise isRefresh chooses updateDate over setWorks on the works fragment.
	 */
	protected void updateLikeView(UserLikeModel userLikeModel,boolean isRefresh)
	{
		if(userLikeModel==null){
			ArtActivitesManager.toLogin(getActivity());
		}else{
			if(!isRefresh){
				exhibitionFm.setWorks(userLikeModel.getWorks());
			}else{
				exhibitionFm.updateDate(userLikeModel.getWorks());
			}
		}
	}
	protected void updateViewFail()
	{
		dataEmpty();
	}

	/**
	 * Retry from the empty state: it requires login, then reloads the viewed user without refresh,
	 * or the signed-in user when the Intent gave no otherUserId.
	 */
	@Override
	protected void emptyClick()
	{
		super.emptyClick();
		if (UserInfoModel.getInstance().isLogin())
		{
			if (getOtherUserId() != 0)
			{
				loadUserInfo(getOtherUserId(), false);
			}
			else
			{
				loadUserInfo(UserInfoModel.getInstance().getId(), false);
			}
		}
		else
		{
			ArtActivitesManager.toLogin(getActivity());
		}
	}

	/**
	 * Only page selection does work here, asking adpter to rebuild its pages; the scroll callbacks
	 * are ignored.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int state)
		{
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageSelected(int position)
		{
			adpter.notifyDataSetChanged();
		}

	}

	/**
	 * First step of the load chain. The body is decoded with the platform default charset and
	 * parsed by Gson into Response2<UserModel>.
	 */
	protected void loadUserInfo(final Integer otherUserId, final boolean isRefresh)
	{
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getUserInfo(otherUserId);
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				String res = new String(responseBody);
				hideEmptyData();
				
				Logger.verbose("用户信息:" + res);
				Type type = new TypeToken<Response2<UserModel>>()
				{
				}.getType();
				Gson gson = new Gson();
				Response2<UserModel> response = gson.fromJson(res, type);
				// A login failure takes the failed path instead of applying the result. On success
				// loading stays shown, because the chained like request is what hides it.
				if (!response.isLoginFailure(getActivity()))
				{
					mUserModel = response.getResult();
					updateView();
					refreshView=true;
					loadUserLikeInfo(otherUserId, isRefresh);
					mTitleBar.getRightTitleButton().setVisibility(View.VISIBLE);
				}else{
					hideLoading();
					updateViewFail();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				// Exceptions thrown while resetting the UI are printed and swallowed so they do
				// not escape the HTTP callback.
				try
				{
					hideLoading();
					updateViewFail();
					ArtUtils.showMsg(getActivity(), "个人信息加载失败");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};

		HttpUtil.get(url, req, handler);
	}

	/**
	 * Second step of the chain, using the same user id. The scrollview is shown and loading hidden
	 * as soon as any successful HTTP response arrives, before parsing.
	 */
	protected void loadUserLikeInfo(final Integer otherUserId, final boolean isRefresh)
	{
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getUserLikeInfo(otherUserId);
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				scrollview.setVisibility(View.VISIBLE);
				hideLoading();
				String res = new String(responseBody);
				Logger.verbose("喜欢:" + res);
				Type type = new TypeToken<Response2<UserLikeModel>>()
				{
				}.getType();
				Gson gson = new Gson();
				Response2<UserLikeModel> response = gson.fromJson(res, type);
				if (!response.isLoginFailure(getActivity()))
				{
					UserLikeModel userLikeModel = response.getResult();
					updateLikeView(userLikeModel,isRefresh);
				}
				// On refresh the comments fragment reloads even when the like response reported a
				// login failure.
				if(isRefresh){
					mPersonalCommentFm.loadData(true);
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				try
				{
					hideLoading();
					updateViewFail();
					ArtUtils.showMsg(getActivity(), "个人喜欢信息，code:" + statusCode);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		HttpUtil.get(url, req, handler);
	}
}

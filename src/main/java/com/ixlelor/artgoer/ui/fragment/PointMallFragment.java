/*
 * Shows the points mall in a WebView whose address is fetched from the server. onCreateView posts
 * reloadTask after 400 ms; the task calls loadPoints, and PointMallResponseHandler loads the
 * returned URL and records the current user id in userId. onResume posts the task again only when
 * the signed-in user id no longer matches userId.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;

public class PointMallFragment extends BaseFragment {

	private Context context;
	WebView webView;

	/**
	 * Id of the user the mall was last loaded for; onResume compares it with the signed-in id, so
	 * a stored 5 against a signed-in 7 triggers a reload.
	 */
	int userId;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Exceptions thrown by the base class here are printed instead of crashing.
		try {
			super.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		context = getActivity();
		rootView = inflater.inflate(R.layout.fm_mall_point, container, false);

		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		initWebView();
		initTitleBar();

		// Storing the current id here means the first onResume does not post a second load.
		userId = UserInfoModel.getInstance().getId();
		handler.postDelayed(reloadTask, 400);

		return rootView;
	}

	private void initTitleBar() {
		titleBar.setTitle("积分商城");
		titleBar.setBackButton(R.drawable.btn_back, new FinishClickListener(this));
	}

	private void initWebView() {
		webView = (WebView) rootView.findViewById(R.id.webView_mall);
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		settings.setSupportMultipleWindows(true);

		onPrepareView();

		webView.setWebViewClient(new MallWebViewClient(this));

	}

	/**
	 * Set in a field initializer, so the task already exists when onCreateView posts it.
	 */
	private Runnable reloadTask = new ReloadMallRunnable(this);

	final void loadPoints() {
		ApiRequestParams request = new ApiRequestParams();
		HttpHelper.get(request.getMyScoreUrl(), request, new PointMallResponseHandler(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (userId != UserInfoModel.getInstance().getId()) {
			handler.postDelayed(reloadTask, 400);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

}

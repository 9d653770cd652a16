/*
 * Entry screen for signing in. It inflates the layout and wires the close, btn_phone and btn_login
 * views to small listener classes. The QQ, Weibo and WeChat buttons go to its own onClick, which
 * starts authorisation through ShareHelper. The provider answer arrives in onShareResult, which
 * posts it to the third-party login URL with a LoginResponseHandler. That handler calls back into
 * isProfileComplete and fetchClientType and uses hostActivity to set the result and finish.
 * onActivityResult passes each activity result to the SSO handler registered for its request code,
 * if there is one.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ShareHelper;
import com.ixlelor.frame.util.ShareResultListener;

/**
 * 登录和注册的选择
 *
 */
public class LoginEntranceFragment extends BaseFragment implements  View.OnClickListener,
		ShareResultListener {


	/**登录关闭按钮*/
	private View closeView;
	/**手机登录按钮*/
	private View phoneLoginView;
	/**QQ登录按钮*/
	private View qqLoginView;
	/**新浪登录按钮*/
	private View weiboLoginView;
	/**微信登录按钮*/
	private View wxLoginView;
	/**登录按钮*/
	private View loginView;

	/**
	 * Shows the loading indicator, which LoginResponseHandler hides on both success and failure.
	 * It drops any token entry from the params and sets a 30000 ms timeout on the client from
	 * HttpHelper.getClient before posting.
	 */
	private void submitThirdPartyLogin(String thirdId, int thirdType,String thirdInfo) {
		showLoading(getActivity());
		ApiRequestParams params = new ApiRequestParams();
		params.remove("token");
		params.put("thirdInfo", thirdInfo);
		params.put("thirdType", thirdType);
		params.put("thirdId", thirdId);

		String requestUrl = params.getThirtyLoginUrl();
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);
		client.post(requestUrl, params, new LoginResponseHandler(this));
	}
	
	/**
	 * A profile counts as complete only when the user name and head picture are both non-null and
	 * non-empty and sex is nonzero. For example, a user with a name and picture but sex 0 goes to
	 * the register-next screen instead of being logged in. A null user throws
	 * NullPointerException, which LoginResponseHandler's catch turns into a login-failure toast.
	 */
	boolean isProfileComplete(UserModel user) {
		return user.getUserName() != null && !user.getUserName().equals("") && user.getHeadPic() != null &&
				!user.getHeadPic().equals("") && user.getSex() != 0;
	}




	/**
	 * Reads from rootView, so it must run after inflation. The three provider buttons share this
	 * fragment as their listener, and onClick tells them apart by view id.
	 */
	private void bindViews() {
		closeView = rootView.findViewById(R.id.close);
		qqLoginView = rootView.findViewById(R.id.login_qq);
		weiboLoginView = rootView.findViewById(R.id.login_weibo);
		wxLoginView = rootView.findViewById(R.id.login_wx);
		phoneLoginView = rootView.findViewById(R.id.btn_phone);
		loginView = rootView.findViewById(R.id.btn_login);
		qqLoginView.setOnClickListener(this);
		weiboLoginView.setOnClickListener(this);
		wxLoginView.setOnClickListener(this);
	}
	/**
	 * Must run after bindViews because it uses the views found there. Only loginView is
	 * null-checked, so the layout may leave out btn_login but must contain close and btn_phone.
	 */
	private void bindListeners() {
		closeView.setOnClickListener(new LoginCloseClickListener(this));
		phoneLoginView.setOnClickListener(new PhoneLoginClickListener(this));
		if(loginView!=null){
			loginView.setOnClickListener(new LoginButtonClickListener(this));
		}

	}


	/**
	 * 上报客户端类型
	 */
	final void fetchClientType() {
		// Sends clientType 1 encoded in the query string of a POST with no body. Its handler does
		// nothing on failure.
		ApiRequestParams params = new ApiRequestParams();
		params.put("clientType", 1);

		String requestUrl = params.getSetClientTypeUrl();
		String url = requestUrl + "?" + params.toString();
		AsyncHttpClient client = HttpHelper.getClient();
		client.setTimeout(30000);

		client.post(url, new ClientTypeResponseHandler(this));
	}

	@Override
	public void onShareResult(String status, SHARE_MEDIA share, String data) {
		// The status string is sent as thirdId and data as thirdInfo. thirdType is 1 for QQ, 2 for
		// Sina and 3 for WeChat; any other platform is dropped without a request.
		Logger.verbose("第三方返回数据:"+status+": "+data);
		if (share == SHARE_MEDIA.QQ) {
			submitThirdPartyLogin(status, 1,data);
		} else if (share == SHARE_MEDIA.SINA) {
			submitThirdPartyLogin(status, 2,data);
		} else if (share == SHARE_MEDIA.WEIXIN) {
			submitThirdPartyLogin(status, 3,data);
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Looks up the SSO handler for this request code in ShareHelper's login service. A null
		// result leaves the activity result untouched.
		UMSsoHandler ssoHandler = ShareHelper.loginService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}


	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_wx:
				ShareHelper.authorize(getActivity(), SHARE_MEDIA.WEIXIN,this);

				break;
			case R.id.login_qq:
				ShareHelper.authorize(getActivity(),SHARE_MEDIA.QQ,this);
				break;
			case R.id.login_weibo:
				ShareHelper.authorize(getActivity(),SHARE_MEDIA.SINA,this);
				break;
			default:
				break;
		}

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with attachToRoot false returns the layout itself. rootView must be set before
		// bindViews and bindListeners, which both read it.
		rootView = inflater.inflate(R.layout.fm_login_entrace, container, false);
		bindViews();
		bindListeners();
		return rootView;
	}
	

}

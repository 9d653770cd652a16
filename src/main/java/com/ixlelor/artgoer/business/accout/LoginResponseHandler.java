/*
 * Completes the third-party login started by LoginEntranceFragment. Gson reads the JSON reply as a
 * Response2 of UserModel. With status "200" and a complete profile, the user is copied into the
 * UserInfoModel singleton, the host activity closes with result 1100, push setup starts, the
 * client type is reported and a login broadcast is sent. With an incomplete profile, the
 * register-next screen opens instead. Any other status, or any exception while parsing or
 * handling, shows a login-failure toast.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.business.service.PushService;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.UmengAliasManager;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LoginResponseHandler extends AsyncHttpResponseHandler {
	final LoginEntranceFragment fragment;

	LoginResponseHandler(LoginEntranceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fragment.showNetworkError();
		fragment.hideLoading(fragment.hostActivity);

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// The loading indicator is hidden first, so it also goes away when parsing later
			// throws.
			fragment.hideLoading(fragment.getActivity());
			String text = new String(responseBody);
			// The TypeToken subclass captures the full generic type Response2<UserModel>, which
			// Gson needs because a plain class literal loses the type argument.
			Type beanType = new LoginUserTypeToken(this).getType();
			Gson gson = new Gson();
			Response2<UserModel> data = gson.fromJson(text, beanType);
			// Gson returns null for empty text, and a missing status is null too; either case
			// throws NullPointerException here and ends in the catch as a failed login.
			if (data.getStatus().equals("200")) {
				UserModel user = data.getResult();
				// 资料不完整时进入完善信息页面
				if (fragment.isProfileComplete(user)) {
					// copy and sync run before the isLogin check below, which is made on the same
					// singleton.
					UserInfoModel.getInstance().copy(user);
					UserInfoModel.getInstance().sync();
					// finish only schedules destruction, so the push setup, client-type report and
					// broadcast below still run afterwards.
					fragment.hostActivity.setResult(1100, null);
					fragment.hostActivity.finish();
					// 判断是否已经登陆,然后开启推送服务
					if (UserInfoModel.getInstance().isLogin() == true) {
						UmengAliasManager.getInstance(fragment.hostActivity).addExclusiveAlias();
						fragment.hostActivity.startService(new Intent(fragment.hostActivity, PushService.class));
					}

					fragment.fetchClientType();
					Intent intent = new Intent();
					intent.setAction("com.ixlelor.login.in");
					fragment.sendArtBroadcast(intent);
				} else {
					// Incomplete profiles are not stored in UserInfoModel. The user's id, token,
					// head picture and name are handed to the register-next screen instead.
					ActivityNavigator.openRegisterNext(fragment.hostActivity, user.getId(), 0, user.getToken(),
							user.getHeadPic(), user.getUserName());
				}
			} else {
				ToastUtil.showToast(fragment.hostActivity,  "登陆失败");
			}
			Logger.info("登陆:" + text);
		} catch (Exception ex) {
			ex.printStackTrace();
			ToastUtil.showToast(fragment.hostActivity,  "登陆失败");
		}

	}
}

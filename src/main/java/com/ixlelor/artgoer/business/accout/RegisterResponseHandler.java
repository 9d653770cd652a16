/*
 * Handles the server reply to a registration sent from RegisterNextActivity. On status "200",
 * Gson's user is saved through the activity, which leaves the navigator stack and finishes. Push
 * alias, push service, result broadcast and client-config fetch follow only if UserInfoModel then
 * reports a login. Other statuses toast the server message, and network failures toast a
 * registration-failed message.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.business.service.PushService;
import com.ixlelor.artgoer.core.util.UmengAliasManager;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class RegisterResponseHandler extends AsyncHttpResponseHandler {
	final RegisterNextActivity activity;

	RegisterResponseHandler(RegisterNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.showToast(activity, "注册失败");
		activity.hideLoading(activity);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		try {

			activity.hideLoading(activity);
			String text = new String(responseBody);
			Type beanType = new RegisterUserTypeToken(this).getType();
			Gson gson = new Gson();
			Response2<UserModel> data = gson.fromJson(text, beanType);
			if (data.getStatus().equals("200")) {
				UserModel user = data.getResult();
				activity.saveUserInfo(user);
				// With userType 1 the activity finishes without setting a result, so the caller
				// sees whatever was set before, RESULT_CANCELED by default; any other userType
				// returns 1100.
				if(activity.userType!=1){
					activity.setResult(1100, null);
				}
				ActivityNavigator.popActivity(activity);
				activity.finish();

				// Runs only when UserInfoModel reports a login after saveUserInfo. Otherwise
				// registration ends without push setup, broadcast or config fetch.
				if (UserInfoModel.getInstance().isLogin() == true) {
					UmengAliasManager.getInstance(activity.getContext())
							.addExclusiveAlias();
					activity.startService(new Intent(activity, PushService.class));
					activity.broadcastResult();

					// 登录成功后获取设置
					activity.fetchClientConfig();
				}
			} else {
				ToastUtil.showToast(activity ,data.getMessage());

			}
		} catch (Exception ex) {
			// A parse or handling exception only prints its trace and hides the loading indicator;
			// unlike the failure path, it shows no toast.
			ex.printStackTrace();
			activity.hideLoading(activity);
		}
	}
}

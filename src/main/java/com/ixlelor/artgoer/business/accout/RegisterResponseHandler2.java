/*
 * Handles the reply to a registration submit by hiding the loading indicator and parsing the body
 * into a status envelope that holds user info. Status "200" opens the second registration step
 * with the new id and token. Other statuses show the server's message in a toast. Any exception
 * while handling shows a generic failure toast, and a failed request shows the network error.
 */
package com.ixlelor.artgoer.business.accout;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class RegisterResponseHandler2 extends AsyncHttpResponseHandler {

    final LoginRegisterActivity activity;

    RegisterResponseHandler2(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.hideLoading(activity);
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            activity.hideLoading(activity);
            String receiveString = new String(responseBody);
            Type listType = new RegisterUserInfoTypeToken(this).getType();
            Gson gson = new Gson();
            Response2<UserInfoModel> userInfoModel = gson.fromJson(receiveString, listType);
//提交成功，则跳转
            if (userInfoModel.getStatus().equals("200")) {
                UserInfoModel userInfoModel2 =userInfoModel.getResult();
                // Empty picture and name are passed here, unlike the login reply, which forwards
                // the server's values. The next step therefore starts with neither.
                ActivityNavigator.openRegisterNext(activity, userInfoModel2.getId(), 0, userInfoModel2.getToken(), "", "");
            } else {
                ToastUtil.showToast(activity, userInfoModel.getMessage());
            }
            // the response body carries the user token, so only the status is logged
            Logger.info("注册:" + userInfoModel.getStatus());
        } catch (Exception ex) {
            ToastUtil.showToast(activity, "注册失败");
            activity.hideLoading(activity);

            ex.printStackTrace();
        }
    }
}

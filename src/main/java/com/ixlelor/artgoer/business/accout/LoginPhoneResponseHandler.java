/*
 * Handles the phone login reply by parsing the body into a status envelope that holds user info,
 * then choosing an outcome. Status "200" with a complete profile copies it into the shared user
 * singleton and closes the screen with result 1100. It also starts the push service, sets up the
 * alias, fetches the client config and broadcasts a login event. Status "200" with an incomplete
 * profile opens the second registration step instead. Any other status shows a toast, and a failed
 * request shows the network error.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.business.service.PushService;
import com.ixlelor.artgoer.core.util.UmengAliasManager;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LoginPhoneResponseHandler extends AsyncHttpResponseHandler {

    final LoginPhoneActivity activity;

    LoginPhoneResponseHandler(LoginPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        try {

            // Hidden before parsing, so every status branch below leaves the indicator closed.
            activity.hideLoading(activity);
            String receiveString = new String(responseBody);

            Type listType = new LoginUserInfoTypeToken(this).getType();

            Response2<com.ixlelor.artgoer.data.UserInfoModel> model = new Gson().fromJson(receiveString, listType);

            if (model.getStatus().equals("200")) {
                UserInfoModel userInfoModel = model.getResult();

                // A profile is complete only with a non-empty user name, a non-empty head picture
                // and a sex other than 0. For example, a user with a name and a picture but sex 0
                // is sent to the registration step.
                if (userInfoModel.getUserName() != null && !userInfoModel.getUserName().equals("")
                        && userInfoModel.getHeadPic() != null && !userInfoModel.getHeadPic().equals("")
                        && userInfoModel.getSex() != 0) {
                    UserInfoModel.getInstance().copy(userInfoModel);

                    //同步
                    UserInfoModel.getInstance().sync();

                    // Set before finish so the caller receives code 1100 with no data.
                    activity.setResult(1100, null);

                    activity.finish();


                    //启动接收云推送消息服务
                    if (UserInfoModel.getInstance().isLogin()) {
                        activity.startService(new Intent(activity, PushService.class));
                    }
                    UmengAliasManager.getInstance(activity.getActivityContext()).addExclusiveAlias();
                    activity.fetchClientConfig();

                    //广播发送登录事件
                    Intent intent = new Intent();
                    intent.setAction("com.ixlelor.login.in");
                    activity.sendLocalBroadcast(intent);


                } else {

                    // The server's picture and name are passed on as they are, so partial values
                    // reach the next step, such as a name without a picture.
                    ActivityNavigator.openRegisterNext(activity, userInfoModel.getId(), 0, userInfoModel.getToken(), userInfoModel.getHeadPic(), userInfoModel.getUserName());

                }

            } else if (model.getStatus().equals("20002")) {
                ToastUtil.showToast(activity, "用户名或密码错误");

            } else {
                //处理接口不认识的错误
                ToastUtil.showToast(activity, model.getMessage());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.hideLoading(activity);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.showNetworkError();

        activity.hideLoading(activity);
    }

}

/*
 * Handles the profile request sent by loadUser. Failures are retried through the fragment's shared
 * retryCount. On success it ends the refresh, shows the content, parses the JSON and routes it to
 * the own-profile or other-profile binding. A status of "1001", or an own-profile reply failing
 * isLoginValid, clears the stored account, resets the main tab to 0 and opens login.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;
import com.ixlelor.artgoer.core.util.Logger;

import java.lang.reflect.Type;

import org.json.JSONObject;

class UserInfoResponseHandler extends AsyncHttpResponseHandler {
    /**
     * With retryCount at 0, a failing request is retried until retryCount reaches 3, which makes
     * four requests in all before giving up.
     */
    final int retryLimit = 3;

    final AbstractUserHomeFragment fragment;

    final Integer userId;

    UserInfoResponseHandler(AbstractUserHomeFragment fragment, Integer userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable error) {
        try {
            if (fragment.retryCount < retryLimit) {
                fragment.retryCount++;
                fragment.loadUser(userId);
            } else {
                fragment.hideLoading();
                fragment.onLoadFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
        try {
            // These steps run before the body is parsed, so even a reply that fails to parse ends
            // the refresh and shows the content.
            fragment.refreshLayout.onRefreshComplete();
            fragment.contentLayout.setVisibility(View.VISIBLE);
            fragment.hideLoading();
            fragment.retryCount = 0;
            String result = new String(responseBody);
            JSONObject obj = new JSONObject(result);
            String status = obj.getString("status");
            // The status is read from the raw JSON, so this case needs no Gson parse.
            if (status.equals("1001")) {
                MainActivity.selectedTab = 0;
                ToastUtil.showToast(fragment.activity, "登录失效请重新登录");
                UserInfoModel.getInstance().clear();
                ActivityNavigator.openLogin(fragment.activity);
            } else {
                fragment.hideEmptyLayout();
                Logger.verbose("用户信息:" + result);
                Type type = new UserResponseType(this).getType();

                Response2<UserModel> userResponse = new Gson().fromJson(result, type);
                // The branch follows the requested id, not the id inside the reply.
                if (fragment.isCurrentUser(userId)) {
                    if (userResponse.isLoginValid()) {
                        fragment.onUserLoaded(userResponse, userId);
                        fragment.bindMeView();
                    } else {
                        MainActivity.selectedTab = 0;
                        ToastUtil.showToast(fragment.activity, "登录失效请重新登录");
                        UserInfoModel.getInstance().clear();
                        ActivityNavigator.openLogin(fragment.activity);
                    }
                } else {
                    // Another user's page is bound only when isLoginFailure returns false.
                    if (!userResponse.isLoginFailure(fragment.activity)) {
                        fragment.onUserLoaded(userResponse, userId);
                        fragment.showOtherView();
                    } else {
                        fragment.hideLoading();
                        fragment.onLoadFailed();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

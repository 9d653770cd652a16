/*
 * Handles the user-info reply for PersonalWorksFragment. On failure it calls loadWorks again while
 * lastItemCount is below 3; after that it stops the list's refresh, hides loading and calls
 * reloadWorks. On success it resets that counter, shows the list and parses the body with Gson
 * into a Response2 of UserModel for onUserResponse. When hasMore or refresh is set, it then resets
 * pageIndex to 1 and calls loadMoreWorks with the same page and refresh. For the current user, an
 * invalid login clears the stored user, shows a toast and opens login. For another user, a login
 * failure hides the list instead.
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
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 个人信息的handler
 */
class UserInfoResponseHandler2 extends AsyncHttpResponseHandler {
    /**
     * Passed back unchanged to isCurrentUser, loadWorks and loadMoreWorks.
     */
    final Integer page;
    /**
     * Carried into retries and into loadMoreWorks, so they repeat the same kind of load.
     */
    final boolean refresh;

    final PersonalWorksFragment outer;

    UserInfoResponseHandler2(PersonalWorksFragment outer, Integer page, boolean refresh) {
        this.outer = outer;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        try{
            // The failure view is shown even when a retry follows.
            outer.showLoadFailure();
            // Counting from 0, failures one to three each retry, and the fourth gives up. A
            // success resets the count to 0.
            if (outer.lastItemCount < 3) {
                outer.lastItemCount++;
                outer.loadWorks(page, refresh);
            } else {
                outer.worksListView.stopRefreshAndLoading();
                outer.hideLoading();
                outer.reloadWorks();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        outer.lastItemCount = 0;
        String text = new String(responseBody);
        Response2<UserModel> response;

        outer.worksListView.setVisibility(View.VISIBLE);
        outer.hideLoadingError();
        Logger.warn("用户信息:"+text);
        Type classType = new UserInfoTypeRef(this).getType();
        response = new Gson().fromJson(text, classType);
        if (outer.isCurrentUser(page))  { //验证是否为当前用户的请求
            // For the current user, onUserResponse runs in both branches. The invalid branch also
            // sets MainActivity.selectedTab to 0 and clears UserInfoModel before opening login.
            if (response.isLoginValid()) {
                outer.onUserResponse(response, page, refresh);
                // Works load only when the fragment has more or this was a refresh.
                if (outer.hasMore || refresh) {
                    outer.pageIndex = 1;
                    outer.loadMoreWorks(page, refresh);
                }
            } else {
                outer.onUserResponse(response, page, refresh);
                MainActivity.selectedTab = 0;
                ToastUtil.show(outer.context, "登录失效请重新登录");
                UserInfoModel.getInstance().clear();
                ActivityNavigator.openLogin(outer.context);
            }
        } else {
            // For another user, isLoginFailure decides using the context. A failure hides the list
            // without calling onUserResponse.
            if (!(response.isLoginFailure(outer.context))) {

                outer.onUserResponse(response, page, refresh);
                if (outer.hasMore || refresh) {
                    outer.pageIndex = 1;
                    outer.loadMoreWorks(page, refresh);
                }
            } else {
                outer.worksListView.setVisibility(View.GONE);
                outer.hideLoading();
                outer.reloadWorks();
            }
        }

    }
}

/*
 * Handles the reply to a works load of PersonalWorksFragment. A failure calls loadMoreWorks again
 * while the fragment's offset is below 3, then gives up by hiding loading and calling reloadWorks.
 * A success resets offset, stops the list's refresh, clears hasMore, hides loading and parses the
 * body with Gson into a Response2 of UserLikeModel. Its result goes to showWorks unless
 * isLoginFailure reports a login problem.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class UserLikeResponseHandler extends AsyncHttpResponseHandler {
    final boolean refresh;
    final Integer page;

    final PersonalWorksFragment outer;

    UserLikeResponseHandler(PersonalWorksFragment outer, boolean refresh, Integer page) {
        this.outer = outer;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        if (outer.offset < 3) {
            // Counting from 0, three failures retry and the fourth calls reloadWorks.
            outer.offset++;
            outer.loadMoreWorks(page, refresh);
        } else {
            try {
                outer.hideLoading();
                outer.reloadWorks();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        outer.offset = 0;
        outer.worksListView.stopRefreshAndLoading();
        // Clearing hasMore means UserInfoResponseHandler2 then loads works only on refresh, until
        // hasMore is set true again.
        outer.hasMore = false;
        outer.hideLoading();
        String text = new String(responseBody);
        Type classType;
        Response2<UserLikeModel> response;
        Logger.info("喜欢:"+text);
        classType = new UserLikeTypeRef(this).getType();
        response = (new Gson()).fromJson(text, classType);
        // On a login failure, showWorks is skipped and the list keeps its current content.
        if (!response.isLoginFailure(outer.getActivity())) {
            UserLikeModel model = response.getResult();
            outer.showWorks(model, refresh);
        }
    }
}

/*
 * Handles the community recommendation reply for CommunityListFragment. On success it ends the
 * loading and refresh states and parses the body with Gson into a Response2 of CommunityHomeModel.
 * It redraws the header sections on page 1 and always passes hotTopicList to showHotTopics; any
 * exception in these steps is only printed. On failure it shows the load-failed state and steps
 * page back.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommunityResponseHandler extends AsyncHttpResponseHandler {
    final CommunityListFragment owner;
    final boolean refresh;

    CommunityResponseHandler(CommunityListFragment owner, boolean isRefresh) {
        this.owner = owner;
        this.refresh = isRefresh;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            owner.hideLoading();
            owner.refreshList.onRefreshComplete();
            String json = new String(bytes);
            Logger.verbose("社区推荐：" + json);
            Type type = new CommunityResultType(this).getType();
            Response2<CommunityHomeModel> response = new Gson().fromJson(json, type);

            CommunityHomeModel model = response.getResult();

            // Header sections are rebuilt only for the first page; later pages only append hot
            // topics.
            if (owner.page == 1) {
                owner.showAdvList(model.advList, refresh);
                owner.showUsers(model.listUsers);
                owner.showImageTexts(model.imageTextList);
                owner.showTags(model.labelList);
            }
            owner.showHotTopics(model.hotTopicList);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        owner.hideLoading();
        owner.showLoadFailed();
        owner.refreshList.onRefreshComplete();
        // Only pages above 1 are decremented: a failed load of page 3 leaves page at 2, and page 1
        // stays 1.
        if (owner.page > 1) {
            owner.page--;
        }
    }
}

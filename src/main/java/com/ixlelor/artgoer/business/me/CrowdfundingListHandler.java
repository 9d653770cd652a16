/*
 * Handles the reply to one crowdfunding page request. On success it ends the loading and refresh
 * indicators, then parses the body with fastjson into a Response3 and hands its data list to the
 * fragment's handleResult. On failure it also shows the fragment's load-failure view.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

import org.apache.http.Header;

/**
 * On failure nothing is changed but the loading state and the page, which is rolled back.
 */
class CrowdfundingListHandler extends AsyncHttpResponseHandler {
    final CrowdfundingListFragment outer;

    CrowdfundingListHandler(CrowdfundingListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        outer.hideLoading();
        outer.showLoadFailure();
        outer.refreshList.onRefreshComplete();
        outer.page = (outer.page > 1) ? outer.page - 1 : 1;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        try {
            outer.hideLoading();
            outer.refreshList.onRefreshComplete();

            // Decodes the bytes with the platform default charset.
            String json =  new String(responseBody);

            Logger.verbose("我的众筹"+ json);


            // The TypeReference subclass keeps the full generic type, so fastjson builds
            // CrowdfundingVoModel elements.
            Response3<CrowdfundingVoModel> response = JSON.parseObject(json,
                    new CrowdfundingListTypeRef(this));

            List<CrowdfundingVoModel> data = response.getData();
            outer.handleResult(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Receives the works reply for ArtistWorkFragment. Both outcomes stop the pull-to-refresh
 * indicator. Failure shows the loading error; success hides it, parses the body and passes the
 * work list to addWorks.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

import org.apache.http.Header;

class WorkResponseHandler extends AsyncHttpResponseHandler {
    final ArtistWorkFragment owner;

    WorkResponseHandler(final ArtistWorkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        owner.showLoadingError();
        owner.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        try {
            owner.hideLoadingError();
            owner.listView.onRefreshComplete();
            // The body is decoded with the platform's default charset.
            String jsonStr = new String(binaryData);
            Logger.verbose("获取艺术家作品" + jsonStr);
            // Malformed JSON, or a null result, throws into the catch below, so the works list is
            // left unchanged.
            Response3<ExhibitWorkVoModel> result = JSON.parseObject(jsonStr, new WorkResponseType(
                    this));

            List<ExhibitWorkVoModel> model = result.getData();

            owner.addWorks(model);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
	 }

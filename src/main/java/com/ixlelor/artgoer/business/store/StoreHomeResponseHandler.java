/*
 * Handles the store home reply: failure shows the load-failed view, while success hides the
 * loading and empty views, stops the refresh spinner and decodes a Response2<StoreVoModel>. A
 * non-null result resets the shared countdown clock to the server's now, then rebuilds the list
 * rows and the banner with the request's isRefresh flag.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.StoreVoModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class StoreHomeResponseHandler extends AsyncHttpResponseHandler {
    final StoreHomeFragment host;
    final boolean isRefresh;

    StoreHomeResponseHandler(StoreHomeFragment host, boolean isRefresh) {
        this.host = host;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        host.showLoadFailed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        host.hideLoading();
        host.hideEmptyLayout();
        host.pullRefreshList.onRefreshComplete();
        String response = new String(responseBody);
        Logger.verbose("商城首页：" + response);
        Type type = new StoreHomeTypeToken(this).getType();
        Response2<StoreVoModel> res = new Gson().fromJson(response, type);
        StoreVoModel model = res.getResult();
        // With a null result only the loading, empty and refresh views change; existing rows and
        // the banner stay as they were.
        if (model != null) {
            // The offset is cleared along with the new server time, before the rows are rebuilt.
            host.cache.setCurrentTime(model.now);
            host.cache.setOffset(0L);
            host.fillData(model, isRefresh);
            Logger.verbose("商城首页：" + model.banner);
            host.showBanner(model.banner, isRefresh);
        }
    }
}

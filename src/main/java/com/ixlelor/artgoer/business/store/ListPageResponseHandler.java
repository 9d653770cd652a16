/*
 * Receives one page of goods for ListPageActivity. On success the decoded list and the handler's
 * isRefresh flag go together to appendGoods; on failure no goods are touched.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class ListPageResponseHandler extends AsyncHttpResponseHandler{
    final ListPageActivity activity;
    /**
     * Passed unchanged to appendGoods, so it knows which kind of load produced the page.
     */
    final boolean isRefresh;

    ListPageResponseHandler(ListPageActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure shows a toast and stops the refresh indicator.
        activity.refreshGrid.onRefreshComplete();
        ToastUtil.show(activity, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        // The refresh indicator is stopped before parsing, so it stops even if the body cannot be
        // decoded.
        activity.refreshGrid.onRefreshComplete();
        String response = new String(responseBody);
        Logger.verbose("艺术狗定制，艺术衍生: "+response);
        Type type = new ListPageTypeToken(this).getType();
        // Gson decodes with the full Response3<StoreGoodsBean> type from ListPageTypeToken; the
        // body is turned into text with the platform default charset.
        Response3<StoreGoodsBean> data = new Gson().fromJson(response, type);
        List<StoreGoodsBean> list = data.getData();
        activity.appendGoods(list,isRefresh);
    }
}

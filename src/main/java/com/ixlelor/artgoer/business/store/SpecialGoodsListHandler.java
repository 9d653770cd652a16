/*
 * Response handler for one page of special goods. On both success and failure it ends the grid's
 * pull-to-refresh and hides the empty layout. A success is decoded with Gson into a Response2 of
 * StoreSpecialModel, and its goods list is handed to updateGoodsList with the refresh flag.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.StoreSpecialModel;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class SpecialGoodsListHandler extends AsyncHttpResponseHandler {

    final SpecialActivity activity;
    final boolean refresh;

    SpecialGoodsListHandler(SpecialActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Example: a pull-up that moved pageNum from 2 to 3 and then failed puts it back to 2. A
        // pull-down sets it to 1, so a failed pull-down leaves it at 1.
        activity.pullRefreshGrid.onRefreshComplete();
        activity.hideEmptyLayout();
        ToastUtil.show(activity, "网络不给力哦");
        // A failed scroll load gives its page back, so the next one asks for it again.
        if (activity.pageNum > 1)
            activity.pageNum--;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.pullRefreshGrid.onRefreshComplete();
        activity.hideEmptyLayout();

        String responseString = new String(responseBody);
        Logger.verbose(responseString);

        // The TypeToken subclass lets Gson build a Response2 whose result is a typed
        // StoreSpecialModel.
        Type type = new SpecialGoodsTypeToken(this).getType();
        Response2<StoreSpecialModel> response = new Gson().fromJson(responseString, type);

        StoreSpecialModel store = response.getResult();

        // A null result leaves the current grid as it is.
        if (store != null) {
            int itemWidth = DisplayUtil.getScreenWidth(activity) * 8 / 15;
            activity.updateGoodsList(store.goodsList, refresh);
            Logger.verbose(store.toString());
        }

    }
}

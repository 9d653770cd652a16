/*
 * Handles the reply to a SpecialExhibitionActivity page request and writes straight into the
 * activity's items, adapter, pageIndex and pull list. Success parses the JSON with Gson into
 * Response3<DisplayModel>. Unless that reports a login failure, the items are cleared first when
 * clearExisting is set. The page is then appended, or if it is empty, further loading is switched
 * off and pageIndex is stepped back. Failure or login failure shows the default empty view.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ExhibitionDetailResponseHandler extends AsyncHttpResponseHandler {

    final SpecialExhibitionActivity activity;
    final boolean clearExisting;

    ExhibitionDetailResponseHandler(SpecialExhibitionActivity activity, boolean clearExisting) {
        this.activity = activity;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // On failure the refresh indicator is completed.
        activity.contentList.onRefreshComplete();
        activity.showNetworkError();
        activity.hideEmptyLayout();
        activity.showDefaultEmptyView();
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        activity.hideEmptyLayout();
        activity.contentList.onRefreshComplete();
        // Decodes the bytes with the platform default charset.
        String json = new String(bytes);
        Logger.info("展博详情:" + json);
        Type type = (new ExhibitionDetailTypeToken(this)).getType();
        Gson gson = new Gson();
        Response3<DisplayModel> data = gson.fromJson(json, type);
        if (!data.isLoginFailure(activity)) {
            if (clearExisting) {
                activity.items.clear();
                // Notifying right after clearing empties the list on screen even when the new page
                // turns out to be empty.
                activity.adapter.notifyDataSetChanged();
            }
            if (data.getData() == null || data.getData().size() == 0) {
                activity.contentList.setHasMoreData(false);
                // A pull-up that raised pageIndex from 3 to 4 and got nothing drops it back to 3,
                // so page 4 is asked for again next time.
                activity.pageIndex--;
            } else {
                activity.items.addAll(data.getData());
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.showDefaultEmptyView();
        }
    }
}

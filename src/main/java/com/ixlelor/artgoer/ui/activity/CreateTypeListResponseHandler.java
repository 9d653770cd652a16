/*
 * Loads label data for CreateTypeListActivity. A successful body is parsed with fastjson into
 * Response4<CreateTypeLabelModel>, and its data goes to applyLabelModel. A failed request shows
 * the connect-fail message in the default empty view.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CreateTypeLabelModel;
import com.ixlelor.artgoer.data.Response4;

import org.apache.http.Header;

class CreateTypeListResponseHandler extends AsyncHttpResponseHandler {

    final CreateTypeListActivity activity;

    CreateTypeListResponseHandler(CreateTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        String str = new String(responseBody);
        Logger.verbose(str + "");
        // The TypeReference subclass keeps the generic type, so the data field is built as a
        // CreateTypeLabelModel.
        Response4<CreateTypeLabelModel> response = JSON.parseObject(str, new CreateTypeLabelResponseType(this));
        CreateTypeLabelModel createTypeLabelModel = response.getData();
        activity.applyLabelModel(createTypeLabelModel);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Exceptions raised while updating the empty view are printed and dropped, so this failure
        // callback does not pass them on.
        try {
            activity.setEmptyMessage(activity.getResources()
                    .getString(R.string.connect_fail));
            activity.showDefaultEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

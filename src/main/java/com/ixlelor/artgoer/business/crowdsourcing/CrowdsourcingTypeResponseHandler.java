/*
 * Handles the reply listing category labels for the type list screen. On failure it loads the
 * connect_fail string as the empty message and shows the default empty view, and any exception
 * from that is caught and printed. On success fastjson parses the body into a Response3 of label
 * models, and its data goes straight to refreshLabels.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

import org.apache.http.Header;

class CrowdsourcingTypeResponseHandler extends AsyncHttpResponseHandler {

    final CrowdsourcingTypeListActivity activity;

    CrowdsourcingTypeResponseHandler(CrowdsourcingTypeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        try {
            activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
            activity.showDefaultEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = new String(responseBody);
        Logger.verbose("类别标签：" + str);
        Response3<WorksLabelDatabaseVoModel> response = JSON.parseObject(str,
                new CrowdsourcingTypeTypeReference(this));
        CrowdsourcingTypeListActivity.refreshLabels(activity, response.getData());
    }
}

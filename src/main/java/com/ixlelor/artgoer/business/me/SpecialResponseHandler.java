/*
 * Receives the HTTP reply for one page of specials and passes the parsed list to
 * SpecialListFragment.showSpecials. The loading and refresh indicators are stopped on success and
 * on failure.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.SpecialVoModel;

class SpecialResponseHandler extends AsyncHttpResponseHandler {
    final SpecialListFragment fragment;

    SpecialResponseHandler(SpecialListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.hideLoading();
        fragment.showErrorView();
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            fragment.hideLoading();
            fragment.refreshListView.onRefreshComplete();
            // Decodes the body with the platform default charset before fastjson parses it.
            String data = new String(responseBody);
            Logger.verbose("专题"+data);
            // The type reference keeps the Response3 generic argument, so getData yields
            // SpecialVoModel items.
            Response3<SpecialVoModel> response = JSON.parseObject(data,new SpecialTypeReference(this));
            List<SpecialVoModel> list = response.getData();
            fragment.showSpecials(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

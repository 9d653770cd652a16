/*
 * Receives the result of the POST made by WorkBigImageFragment.collectWork. An HTTP failure is
 * handed back to the fragment. A success hides progress and, only when the status is "200" and the
 * action is 0, shows a toast and switches the icon to its pressed drawable.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class CollectResponseHandler extends AsyncHttpResponseHandler {
    final WorkBigImageFragment fragment;
    /**
     * Same action value that collectWork put into the URL; only 0 gets the success feedback here.
     */
    final int action;

    CollectResponseHandler(WorkBigImageFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        this.fragment.onRequestFailed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Progress is hidden before parsing, so it is dismissed even when the body is not
            // valid JSON.
            this.fragment.hideProgress();
            String str = new String(responseBody);
            JSONObject json = new JSONObject(str);
            // getString throws if "status" is missing, which lands in the catch and leaves the
            // icon unchanged.
            if ((json.getString("status").equals("200")) && (this.action == 0)) {
                ToastUtil.showToast(this.fragment.activity, "收藏成功");
                this.fragment.collectView.setImageResource(R.drawable.icon_favorite_press);
            }
            Logger.verbose("取消收藏" + str);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

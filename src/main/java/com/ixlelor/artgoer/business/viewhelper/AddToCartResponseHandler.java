/*
 * Turns the server's reply to an add-to-cart post from GoodsItemViewHelper into user feedback,
 * using the owner helper's context for the toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class AddToCartResponseHandler extends AsyncHttpResponseHandler {

    final GoodsItemViewHelper owner;

    AddToCartResponseHandler(GoodsItemViewHelper helper) { owner = helper; }


    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {

        try {
            // The body is decoded with the platform default charset and parsed as a JSON object. A
            // string status of exactly "200" is the only case that shows the success toast; any
            // other status stays silent.
            String str = new String(bytes);

            JSONObject obj = new JSONObject(str);
            String status = obj.getString("status");
            if (status.equals("200")) {
                ToastUtil.showToast(owner.context, "加入购物车成功");
            }
        } catch (Exception e) {

            // A body that is not JSON or has no status field ends up here and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

    }

}

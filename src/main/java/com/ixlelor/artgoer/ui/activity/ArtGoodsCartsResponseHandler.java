/*
 * Handles the reply to the cart list request. A failure is only logged. A success hides the empty
 * layout, parses the body with Gson, and then either shows its data or toasts the server's
 * message.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ArtGoodsCartsResponseHandler extends AsyncHttpResponseHandler {
	final ArtGoodsCartsActivity activity;

	ArtGoodsCartsResponseHandler(ArtGoodsCartsActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onFailure(int code, Header[] headers, byte[] arg, Throwable throwable) {
		Logger.verbose("购物车列表,code：" + code);
	}

	@Override
	public void onSuccess(int code, Header[] headers, byte[] arg) {
		String responseString = new String(arg);
		Logger.verbose("购物车列表：" + responseString);
		activity.hideEmptyLayout();
		Type type = new GoodsCartsTypeToken(this).getType();

		Response3 repons = new Gson().fromJson(responseString, type);
		// Only the status string "200" counts as success; any other status leaves the shown list
		// as it was.
		if ("200".equals(repons.getStatus())) {
			activity.showItems(repons.getData());
		} else {
			Toast.makeText(activity, repons.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

}

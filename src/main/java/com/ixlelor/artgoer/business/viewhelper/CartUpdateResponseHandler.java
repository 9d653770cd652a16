/*
 * Parses the server reply to a cart quantity change and applies it to the row. Only a status of
 * "200" lets the holder change its count. Any other status, or a network failure, re-enables both
 * buttons, which updateCartQuantity disabled before posting.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CartUpdateResponseHandler extends AsyncHttpResponseHandler {
	final GoodsCartItemHolder holder;
	/**
	 * 1 means add; any other value means subtract, as read by changeCount.
	 */
	final int operation;
	CartUpdateResponseHandler(GoodsCartItemHolder holder, int operation){
		this.holder = holder;
		this.operation = operation;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						  Throwable error) {
		holder.addButton.setClickable(true);
		holder.subtractButton.setClickable(true);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String responseString = new String(responseBody);
		Logger.verbose("更新购物车数量："
				+ responseString);
		Type type = new CartResponseType(this)
				.getType();
		Response3<Object> resp = (new Gson()).fromJson(
				responseString, type);

		// On this path changeCount restores the buttons' clickable state itself.
		if ("200".equals(resp.getStatus())) {
			holder.changeCount(operation);
		} else {
			Toast.makeText(
					holder.rootView.getContext(),
					resp.getMessage(), Toast.LENGTH_SHORT).show();
			holder.addButton.setClickable(true);
			holder.subtractButton.setClickable(true);
		}
	}
}

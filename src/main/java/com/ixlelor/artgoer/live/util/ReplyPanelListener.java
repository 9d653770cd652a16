/*
 * Callbacks that the reply panel's listeners invoke; onSendMessage receives the composed
 * "name:text" line along with the input field itself.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;
import android.widget.EditText;

public interface ReplyPanelListener {

	void onScaleClick(View view);

	void onSendMessage(String message, EditText replyText);

	void onPlayLineToggled(boolean expanded);

	void onShareClick(View view);

	void onBuyShopClick(View view);
}

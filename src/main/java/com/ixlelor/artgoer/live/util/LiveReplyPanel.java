/*
 * Manages the live chat reply bar found in an activity's layout. startCountdown hides the edit
 * bar, shows the input layout and starts CountdownHandler's ticks, which call showEditBar after
 * about 14 seconds. ReplyTextWatcher restarts that timer on each text change, so the input stays
 * open while the user types. The tap, share, scale and buy-shop listeners forward to a
 * ReplyPanelListener, and SendClickListener checks the text against maxLength before sending.
 */
package com.ixlelor.artgoer.live.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

public class LiveReplyPanel {
	Activity activity;
	private ImageView editImage;
	private ImageView shareImage;
	private LinearLayout playLineLayout;
	private RelativeLayout playLineButton;
	private RelativeLayout editBar;
	private RelativeLayout editLayout;
	private TextView sendButton;
	private TextView buyShopText;
	private ImageView scaleImage;
	private ListView itemList;
	EditText replyText;
	ReplyPanelListener listener;
	/**
	 * Upper limit in UTF-16 characters that SendClickListener enforces: 50 is accepted, 51 is
	 * rejected with a toast.
	 */
	int maxLength = 50;
	/**
	 * Shared tick counter read and reset by CountdownHandler, ReplyTextWatcher, showEditBar and
	 * startCountdown.
	 */
	int countdown = 1;
	boolean expanded = true;
	/**
	 * Created when the panel is constructed, so it binds to the looper of the constructing thread.
	 */
	private Handler countdownHandler = new CountdownHandler(this);

	public LiveReplyPanel(Activity activity) {
		this.activity = activity;
		initViews();
	}

	/**
	 * Several ids here (item_play_line, show_play_line, image_show_share, itemlist) are the ones
	 * LivePlayControl binds, and whichever class sets a click listener last on those views keeps
	 * it.
	 */
	private void initViews() {
		playLineLayout = (LinearLayout) activity.findViewById(R.id.item_play_line);
		playLineButton = (RelativeLayout) activity.findViewById(R.id.show_play_line);
		editBar = (RelativeLayout) activity.findViewById(R.id.rele_show_edit);
		editImage = (ImageView) activity.findViewById(R.id.image_show_edit);
		scaleImage = (ImageView) activity.findViewById(R.id.image_show_scale);
		shareImage = (ImageView) activity.findViewById(R.id.image_show_share);
		editLayout = (RelativeLayout) activity.findViewById(R.id.edititem);
		replyText = (EditText) activity.findViewById(R.id.reply_text);
		sendButton = (TextView) activity.findViewById(R.id.btn_send);
		buyShopText = (TextView) activity.findViewById(R.id.tv_buy_shop);
		itemList = (ListView) activity.findViewById(R.id.itemlist);

		playLineButton.setOnClickListener(new PlayLineToggleListener(this));
		editImage.setOnClickListener(new EditClickListener(this));
		replyText.addTextChangedListener(new ReplyTextWatcher(this));
		playLineLayout.setOnClickListener(new PanelClickListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));
		shareImage.setOnClickListener(new ShareClickListener(this));
		buyShopText.setOnClickListener(new BuyShopClickListener(this));
		scaleImage.setOnClickListener(new ScaleClickListener(this));
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the input field's window token, so it works only while replyText is attached to a
		// window.
		imm.hideSoftInputFromWindow(replyText.getWindowToken(), 0);
	}

	public void showEditBar() {
		editBar.setVisibility(View.VISIBLE);
		editLayout.setVisibility(View.GONE);

		// Resets the counter so that a later tick chain counts from zero.
		countdown = 0;
	}

	public void setListener(ReplyPanelListener listener) {
		this.listener = listener;
	}

	public void setPlayLineVisible(boolean visible) {
		if (visible) {
			playLineLayout.setVisibility(View.VISIBLE);
			itemList.setVisibility(View.VISIBLE);
		} else {
			playLineLayout.setVisibility(View.GONE);
			itemList.setVisibility(View.GONE);
		}
	}

	public void startCountdown() {
		countdown = 0;
		// Clears any pending tick first; without this, each call, which comes with every
		// keystroke, would start another chain, and the count would reach 15 sooner.
		countdownHandler.removeMessages(2);
		countdownHandler.sendEmptyMessage(2);

		editBar.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);
	}

	public void setBuyShopVisible(boolean visible) {
		if (visible) {
			buyShopText.setVisibility(View.VISIBLE);
		} else {
			buyShopText.setVisibility(View.GONE);
		}
	}

	public void cancelCountdown() {
		// Removes only pending tick messages, which stops the timer and leaves both bars as they
		// are.
		countdownHandler.removeMessages(2);
	}

	public ListView getItemList() {
		return itemList;
	}
}

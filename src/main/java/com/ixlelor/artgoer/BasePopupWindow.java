/*
 * Wraps a PopupWindow around a layout inflated from layoutId. The setters wire text and clicks by
 * id inside that layout, the show methods place the window, and dismiss closes it.
 * setOnClosePagerListener installs a PopupCloseListener, which reads closeListener and notifyClose
 * from this object.
 */
package com.ixlelor.artgoer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 弹出窗口的基类：从布局创建内容，显示在屏幕中间、底部或某个控件下方
 */
public class BasePopupWindow {

	protected Activity mActivity;
	/** 同一个宿主；子类和弹窗的帮手类按这个名字读取 */
	public Activity activity;
	protected PopupWindow popupWindow;
	/** 弹窗的内容视图 */
	protected View view;
	protected View contentView;

	public BasePopupWindow(Context context, int layoutId) {
		// context must be an Activity; anything else fails this cast.
		this.mActivity = (Activity) context;
		this.activity = mActivity;
		// Inflated with no parent, so its size comes from the window's WRAP_CONTENT.
		view = LayoutInflater.from(context).inflate(layoutId, null);
		contentView = view;
		// The last argument makes the window focusable, so it takes key events such as back.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent background together with outside touch lets a tap outside close the
		// window.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * id must be a TextView in the popup's layout; otherwise the lookup gives null or the cast
	 * fails.
	 */
	public void setTextById(int id, String text) {
		((TextView) view.findViewById(id)).setText(text);
	}

	/**
	 * Alias of setTextById, as is setViewText.
	 */
	public void setText(int id, String text) {
		setTextById(id, text);
	}

	public void setViewText(int id, String text) {
		setTextById(id, text);
	}

	public void setClickListenerById(int id, View.OnClickListener listener) {
		// id must be in the popup's layout, or findViewById gives null.
		view.findViewById(id).setOnClickListener(listener);
	}

	public void setOnClickListener(int id, View.OnClickListener listener) {
		// Alias of setClickListenerById, as is setViewClickListener.
		setClickListenerById(id, listener);
	}

	public void setViewClickListener(int id, View.OnClickListener listener) {
		setClickListenerById(id, listener);
	}

	public void showAtCenter(View parent) {
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	public void show(View parent) {
		// Same as showAtCenter.
		showAtCenter(parent);
	}

	public void showAtBottom(View parent) {
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void showAsDropDown(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	public void showAsDropDown(View anchor, int xoff, int yoff) {
		popupWindow.showAsDropDown(anchor, xoff, yoff);
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	/** Runs when the window closes (a tap outside, back), unless switched off for the next close. */
	View.OnClickListener closeListener;
	/**
	 * Starts true, so closes report to closeListener until switched off.
	 */
	boolean notifyClose = true;

	public void setOnClosePagerListener(View.OnClickListener listener) {
		closeListener = listener;
		// Replaces any earlier dismiss listener; calling again only swaps closeListener.
		popupWindow.setOnDismissListener(new PopupCloseListener(this));
	}

	/** false: the next close does not run the close listener (the window closes itself on purpose). */
	public void setOnClosePagerListener(boolean notify) {
		// Only stores the flag; it takes effect through PopupCloseListener.
		notifyClose = notify;
	}

	public void dismiss() {
		// The check makes dismissing an already closed window do nothing.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}

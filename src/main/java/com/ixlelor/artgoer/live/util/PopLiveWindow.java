/*
 * Builds a popup from pop_live_window, sets its title text, and dims the host window to half
 * opacity before showing. The dismiss listener is given this object so it can reach
 * setWindowAlpha.
 */
package com.ixlelor.artgoer.live.util;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.R;

/**
 * 直播间的弹窗：显示直播标题，弹出时宿主窗口变暗，关闭后恢复
 */
public class PopLiveWindow extends BasePopupWindow {

	public PopLiveWindow(Context context) {
		super(context, R.layout.pop_live_window);
		popupWindow.setOnDismissListener(new LiveWindowDismissListener(this));
	}

	public void setTitle(String title) {
		setTextById(R.id.tv_live_title, title);
	}

	@Override
	public void show(View parent) {
		// The dim is applied before showing, so the popup appears over a window that is already
		// darkened.
		setWindowAlpha(0.5f);
		super.show(parent);
	}

	void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}
}

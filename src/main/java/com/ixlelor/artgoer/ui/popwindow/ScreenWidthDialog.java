/*
 * Popup whose width is three quarters of the screen width, with a helper that binds the layout's
 * cancel button.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;

public class ScreenWidthDialog extends BasePopupWindow {

	public ScreenWidthDialog(Context activity, int layoutResId) {
		super(activity, layoutResId);
	  // On a 1080-pixel screen this gives 810.0, and the int cast drops any fraction.
	  double width = DisplayUtil.getScreenWidth(mActivity)/4.0*3;
	  popupWindow.setWidth((int)width);
	}

	/** The dialog's cancel button (id cancel in its layout). */
	public void setCancelClickListener(View.OnClickListener listener) {
		setClickListenerById(R.id.cancel, listener);
	}
}

/*
 * Popup for any given layout, sized to three quarters of the screen width, e.g. a 1080 px screen
 * gives 810 px.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;

import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.common.DisplayUtil;

public class PopDialog extends BasePopupWindow {

    public PopDialog(Context _context,int resId) {
        super(_context,resId);
        double dialog_width=(DisplayUtil.getScreenWidth(mActivity))/4.0*3.0;
        popupWindow.setWidth((int)dialog_width);
    }

}

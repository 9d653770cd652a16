/*
 * Logs an analytics event and shows FoundFragment's popup window, anchored to the clicked view.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

class ShowPopupClickListener implements View.OnClickListener {

    final FoundFragment owner;

    ShowPopupClickListener(FoundFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResId(owner.activity, R.string.um3_2_0_baidu_click_16);
        // 显示弹出窗口
        owner.popWindow.setFragment(owner);
        // The negative height offset places the popup's top edge level with the anchor's top.
        owner.popWindow.showAsDropDown(v, 0, v.getHeight() * -1);
    }
}

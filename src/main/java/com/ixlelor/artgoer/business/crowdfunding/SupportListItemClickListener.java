/*
 * Reacts to a tap on a support option. A full option shows a toast, an option with id 0 opens the
 * amount dialog, and any other option opens the purchase screen directly.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 支持列表项点击监听器
 *
 */
class SupportListItemClickListener implements AdapterView.OnItemClickListener {

	final CrowdfundingSupportListActivity activity;
	
	SupportListItemClickListener (CrowdfundingSupportListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is skipped and items are read at position - 1, so tapping row 3 picks
		// items[2].
		if (position != 0) {
			// A limitingNum of 0 never counts as full. With a limit of 10 and 10 supporters, the
			// option is treated as full.
			if (activity.items.get(position - 1).limitingNum != 0
					&& activity.items.get(position - 1).limitingNum <= activity.items
							.get(position - 1).supportNum) {
				ToastUtil.showToast(activity, "认筹人数已满请选择其它类别");
			} else if (activity.items.get(position - 1).id == 0) { // 手动输入状态
				activity.showDialog(activity.items.get(position - 1));
			} else {
				ActivityNavigator.openBuyGoodsForCrowdfunding(activity,
						activity.items.get(position - 1));
			}
		}
	}
}

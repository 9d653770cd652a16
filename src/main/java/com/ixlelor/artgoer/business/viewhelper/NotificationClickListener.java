/*
 * Handles a tap on a notification row's picture. It first posts the mark-as-read request for the
 * bound push model, then opens a screen by message type: a work for 21 and 22, rich text for 24
 * and 25, a topic home for 26, 27, 30 and 31.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class NotificationClickListener implements View.OnClickListener {
	private final NotificationItemHelper owner;

	NotificationClickListener(NotificationItemHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.followUser(owner.pushModel.getId());

		switch (owner.msgType) {
		case 21:
		case 22:
			ActivityNavigator.openWorks(owner.hostContext, owner.convertToWorkVo(owner.pushModel));
			break;
		case 24:
		case 25:
			ActivityNavigator.openRichText(owner.hostContext, owner.pushModel.getTopicId(), owner.pushModel.getScourceTable(), owner.pushModel.getScourceType(), owner.pushModel.getMarketingDesc());
			break;
		case 26:
		case 27:
		case 30:
		case 31:
			ActivityNavigator.openHuatiHomeDefault(owner.hostContext, owner.pushModel.getTopicId());
			break;
		// Other types only mark the message read and open nothing.
		default:
			break;
		}
	}
}

/*
 * Base for broadcast receivers. init records the context, intent and action, and each isXxx check
 * compares the stored action with one ArtAction constant. The two getters read the single
 * serializable extra stored under EXTRA_DATA. Subclasses call init at the top of onReceive,
 * because every check reads the stored action.
 */
package com.ixlelor.artgoer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.core.util.ArtAction;
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.artgoer.ui.bean.CommentBean;

/**
 * 应用内广播接收器的基类：onReceive 中先调用 init，再用 isXxx() 判断收到的是哪一种广播
 */
public abstract class ArtBroadcastReceiver extends BroadcastReceiver {

	/** 广播中携带数据的键 */
	public static final String EXTRA_DATA = "broadcast_data";

	protected Context context;
	protected Intent intent;
	protected String action;

	protected void init(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
		// A null intent leaves action null, and every check then returns false.
		this.action = intent == null ? null : intent.getAction();
	}

	private boolean is(String expected) {
		// equals is called on the constant, so a null action gives false instead of throwing.
		return expected.equals(action);
	}

	public boolean isSmsReceivedAction() {
		return is(ArtAction.SMS_RECEIVED);
	}

	public boolean isLoginIn() {
		return is(ArtAction.login_in);
	}

	public boolean isLoginOut() {
		return is(ArtAction.login_out);
	}

	public boolean isSearchFound() {
		return is(ArtAction.search_found);
	}

	public boolean isNotifyPush() {
		return is(ArtAction.notify_push);
	}

	public boolean isUmengPushAction() {
		// Same check as isNotifyPush.
		return isNotifyPush();
	}

	public boolean isBigImageRollAction() {
		return is(ArtAction.big_image_roll);
	}

	public boolean isWorksCommentChanged() {
		return is(ArtAction.work_comment_changed);
	}

	public boolean isLoadNextWorks() {
		return is(ArtAction.work.load_next);
	}

	public boolean isLoadNextWorksAction() {
		// Same check as isLoadNextWorks.
		return isLoadNextWorks();
	}

	public boolean isLoadNextWorksBackAction() {
		return is(ArtAction.work.load_next_back);
	}

	public BigImageBean getBigImageData() {
		// Both getters read the same key, and the action tells which type to expect. A different
		// type fails the cast. Both need init to have had a non-null intent.
		return (BigImageBean) intent.getSerializableExtra(EXTRA_DATA);
	}

	public CommentBean getWorksComment() {
		return (CommentBean) intent.getSerializableExtra(EXTRA_DATA);
	}
}

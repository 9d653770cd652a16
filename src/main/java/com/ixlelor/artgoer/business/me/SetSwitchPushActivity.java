/*
 * Settings screen with five slide switches for notification types: follows, replies, likes, push
 * and chat. On create it sets up the title bar, reads each switch's initial state from
 * NoticeSettings and registers itself as the change listener. Each toggle is written straight back
 * to NoticeSettings for the matching NoticeType, which is chosen by the switch's view id.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.OnSwitchChangeListener;
import com.ixlelor.artgoer.common.SlideSwitchView;
import com.ixlelor.artgoer.core.util.NoticeSettings;
import com.ixlelor.artgoer.core.util.NoticeType;

public class SetSwitchPushActivity extends BaseArtActivity implements OnSwitchChangeListener {
	/** 关注开关*/
	private SlideSwitchView attentSwitch;
	/** 回复开关*/
	private SlideSwitchView replySwitch;
	/** 赞开关*/
	private SlideSwitchView praiseSwitch;
	/** 推送开关*/
	private SlideSwitchView pushSwitch;
	/** 聊天开关 */
	private SlideSwitchView chatSwitch;
	/** 共用方法 */
	private void setSwitchState(SlideSwitchView switchView,NoticeType noticeType){
		if(NoticeSettings.isNoticeEnabled(noticeType)){
			switchView.setChecked(true);
		}else{
			switchView.setChecked(false);
		}
	}
	
	/** 初试化开关 */
	private void initSwitches() {
		attentSwitch = (SlideSwitchView) findViewById(R.id.switch_attent);
		replySwitch = (SlideSwitchView) findViewById(R.id.switch_reply);
		praiseSwitch = (SlideSwitchView) findViewById(R.id.switch_praise);
		pushSwitch = (SlideSwitchView) findViewById(R.id.switch_push);
		chatSwitch = (SlideSwitchView) findViewById(R.id.switch_chat);
		
		// Initial states come from NoticeSettings. This step must follow the findViewById calls
		// above, because each switch field is null until it is looked up.
		setSwitchState(attentSwitch,NoticeType.notice_attent);
		setSwitchState(replySwitch,NoticeType.notice_reply);
		setSwitchState(praiseSwitch,NoticeType.notice_praise);
		setSwitchState(pushSwitch,NoticeType.umeng_push);
		setSwitchState(chatSwitch,NoticeType.notice_chat);
		
		// Listeners are attached only after the states are set, so restoring the saved states
		// cannot reach onSwitchChanged and rewrite the settings.
		attentSwitch.setOnChangeListener(this);
		replySwitch.setOnChangeListener(this);
		praiseSwitch.setOnChangeListener(this);
		pushSwitch.setOnChangeListener(this);
		chatSwitch.setOnChangeListener(this);
	}

	@Override
	public void onSwitchChanged(SlideSwitchView switchView, boolean isChecked) {
		// The view id selects the NoticeType, and the five cases mirror initSwitches. A change
		// from any other id is ignored.
		switch (switchView.getId()) {
		case R.id.switch_attent:
			NoticeSettings.setNoticeEnabled(NoticeType.notice_attent, isChecked);
			break;
		case R.id.switch_reply:
			NoticeSettings.setNoticeEnabled(NoticeType.notice_reply, isChecked);
			break;
		case R.id.switch_praise:
			NoticeSettings.setNoticeEnabled(NoticeType.notice_praise, isChecked);
			break;
		case R.id.switch_push:
			NoticeSettings.setNoticeEnabled(NoticeType.umeng_push, isChecked);
			break;
		case R.id.switch_chat:
			NoticeSettings.setNoticeEnabled(NoticeType.notice_chat, isChecked);
			break;
		default:
			break;
		}
	}
	
	public void initTitleBar() {
		BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.setting_push));
		// Back is handled by SetSwitchPushBackClickListener. Each toggle is saved at once, so
		// leaving the screen needs no separate save step.
		titleBar.setLeftButton(R.drawable.btn_back, new SetSwitchPushBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_switch);
		// Both setup steps look up views, so they must run after setContentView.
		initTitleBar();
		initSwitches();
	}
}

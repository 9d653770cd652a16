/*
 * Base activity that gives subclasses shared helpers. A login gate either runs the callback at
 * once or opens LoginActivity and reports the outcome when request code 1100 returns. One tracked
 * dialog slot (managedDialog with managedDialogId) serves the progress and simple alert dialogs,
 * and a loading dialog is held apart from it. An empty or loading overlay is built inside the
 * layout's R.id.emptyLayout view, and local broadcast helpers are included. The overlay methods
 * share mEmptyContainer, so the hide methods act only after a show method has looked it up.
 */
package com.ixlelor.artgoer.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.data.UserInfoModel;

/**
 * @类名:BaseActivity @类描述: 各个Activity的基类
 */
public class BaseActivity extends FragmentActivity {

	protected BaseTitlebar mTitleBar;

	protected ViewGroup mContentContainer;

	/**
	 * Looked up from R.id.emptyLayout by dataEmpty and showLoading and stays null until one of
	 * them runs, which is why the hide methods check for null first.
	 */
	protected ViewGroup mEmptyContainer;


	/**
	 * Values stored in managedDialogId to record which kind of dialog holds the managed slot; 0
	 * means the slot is empty.
	 */
	protected static final int DLG_PROGRESS = 0xFA05;

	protected static final int DLG_MESSAGE = 0xFA06;

	protected static final int DLG_SIMPLE = 0xFA07;


	/**
	 * The one dialog dismissDialog can close; showProgressDialog and the six-argument
	 * showSimpleAlertDialog put their dialog here.
	 */
	protected Dialog managedDialog;

	/**
	 * Zero means nothing is tracked, and dismissDialog treats it as the signal to do nothing.
	 */
	protected int managedDialogId = 0;


	/**
	 * 自定义loading对话框
	 */
	protected LoadingDialog loadingDialog = null;


	protected Dialog dialog;


	/**
	 * 登陆后的监听
	 */
	private AfterLoginActionListener afterLoginListener;

	protected LocalBroadcastManager broadcastManager;

	public enum AfterLoginActionStatus {
		/**
		 * 状态为已登陆
		 */
		LOGINED,

		/**
		 * 登陆后
		 */
		AFTERLOGIN,

		/**
		 * 没有登录
		 */
		UNLOGINED,

	}

	/**
	 * 监听登陆的回调
	 */
	public interface AfterLoginActionListener {
		public void action(AfterLoginActionStatus status);
	}


	protected NotificationManager notificationManager;
	protected static final int notifiId = 0xB;


	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched once here, so it is null until onCreate has run.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * If the user is already logged in, the listener runs synchronously with LOGINED and nothing
	 * is stored. Otherwise the listener is kept until onActivityResult sees request code 1100, and
	 * a second call before then replaces it, so only the latest listener is told.
	 */
	public void setAfterLoginActionListener(AfterLoginActionListener listener) {
		if (UserInfoModel.getInstance().isLogin()) {
			listener.action(AfterLoginActionStatus.LOGINED);
		} else {
			this.afterLoginListener = listener;
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 1100);
		}
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The field is cleared before the call so the listener fires at most once. The outcome is
		// read from UserInfoModel rather than resultCode, so a login screen closed without logging
		// in reports UNLOGINED.
		if (requestCode == 1100 && afterLoginListener != null) {
			AfterLoginActionListener listener = afterLoginListener;
			afterLoginListener = null;
			listener.action(UserInfoModel.getInstance().isLogin()
					? AfterLoginActionStatus.AFTERLOGIN : AfterLoginActionStatus.UNLOGINED);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}


	/**
	 * 取消Dialog
	 */
	public void dismissDialog() {
		// When the id is 0 this returns without touching managedDialog; otherwise the slot is
		// reset even if the dialog was already hidden.
		if (managedDialogId != 0) {
			if (managedDialog != null && managedDialog.isShowing())
				managedDialog.dismiss();
			managedDialogId = 0;
			managedDialog = null;
		}
	}

	/**
	 * onCancelDialog
	 */
	protected void onProgressDialogCancel() {

	}

	/**
	 * 显示Dialog
	 *
	 * @param msg 加载的提示信息
	 */
	public void showProgressDialog(String msg) {
		// Clears any tracked dialog first so the new progress dialog is the only managed one on
		// screen.
		dismissDialog();

		ProgressDialog dlg = new ProgressDialog(this);
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				// Resets the id only while this progress dialog still owns the slot, then lets
				// subclasses react through the onProgressDialogCancel hook.
				if (managedDialogId == DLG_PROGRESS)
					managedDialogId = 0;
				onProgressDialogCancel();
			}
		});
		dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Returning true consumes the search key; every other key, back included, gets the
				// dialog's default handling, so back cancels it and runs the listener above.
				return keyCode == KeyEvent.KEYCODE_SEARCH;
			}
		});
		// A null message falls back to the default loading text.
		dlg.setMessage(msg == null ? "载入中..." : msg);

		managedDialogId = DLG_PROGRESS;
		managedDialog = dlg;
		dlg.show();
	}

	/**
	 * 默认的系统AlertDialog,只有确定和取消两个按钮
	 */
	public void showSimpleAlertDialog(String message, DialogInterface.OnClickListener onPositiveClicked) {

		// Title and button captions are fixed; only the positive action comes from the caller, and
		// the negative button just cancels.
		showSimpleAlertDialog("提示", message, "确定", onPositiveClicked, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
	}

	/**
	 * 设置的系统AlertDialog
	 */
	public void showSimpleAlertDialog(String title, String message,
			String positiveButtonTitle, DialogInterface.OnClickListener onPositiveClicked,
			String negativeButtonTitle, DialogInterface.OnClickListener onNegativeClicked) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(message)
				.setPositiveButton(positiveButtonTitle, onPositiveClicked)
				.setNegativeButton(negativeButtonTitle, onNegativeClicked);

		// The built dialog takes the managed slot under DLG_SIMPLE, so dismissDialog can close it
		// later.
		AlertDialog dlg = builder.create();
		managedDialog = dlg;
		managedDialogId = DLG_SIMPLE;
		dlg.show();
	}

	public void showAlertDialog(String title, String message) {
		this.showAlertDialog(title, message, "确定");
	}

	public void showAlertDialog(String title, String message, String btnText) {
		// Not stored in the managed slot, so dismissDialog cannot close it; the only button
		// dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(message)
				.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		AlertDialog dlg = builder.create();
		dlg.show();
	}

	/**
	 * 提示对话框
	 *
	 * @param message 对话框内容
	 */
	public void showAlertDialogWithSureButton(String message,DialogInterface.OnClickListener listener) {
		// The positive listener may be null; the alert dialog still closes after the button is
		// pressed.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示").setMessage(message)
				.setPositiveButton("确定", listener);

		AlertDialog dlg = builder.create();
		dlg.show();
	}

	/**
	 * 关闭键盘
	 */
	public void dismissKeyboard(){
		((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 自定义loading,不会影响其他的对话框
	 */
	public void showLoadIng(Context context) {
		// Built once with the first caller's context and reused, so contexts passed to later calls
		// are ignored.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog.Builder(context).create();
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * 停止自定义 loading
	 */
	public void dissMissLoadIng(Context context) {
		// The instance is kept after dismissing, so the next showLoadIng shows the same dialog
		// again.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 登录后操作
	 */
	protected void loginUXsuccess() {
	}


	/**
	 * 点击空数据视图时调用
	 */
	protected void emptyClick(){}

	/**
	 * Message for the no-argument dataEmpty; null or "" falls back to the default text.
	 */
	protected String emptyTitle;

	protected void setEmptyTitle(String title){
		emptyTitle=title;
	}
	/**
	 * 没有数据
	 *
	 * @param showMessage 显示的提示
	 */
	protected void dataEmpty(String showMessage) {

		try {
			// This overload does not check the container for null; a missing emptyLayout becomes
			// an exception that is only printed.
			mEmptyContainer = (ViewGroup) findViewById(R.id.emptyLayout);
			// Removes earlier loading or empty views so only the new message remains.
			mEmptyContainer.removeAllViews();
			TextView tv = new TextView(this);
			tv.setPadding(10, 10, 10, 40);
			tv.setText(showMessage);
			tv.setTextSize(16);
			tv.setTextColor(getResources().getColor(R.color.tab_text_selected));
			tv.setGravity(Gravity.CENTER);
			mEmptyContainer.addView(tv);
			// A tap anywhere in the container calls emptyClick, which does nothing unless a
			// subclass overrides it.
			mEmptyContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					emptyClick();
				}
			});
			mEmptyContainer.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected Context getContext(){
		return this;
	}

	protected void showLoading(){
		// Looks the container up on each call and appends the loading item without clearing
		// existing children.
		mEmptyContainer = (ViewGroup) findViewById(R.id.emptyLayout);
		LoadingItem loadingItem= (LoadingItem) getLayoutInflater().inflate(R.layout.loading_item,null);
		mEmptyContainer.addView(loadingItem);
		mEmptyContainer.setVisibility(View.VISIBLE);
		// An empty listener still makes the container clickable, so it absorbs taps meant for the
		// views beneath it.
		mEmptyContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	protected void hideAnimOutLoading(){
		// Uses a 400 ms fade.
		hideAnimOutLoading(400);
	}

	protected void hideLoading(){
		// Hides at once, without a fade; does nothing if no show method has found the container
		// yet.
		if (mEmptyContainer != null) {
			mEmptyContainer.removeAllViews();
			mEmptyContainer.setVisibility(View.GONE);
		}
	}

	protected void hideAnimOutLoading(long duration){
		if (mEmptyContainer != null) {
			// Fades alpha from 1 to 0. At the end the container is cleared, hidden, and set back
			// to alpha 1 so its next show is visible.
			final ObjectAnimator oa=ObjectAnimator.ofFloat(mEmptyContainer, "alpha", 1f, 0f);
			oa.setDuration(duration);
			oa.start();
			Animator.AnimatorListener mListener=new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					mEmptyContainer.removeAllViews();
					mEmptyContainer.setVisibility(View.GONE);
					mEmptyContainer.setAlpha(1f);
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			};
			oa.addListener(mListener);
		}

	}

	protected void dataEmpty(){
		// Reuses a container that is already known instead of looking it up on every call as the
		// String overload does.
		if(mEmptyContainer==null){
			mEmptyContainer = (ViewGroup) findViewById(R.id.emptyLayout);
		}
		mEmptyContainer.removeAllViews();
		TextView tv = new TextView(this);
		// Uses 80dp of vertical padding so the message sits away from the container's top and
		// bottom edges.
		tv.setPadding(10, DisplayUtil.dp2px(this, 80), 10, DisplayUtil.dp2px(this, 80));
		// A null or empty emptyTitle shows the default text; e.g. after setEmptyTitle("") the
		// default still appears.
		if(emptyTitle==null||emptyTitle.equals("")){
			tv.setText("暂无相关数据");
		}else{
			tv.setText(emptyTitle);
		}
		tv.setTextSize(16);
		tv.setTextColor(getResources().getColor(R.color.tab_text_selected));
		tv.setGravity(Gravity.CENTER);
		mEmptyContainer.addView(tv);
		mEmptyContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyClick();
			}
		});
		mEmptyContainer.setVisibility(View.VISIBLE);
	}

	protected void hideEmptyData() {
		if (mEmptyContainer != null) {
			mEmptyContainer.removeAllViews();
			mEmptyContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	protected void hideSoftKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Skips the work when the window's soft input mode equals the hidden state, and also when
		// nothing has focus, since there is then no window token to hide from.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}



	public void registerArtReceiver(BroadcastReceiver broadcastReceiver,IntentFilter intentFilter){
		// The manager is created on first registration, so unregisterArtReceiver before any
		// registration does nothing.
		if(broadcastManager==null){
			broadcastManager =LocalBroadcastManager.getInstance(this);
		}
		broadcastManager.registerReceiver(broadcastReceiver,intentFilter);
	}

	public void unregisterArtReceiver(BroadcastReceiver broadcastReceiver){
		if(broadcastManager!=null)
			broadcastManager.unregisterReceiver(broadcastReceiver);
	}

	public void sendArtBroadcast(Intent intent){
		// Sends through the shared instance directly, so sending works even if this activity never
		// registered a receiver.
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

}

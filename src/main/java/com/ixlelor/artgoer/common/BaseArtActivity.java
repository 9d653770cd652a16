/*
 * Base activity providing shared screen states and helpers. Placeholder content goes into the view
 * with id emptyLayout: the empty message, network error, loading item and location search. The
 * show methods look that view up again, some always and some only while it is unset, and
 * hideEmptyLayout or clearEmptyLayout empties and hides it. Two dialogs are kept apart: a reusable
 * LoadingDialog driven by showLoading and hideLoading, and a ProgressDialog created anew by each
 * showProgressDialog call and tracked through progressDialogId. The class also wraps
 * LocalBroadcastManager and hides the soft keyboard. On creation it fetches the notification
 * service and reports app start to the push agent.
 */
package com.ixlelor.artgoer.common;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.frame.util.ToastUtil;

public class BaseArtActivity extends FragmentActivity {

    protected NotificationManager notificationManager;

    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity.
     */
    protected Handler handler = new Handler();

    protected Dialog progressDialog;

    /** 加载中对话框 */
    protected LoadingDialog loadingDialog = null;

    /** 加载中对话框显示ID */
    protected int progressDialogId = 0;

    /** 空布局 */
    protected ViewGroup emptyLayout;

    /** 内容布局*/
    protected ViewGroup contentLayout;

    /**
     * 当没有数据时，显示的信息
     *
     * @Fields emptyMessage
     */
    protected String emptyMessage;

    /**
     * Title text used by showLoadingItem. setLoadingText changes it for later calls.
     */
    protected String loadingText = "努力加载中...";

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    /** 标题栏 */
    public BaseTitlebar titleBar;

    /** 本地广播 */
    protected LocalBroadcastManager localBroadcastManager;

    protected void onPrepareView() {
    }

    protected void onPrepareData() {
    }

    /**
     * 空状态布局渐出
     */
    public void fadeOutEmptyLayout(long duration) {
        // Without an emptyLayout nothing is animated. Otherwise alpha runs from fully opaque to
        // transparent over the given milliseconds.
        if(this.emptyLayout!= null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.emptyLayout, "alpha", 1f, 0f);
            animator.setDuration(duration);
            animator.start();
            animator.addListener(new HideViewAnimatorListener(this));
        }
    }

    /**
     * 取消注册本地广播接收器
     */
    public void unregisterLocalReceiver(BroadcastReceiver receiver) {
        // The manager is only created in registerLocalReceiver, so calling this first does
        // nothing.
        if(localBroadcastManager!=null) localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * 注册本地广播接收器
     */
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if(localBroadcastManager==null) localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * The dialog is built once from the first context passed and reused afterwards. show is
     * skipped while the dialog is already visible.
     */
    public void showLoading(Context context){
        if(loadingDialog == null){
            LoadingDialog.Builder cd = new LoadingDialog.Builder(context);
            loadingDialog= cd.create();
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void sendLocalBroadcast(Intent intent) {
        // Fetches the manager directly, so broadcasts can be sent even if registerLocalReceiver
        // was never called.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void showToast(String msg) {
        AnalyticsUtil.onEvent(this, msg);
    }

    /**
     * Adds a new view on top of any children already in emptyLayout. A positive resource id shows
     * the image; zero or less makes it INVISIBLE, which keeps its space. Any exception, such as
     * from a layout without emptyLayout, is printed and the screen is left as it was.
     */
    protected void showEmptyView(String tip, int id) {
        try {
            emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
            LayoutInflater inflater = LayoutInflater.from(this);
            View emptyView = inflater.inflate(R.layout.empty_layout_img_top, null);
            TextView text = (TextView) emptyView.findViewById(R.id.empty_msg);
            ImageView img = (ImageView) emptyView.findViewById(R.id.empty_img);
            if (id > 0) {
                img.setImageResource(id);
                img.setVisibility(View.VISIBLE);
            }else {
                img.setVisibility(View.INVISIBLE);
            }
            text.setText(tip);
            emptyLayout.addView(emptyView);
            emptyLayout.setOnClickListener(new EmptyImageClickListener(this));
            emptyLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载中
     */
    public void hideLoading(Context context){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /** @param message 提示信息 */
    public void showProgressDialog(String message) {
        // Any earlier progress dialog is closed first, so at most one exists. The nonzero id marks
        // this one for dismissProgressDialog.
        dismissProgressDialog();
        ProgressDialog progress = new ProgressDialog(this);
        progress.setOnCancelListener(new ProgressCancelListener(this));
        progress.setOnKeyListener(new ProgressKeyListener(this));
        progress.setMessage((null == message) ? "载入中..." : message);
        progressDialogId = 64005;
        progressDialog = progress;
        progress.show();
    }

    public void showNetworkError() {
        ToastUtil.show(this, "网络不给力哦");
    }

    /** 显示错误 */
    public void showErrorView(int errorCode) {
        // Codes 0 and 404 clear emptyLayout and show the network error layout. Every other code
        // falls through to showDefaultEmptyView.
        if (errorCode == 0 || errorCode == 404) {
            try {
                if(emptyLayout==null)emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
                emptyLayout.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(this);
                View emptyView = inflater.inflate(R.layout.network_error, null, false);
                emptyLayout.addView(emptyView);
                emptyLayout.setOnClickListener(new ActivityClickListenerSecond(this));
                emptyLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            showDefaultEmptyView();
    }

    public void setEmptyMessage(String emptyMessage){
        this.emptyMessage = emptyMessage;
    }
    protected void showToastRes(int resId) {
        showToast(getResources().getString(resId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public Context getActivityContext(){
        return this;
    }

    /** 显示空布局 */
    public void showEmptyText(String tip) {
        // Like showEmptyView, this appends to the children already in emptyLayout instead of
        // replacing them.
        try {
            emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
            TextView textView = new TextView(this);
            // Padding values here are raw pixels, not dp.
            textView.setPadding(10, 10, 10, 40);
            textView.setText(tip);
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.tab_text_selected));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            emptyLayout.addView(textView);
            emptyLayout.setOnClickListener(new EmptyTextClickListener(this));
            emptyLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an emptyLayout in the current layout, since no exception handling wraps this method. A
     * null or empty emptyMessage falls back to the default text. Padding is 80dp at the sides and
     * 10dp above and below.
     */
    public void showDefaultEmptyView() {
        if(emptyLayout==null)emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
        emptyLayout.removeAllViews();
        TextView textView = new TextView(this);
        int dp = DisplayUtil.dp2px(this, 10);
        textView.setPadding(DisplayUtil.dp2px(this, 80), dp, DisplayUtil.dp2px(this, 80), dp);
        if (emptyMessage != null && !emptyMessage.equals("")) {
            textView.setText(emptyMessage);
        } else {
            textView.setText("暂时没有更多的内容艺术家正在努力的创作中");
        }
        textView.setLineSpacing(DisplayUtil.dp2px(this, 6), 1);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.tab_text_selected));
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        emptyLayout.addView(textView);
        emptyLayout.setOnClickListener(new ActivityClickListener(this));
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void dismissProgressDialog() {
        // Both fields are cleared even if the dialog was already hidden, so a second call does
        // nothing.
        if (progressDialogId != 0) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialogId = 0;
            progressDialog = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        PushAgent.getInstance(this).onAppStart();
    }

    protected void showLoadingItem() {
        emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
        LayoutInflater inflater = this.getLayoutInflater();
        // The root of loading_item must be a LoadingItem or this cast throws. A missing load_title
        // view just leaves the layout's own text.
        LoadingItem loadingItem = (LoadingItem) inflater.inflate(R.layout.loading_item, null);
        TextView textView = (TextView) loadingItem.findViewById(R.id.load_title);
        if (textView != null) textView.setText(loadingText);
        emptyLayout.addView(loadingItem);
        emptyLayout.setVisibility(View.VISIBLE);
    }
    /**
     * 显示地址检索界面
     */
    protected void showLocationSearching() {
        emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
        LayoutInflater inflater = this.getLayoutInflater();
        LoadingItem loadingItem = (LoadingItem) inflater.inflate(R.layout.loading_item, null);
        TextView textView = (TextView) loadingItem.findViewById(R.id.load_title);
        if (textView != null) textView.setText("正在搜索附近的位置");
        emptyLayout.addView(loadingItem);
        emptyLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Same effect as clearEmptyLayout.
     */
    public void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            emptyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 清空空数据布局（即隐藏空数据布局）
     */
    public void clearEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // Skipped when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN. Otherwise
        // a focused view is needed to supply the window token. HIDE_NOT_ALWAYS leaves a keyboard
        // that was forced open.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

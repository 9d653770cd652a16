/*
 * Abstract base fragment that holds shared host references: mFragmentActivity is set in onCreate,
 * and activity with its aliases in onAttach. Its login gate follows the request-code-1100 flow,
 * and user-visibility changes call onVisible or onInvisible, where onVisible runs lazyLoad and
 * then onShow. The empty-layout methods find R.id.emptyLayout under rootView once and swap its
 * children among a loading item, a network error view, a text message and an image-with-tip view.
 * The many hide and error variants funnel into hideEmptyLayout and showErrorView, while a
 * LoadingDialog is kept separately.
 */
package com.ixlelor.artgoer.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.found.HostCallback;
import com.ixlelor.artgoer.core.intf.ProgressListener;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 类名: BaseFragment
 * 类描述: 继承原始的fragment，作为各个功能的业务模块的基类Fragment
 */
public abstract class BaseFragment extends Fragment{

    /**
     * Set in onCreate; the broadcast helpers build their manager from it, so they should run only
     * after onCreate.
     */
    public FragmentActivity mFragmentActivity;

    protected LocalBroadcastManager broadcastManager;

    /** 页面根视图，子类在onCreateView中赋值 */
    public View rootView;

    /** 宿主Activity，在onAttach时赋值 */
    public FragmentActivity activity;
    /**
     * Alias of activity, assigned in onAttach.
     */
    public FragmentActivity hostActivity;
    /**
     * Another alias of the same host, assigned in onAttach; it shadows the context parameters of
     * some methods here.
     */
    public FragmentActivity context;

    public BaseTitlebar titleBar;

    /**
     * The no-argument constructor binds the Handler to the looper of the thread that constructs
     * the fragment.
     */
    public Handler handler = new Handler();
    /**
     * The same Handler object as handler, not a second instance.
     */
    public Handler uiHandler = handler;

    /** 空布局（加载中、出错、无数据）和内容布局 */
    public ViewGroup emptyLayout;
    public ViewGroup contentLayout;

    /** 没有数据时显示的文字 */
    public String emptyText;
    public String emptyMessage;

    protected LoadingDialog loadingDialog;

    public ProgressListener progressListener;
    protected HostCallback callback;

    public interface EmptyClickActionListener{
        void clickAction();
    }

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

    /**
     * 登陆后的监听
     */
    private AfterLoginActionListener afterLoginListener;

    /**
     * Starts login from the fragment itself, so this fragment's onActivityResult gets request code
     * 1100; context is used only to build the intent. If the user is already logged in, the
     * listener runs at once with LOGINED.
     */
    public void setAfterLoginActionListener(Context context, AfterLoginActionListener listener) {
        if (UserInfoModel.getInstance().isLogin()) {
            listener.action(AfterLoginActionStatus.LOGINED);
        } else {
            this.afterLoginListener = listener;
            Intent intent = new Intent(context, LoginActivity.class);
            startActivityForResult(intent, 1100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener is cleared before it is invoked so it fires once. The status comes from
        // UserInfoModel, not from resultCode.
        if (requestCode == 1100 && afterLoginListener != null) {
            AfterLoginActionListener listener = afterLoginListener;
            afterLoginListener = null;
            listener.action(UserInfoModel.getInstance().isLogin()
                    ? AfterLoginActionStatus.AFTERLOGIN : AfterLoginActionStatus.UNLOGINED);
        }
    }
    /**
     * Always set together with userVisible in setUserVisibleHint.
     */
    protected boolean isVisible;
    /** 是否对用户可见（setUserVisibleHint） */
    protected boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. Each call with true runs onVisible again,
        // so lazyLoad and onShow can run on every reselection.
        if(getUserVisibleHint()) {
            isVisible = true;
            userVisible = true;
            onVisible();
        } else {
            isVisible = false;
            userVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
        onShow();
    }

    protected void lazyLoad() {
    }
    
    protected void onInvisible() {
    	
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run by now, so getActivity returns the host.
        mFragmentActivity = super.getActivity();
    }

    /*
     * 当完成筛选的时候调用该方法
     */
    public void onFilterResult(Bundle _bundle) {

    }

    public void registerArtReceiver(BroadcastReceiver broadcastReceiver,IntentFilter intentFilter){
        if(broadcastManager==null){
            // Created lazily from mFragmentActivity, so unregistering before any registration does
            // nothing.
            broadcastManager =LocalBroadcastManager.getInstance(mFragmentActivity);
        }
        broadcastManager.registerReceiver(broadcastReceiver,intentFilter);
    }

    public void unregisterArtReceiver(BroadcastReceiver broadcastReceiver){
        if(broadcastManager!=null)
            broadcastManager.unregisterReceiver(broadcastReceiver);
    }

    public void sendArtBroadcast(Intent _intent){
        LocalBroadcastManager.getInstance(mFragmentActivity).sendBroadcast(_intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity, hostActivity and context all point to the host returned by getActivity, not to
        // the context parameter.
        this.activity = getActivity();
        this.hostActivity = this.activity;
        this.context = this.activity;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCallback(HostCallback callback) {
        this.callback = callback;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /** 视图创建后由子类调用，初始化控件 */
    protected void onPrepareView() {
    }

    protected void onViewReady() {
    }

    /** The fragment is shown to the user (its pager page selected); subclasses load there. */
    protected void onShow() {
    }

    protected void onFragmentVisible() {
    }

    /** 出错后点击重试 */
    protected void reload() {
        // Retrying reuses lazyLoad, so a subclass that loads there gets retry behaviour without
        // more code.
        lazyLoad();
    }

    protected void refreshData() {
    }

    public void onSelected(Bundle event) {
    }

    public void handleBundle(Bundle bundle) {
    }

    private ViewGroup findEmptyLayout() {
        // Found once and cached. While rootView is null, the lookup is tried again on the next
        // call, but a cached layout is never looked up again.
        if (emptyLayout == null && rootView != null) {
            emptyLayout = (ViewGroup) rootView.findViewById(R.id.emptyLayout);
        }
        return emptyLayout;
    }

    /** 在空布局中显示加载中 */
    public void showLoading() {
        ViewGroup layout = findEmptyLayout();
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        // Inflated with the layout as parent but not attached, so the item keeps layout params
        // from that parent before addView.
        layout.addView(LayoutInflater.from(activity).inflate(R.layout.loading_item, layout, false));
        // Clearing the listener and then setting clickable keeps the layout consuming taps without
        // running any click action.
        layout.setOnClickListener(null);
        layout.setClickable(true);
        layout.setVisibility(View.VISIBLE);
    }

    /** 加载中，空布局使用color作为背景 */
    public void showLoading(int color) {
        showLoading();
        // The color is not reset by hideEmptyLayout, so it stays for later empty or error views in
        // the same layout.
        if (emptyLayout != null) {
            emptyLayout.setBackgroundColor(color);
        }
    }

    public void hideLoading() {
        hideEmptyLayout();
    }

    /** 空布局在duration毫秒内淡出后隐藏 */
    public void finishLoading(long duration) {
        if (emptyLayout != null) {
            // The animator starts on its own; the end action is a LoadingFadeEndTask given this
            // fragment.
            emptyLayout.animate().alpha(0f).setDuration(duration).withEndAction(new LoadingFadeEndTask(this));
        }
    }

    public void showToast(String msg) {
        // activity stays null until onAttach, so toasts requested before then are dropped.
        if (activity != null) {
            ToastUtil.show(activity, msg);
        }
    }

    /** 请求出错：按状态码显示网络错误（点击重试）或无数据 */
    public void showHttpError(int statusCode) {
        showErrorView(statusCode);
    }

    /** 打开页面并等待结果时，结果回到这个Fragment */
    public Fragment getStarter() {
        return this;
    }

    /** 加载中对话框 */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            // Built once with the first caller's context and reused after that.
            loadingDialog = new LoadingDialog.Builder(context).create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideEmptyLayout();
    }

    public void hideProgress() {
        hideEmptyLayout();
    }

    public void hideEmptyLayout() {
        // Shared target of hideLoading, dismissLoading, hideProgress, hideErrorView and
        // hideLoadingError.
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public void hideErrorView() {
        hideEmptyLayout();
    }

    public void hideLoadingError() {
        hideEmptyLayout();
    }

    public void showNetworkError() {
        if (activity != null) {
            ToastUtil.show(activity, "网络不给力哦");
        }
    }

    /** 0 和 404 显示网络错误（点击重试），其他显示无数据 */
    public void showErrorView(int errorCode) {
        // Example: code 500 shows the empty text view, while 0 (used by the no-argument variants)
        // and 404 show the network error layout.
        if (errorCode != 0 && errorCode != 404) {
            showEmptyView();
            return;
        }
        ViewGroup layout = findEmptyLayout();
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        layout.addView(LayoutInflater.from(activity).inflate(R.layout.network_error, layout, false));
        // Tapping the error layout goes to a ReloadClickListener built with this fragment.
        layout.setOnClickListener(new ReloadClickListener(this));
        layout.setVisibility(View.VISIBLE);
    }

    public void showErrorView() {
        showErrorView(0);
    }

    public void showLoadError() {
        showErrorView(0);
    }

    public void showLoadFailed() {
        showErrorView(0);
    }

    public void showLoadFailure() {
        showErrorView(0);
    }

    public void showLoadingError() {
        showErrorView(0);
    }

    /** 在空布局中显示没有数据的文字（emptyText，没有时用emptyMessage或默认文字） */
    protected void showEmptyView() {
        ViewGroup layout = findEmptyLayout();
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        TextView textView = new TextView(activity);
        // emptyText wins whenever it is non-null: with emptyText "" and emptyMessage "x", text is
        // "", which then gives the default text rather than "x".
        String text = emptyText != null ? emptyText : emptyMessage;
        textView.setText(text != null && text.length() > 0 ? text : "暂时没有更多的内容艺术家正在努力的创作中");
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.tab_text_selected));
        textView.setGravity(Gravity.CENTER);
        // Uses 40dp of padding on all four sides.
        int padding = DisplayUtil.dp2px(activity, 40);
        textView.setPadding(padding, padding, padding, padding);
        layout.addView(textView);
        // Uses the same click handler as the network error view.
        layout.setOnClickListener(new ReloadClickListener(this));
        layout.setVisibility(View.VISIBLE);
    }

    /** 空布局中显示图片（imageRes 不大于0时不显示）和提示 */
    public void showEmptyView(String tip, int imageRes) {
        ViewGroup layout = findEmptyLayout();
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_layout_img_top, layout, false);
        ((TextView) emptyView.findViewById(R.id.empty_msg)).setText(tip);
        ImageView image = (ImageView) emptyView.findViewById(R.id.empty_img);
        // A value of 0 or below hides the image with INVISIBLE, which keeps its space so the tip
        // does not shift.
        if (imageRes > 0) {
            image.setImageResource(imageRes);
        } else {
            image.setVisibility(View.INVISIBLE);
        }
        layout.addView(emptyView);
        layout.setOnClickListener(new ReloadClickListener(this));
        layout.setVisibility(View.VISIBLE);
    }

    protected void showEmpty() {
        // Alias of showEmptyView.
        showEmptyView();
    }

    protected void showEmptyState() {
        // Alias of showEmptyView.
        showEmptyView();
    }
}

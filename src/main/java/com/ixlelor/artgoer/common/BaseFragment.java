package com.ixlelor.artgoer.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.data.UserInfoModel;

/**
 * 类名: BaseFragment
 * 类描述: 继承原始的fragment，作为各个功能的业务模块的基类Fragment
 */
public abstract class BaseFragment extends Fragment{

    public FragmentActivity mFragmentActivity;

    protected LocalBroadcastManager broadcastManager;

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
     * The intent is built from the given context, but startActivityForResult is the fragment's
     * own, so the result comes back to this fragment with request code 1100.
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
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back through getUserVisibleHint instead of the argument; each call runs
        // onVisible or onInvisible, so lazyLoad runs on every switch to visible, not only the
        // first.
        if(getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Can run before onCreate or view creation, because setUserVisibleHint may be called before
     * the fragment is attached.
     */
    protected abstract void lazyLoad();
    
    protected void onInvisible() {
    	
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached here, so the broadcast helpers below depend on onCreate having
        // run; before that, mFragmentActivity is null.
        mFragmentActivity = super.getActivity();
    }

    /*
     * 当完成筛选的时候调用该方法
     */
    public void onFilterResult(Bundle _bundle) {

    }

    public void registerArtReceiver(BroadcastReceiver broadcastReceiver,IntentFilter intentFilter){
        if(broadcastManager==null){
            // Obtained with the activity, so receivers share the app-wide local broadcast bus with
            // BaseActivity.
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
}

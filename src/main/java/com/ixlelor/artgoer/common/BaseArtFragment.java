/*
 * Base fragment that adds login gating, lazy loading on visibility, local broadcasts, a shared
 * reply user name, keyboard hiding and analytics events. mFragmentActivity is set in onCreate, and
 * most helpers read it, so they must run after that. A login-gated action either runs at once or
 * is parked in afterLoginListener until onActivityResult sees request code 1100.
 */
package com.ixlelor.artgoer.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.data.UserInfoModel;

public abstract class BaseArtFragment extends Fragment {
    public FragmentActivity mFragmentActivity;
    protected boolean isVisible;
    /** 
    * @Description: 用于标注返回直接登录成功
    */ 
    public enum AfterLoginActionStatus {
        LOGINED,
        AFTERLOGIN,
        UNLOGINED,
    }
    
    /**
     * Holds at most one pending action; a second call before the result returns overwrites it.
     */
    private  AfterLoginActionListener afterLoginListener;
    
    public static  interface AfterLoginActionListener{
        public void action(AfterLoginActionStatus status);
    }
    
    public static  interface EmptyClickActionListener{
        public void clickAction();
    }

    /** 
    * @Description: 进行判断，如果已经登录直接执行action 如果没有登录，先进行登录，再执行afterLoginAction
    * @param context 
    * @param afterLoginAction
    * @return void
    */ 
    public  void setAfterLoginActionListener(Context context,AfterLoginActionListener afterLoginAction){
        // Login state comes from UserInfoModel; the activity's result code is never read, only
        // this state.
        if(UserInfoModel.getInstance().isLogin()){
            afterLoginAction.action(AfterLoginActionStatus.LOGINED);
        }else{
            afterLoginListener = afterLoginAction;
            Intent intent = new Intent(context, LoginActivity.class);
            startActivityForResult(intent, 1100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100 && afterLoginListener != null) {
            AfterLoginActionListener listener = afterLoginListener;
            // Cleared before the call so the action fires at most once; if the user is still not
            // logged in it is dropped without a call.
            afterLoginListener = null;
            if (UserInfoModel.getInstance().isLogin()) {
                listener.action(AfterLoginActionStatus.AFTERLOGIN);
            }
        }
    }
    

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs through onVisible every time the fragment becomes visible, not only the
        // first time.
        if (this.getUserVisibleHint()) {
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
    protected  void onInvisible(){

    }

    protected abstract void lazyLoad();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentActivity = super.getActivity();
    }

    //如果在TimeChooseDialog中有使用该类时候，应该将显示的结果进行回传，
    //处理数据结果则需要在自己的ArtFragment中重载这个回调函数
    public void onFilterResult(Bundle _bundle) {
    }
    
    protected LocalBroadcastManager broadcastManager;

    public void registerArtReceiver(BroadcastReceiver broadcastReceiver , IntentFilter filter) {
        if(broadcastManager == null){
            // Created lazily from mFragmentActivity on the first registration; unregistering
            // before any registration does nothing.
            broadcastManager = LocalBroadcastManager.getInstance(mFragmentActivity);
        }
        broadcastManager.registerReceiver(broadcastReceiver, filter);
    }
    public void unregisterArtReceiver(BroadcastReceiver broadcastReceiver) {
        if(broadcastManager != null){
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }

    }
    public void sendArtBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(mFragmentActivity).sendBroadcast(intent);
    }

    protected  void setReplyUserName(String userName){
        // Stored in an application-wide object map, so the name is shared across fragments;
        // getReplyUserName returns an empty string when none is set.
        ArtGoerApplication.getInstance().setObject("replyUserName",userName);
    }

    protected String getReplyUserName(){
        Object object = ArtGoerApplication.getInstance().getObject("replyUserName");
        if(object == null)
            object = "";
        return (String)object;
    }

    protected void hideSoftKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager) mFragmentActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips hiding when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN, and
        // also when no view has focus.
        if(mFragmentActivity.getWindow().getAttributes().softInputMode!=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if(mFragmentActivity.getCurrentFocus()!=null)
                inputMethodManager.hideSoftInputFromWindow(mFragmentActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void setOnEvent(String strEventName){
        // Records a named analytics event through MobclickAgent.
        MobclickAgent.onEvent(mFragmentActivity, strEventName);
    }
    protected void setOnEvent(int strId){
        // Resolves the string resource id, then records it as the event name.
        setOnEvent(mFragmentActivity.getResources().getString(strId));
    }
}

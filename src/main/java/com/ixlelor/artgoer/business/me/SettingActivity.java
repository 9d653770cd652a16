/*
 * Main settings screen. It shows the combined size of the internal and external cache folders and
 * sends taps on its rows to the about, user, push-switch and feedback screens. A tap on the cache
 * row opens a confirmation dialog whose positive button is handled by CacheClearListener. The
 * logout button removes the push alias, logs out of chat, stops the push service, sends a local
 * logout broadcast, clears the stored user and finishes with result code 1101.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.service.PushService;
import com.ixlelor.artgoer.common.ArtCustomDialog;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.CacheUtil;
import com.ixlelor.artgoer.core.util.UmengAliasManager;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.im.ImHelper;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 设置界面.
 */
public class SettingActivity extends BaseArtActivity implements View.OnClickListener {

    private View feedbackView;
    private TextView aboutView;
    private Button logoutButton;
    private TextView pushView;
    private View userView;
    TextView cacheSizeView;
    ArtCustomDialog clearCacheDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        initTitleBar();
        initViews();
        initExtras();
    }

    private void initViews() {
        cacheSizeView = (TextView) findViewById(R.id.setting_cache);
        // If measuring either folder throws, the error is printed and the label keeps its layout
        // text, so the screen still opens.
        try {
            cacheSizeView.setText(CacheUtil.formatSize(CacheUtil.getFolderSize(getCacheDir())
                    + CacheUtil.getFolderSize(getExternalCacheDir())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        aboutView = (TextView) findViewById(R.id.setting_about);
        pushView = (TextView) findViewById(R.id.setting_push);
        userView = findViewById(R.id.setting_user);
        feedbackView = findViewById(R.id.setting_feedback);
        logoutButton = (Button) findViewById(R.id.login_out);
        userView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        pushView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        cacheSizeView.setOnClickListener(this);
    }

    private void initExtras() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.setting_cache:
            // An empty cache is detected only by the literal label "0.0Byte". Any other text,
            // including the layout default, opens the clear dialog.
            if (cacheSizeView.getText().toString().equals("0.0Byte")) {
                ToastUtil.show(this, "没有缓存数据");
            } else {
                // The dialog is built once and kept in clearCacheDialog, so later taps show the
                // same instance again.
                if (clearCacheDialog == null) {
                    ArtCustomDialog.Builder builder = new ArtCustomDialog.Builder(this);
                    builder.setMessage("确定清空艺术狗缓存数据");
                    builder.setNegativeButton("取消", new DismissDialogListener(this));
                    builder.setPositiveButton("确定", new CacheClearListener(this));
                    clearCacheDialog = builder.create();
                    clearCacheDialog.show();
                } else {
                    clearCacheDialog.show();

                }

            }
            break;
        case R.id.setting_about:
            ActivityNavigator.openArtgoerInfo(this);
            break;
        case R.id.setting_user:
            // Passes the signed-in user's id, token, head picture and name, together with the
            // fixed value 1, to openRegisterNext.
            ActivityNavigator.openRegisterNext(this, UserInfoModel.getInstance().getId(), 1, UserInfoModel
                    .getInstance().getToken(), UserInfoModel.getInstance().getHeadPic(),
                    UserInfoModel.getInstance().getUserName());
            break;
        case R.id.setting_push:
            ActivityNavigator.openSetSwitchPush(this);
            break;
        case R.id.setting_feedback:
            ActivityNavigator.openFeedback(this);
            break;
        case R.id.login_out:
            // The alias removal, chat logout and broadcast all run before UserInfoModel is
            // cleared, so they happen while the user data is still in place.
            UmengAliasManager.getInstance(this).removeAlias();
            // 退出环信
            logout2();
            // 发送退出登录广播
            sendLogoutBroadcast();
            UserInfoModel.getInstance().clear();
            UserInfoModel.getInstance().sync();
            // Result code 1101 marks a logout for the activity that started this one.
            setResult(1101);
            finish();
            break;
        }
    }

    private void sendLogoutBroadcast() {
        // Logout receivers listen for the action string com.ixlelor.login.out.
        Intent intent = new Intent("com.ixlelor.login.out");
        sendLocalBroadcast(intent);
    }

    // 环信的退出
    private void logout2() {
        // Resets the chat helper's user id to "0" and stops PushService. It then starts the
        // asynchronous chat logout, whose result goes to LogoutCallback.
        ImHelper.getInstance().setUserId("0");
        stopService(new Intent(this, PushService.class));
        EMChatManager.getInstance().logout(new LogoutCallback(this));
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(getResources().getString(R.string.setting));
        // The back button is handled by FinishClickListener.
        titleBar.setLeftButton(R.drawable.btn_back, new FinishClickListener(this));
    }

}

/*
 * Base activity that requires a title bar, an empty layout and a content layout in every content
 * view it is given. It maps the result of the login request onto the login state helper.
 */
package com.ixlelor.artgoer.common;

import android.content.Intent;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 美术馆基类
 */
public class ArtGoerCommonActivity extends BaseArtActivity {
    /** 登錄請求碼 */
    private final int loginRequestCode = 1100;
    private LoginStateHelper loginStateHelper;
    protected boolean contentLoaded = false;

    @Override
    public void showNetworkError() {
        ToastUtil.show(this, "网络不给力哦");
    }

    /**
     * 登录返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1100 is handled. A result code equal to that same value counts as
        // logged in, and any other result counts as not logged in.
        switch (requestCode) {
            case loginRequestCode:
                if (loginStateHelper == null) break;
                if (resultCode == loginRequestCode) {
                    // loginStateHelper is never assigned in this class, so a login result is
                    // ignored while it is unset.
                    loginStateHelper.onLoginStateChanged(LoginState.AFTERLOGIN);
                } else {
                    loginStateHelper.onLoginStateChanged(LoginState.UNLOGINED);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
        contentLayout = (ViewGroup) findViewById(R.id.contentLayout);
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        // onContentChanged runs after setContentView, so a layout missing any of the three ids
        // fails here at once rather than later on first use.
        if (titleBar == null || emptyLayout == null || contentLayout == null)
            throw new IllegalStateException("layout must include ViewGroup with id content & empty");
    }
}

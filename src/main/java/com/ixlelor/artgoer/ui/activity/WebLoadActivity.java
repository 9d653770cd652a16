/*
 * Shows a web page in a WebView with JavaScript enabled. The address comes from the "webUrl"
 * intent extra and the title choice from "webType". onCreate sets up the title bar first and then
 * loads the page, with WebLoadViewClient receiving the page events. The WebView is destroyed in
 * onDestroy, and back presses walk the page history before closing the screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.Logger;

/**
 * @description: 加载web页面
 */
public class WebLoadActivity extends BaseArtActivity {
    WebView webView;

    private String getUrl() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("webUrl");
        return url;
    }

    private int getWebType() {
        Intent intent = getIntent();
        // Defaults to 1 when the extra is missing, which selects the only titled case in
        // initTitleBar.
        int type = intent.getIntExtra("webType", 1);
        return type;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView_about);
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        // The loading view is shown before the load starts, and the client is attached only after
        // loadUrl has been called.
        this.showLoadingItem();
        Logger.verbose("weburl:" + this.getUrl());
        webView.loadUrl(this.getUrl());
        webView.setWebViewClient(new WebLoadViewClient(this));
    }

    public void initTitleBar() {
        BaseTitlebar titlebar = (BaseTitlebar) this.findViewById(R.id.title_bar);
        // Types other than 1 leave the title unset, while the back button is set in every case.
        switch (getWebType()) {
            case 1:
                titlebar.setTitle("艺术狗作品版权授权协议");
                break;
        }
        titlebar.setBackButton(R.drawable.btn_back,
                new WebLoadBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_about);
        initTitleBar();
        this.initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Back steps through WebView history first; back with no history closes the page, and other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView.canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();// 结束当前页面
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows an institution introduction by loading params.galleryInfoUrl in a WebView under a fixed
 * title. onCreate must read the ActivityParams extra before initWebView, which loads the URL right
 * away.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

/**
 * 展厅简介
 *
 */
public class GalleryDescActivity extends BaseArtActivity {

    /**
     * Adds nothing to GalleryDescParams; getDescParams casts to the base type, so an extra of
     * either type is accepted.
     */
    public static class Params extends GalleryDescParams {
        private static final long serialVersionUID = 1L;
    }

    private WebView webView;

    private GalleryDescParams params;

    private GalleryDescParams getDescParams() {
        return (GalleryDescParams) getIntent().getSerializableExtra("ActivityParams");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = (WebView) this.findViewById(R.id.webView_about);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network each time instead of using cached
        // copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false); // 隐藏缩放按钮
        // Besides running, page JavaScript may also open windows by itself.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(params.galleryInfoUrl);
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("机构介绍");
        titleBar.setLeftButton(R.drawable.btn_back, new GalleryDescBackListener(
                GalleryDescActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        initTitleBar();

        params = getDescParams();
        initWebView();
    }
}

/*
 * Shows shipment tracking in a WebView by opening an external tracking page for the company code
 * and tracking number passed in the intent. onCreate sets up the WebView and title bar, shows a
 * loading item, then builds the URL and loads it.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.Logger;

public class LogisticsDetailActivity extends BaseArtActivity {



    private WebView webView;
    // 物流公司代码
    private String companyCode;
    // 运单号
    private String trackingNo;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView_mall);

        WebSettings settings = webView.getSettings();

        // JavaScript is on for the tracking page and file access is off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportMultipleWindows(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
    }

    private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle("物流信息");
        titleBar.setLeftIcon(R.drawable.btn_back, new LogisticsCloseListener(this));
    }

    private void loadLogistics() {
        Intent intent = getIntent();

        companyCode = intent.getStringExtra("thirdLogisticCompany");
        trackingNo = intent.getStringExtra("thirdLogisticNo");

        StringBuilder url = new StringBuilder();
        // Both values are URI-encoded, and a missing extra becomes an empty parameter. For
        // example, code "a b" and number "123" give "type=a%20b&postid=123#result".
        url.append("https://m.kuaidi100.com/index_all.html?")
                .append("type=")
                .append(companyCode != null ? Uri.encode(companyCode) : "")
                .append("&postid=")
                .append(trackingNo != null ? Uri.encode(trackingNo) : "")
                .append("#result");

        Logger.verbose("物流信息:  " + url.toString());

        webView.loadUrl(url.toString());

        // Replaces the plain WebChromeClient from initWebView with one that holds this activity;
        // the swap happens after loadUrl has been called.
        webView.setWebChromeClient(new LogisticsWebChromeClient(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.fm_mall_point);

        // Must run before loadLogistics, which uses webView.
        initWebView();
        initTitleBar();

        showLoadingItem();
        loadLogistics();
    }

}

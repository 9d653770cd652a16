/*
 * Shows the advertisement passed as "advListModel", with its name as the title and its advUrl
 * loaded in a WebView. The title-bar button and the back key both go through onBackPressed. That
 * method opens the main screen and finishes instead of returning to a previous screen.
 */
package com.ixlelor.artgoer.business.start;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 广告H5页: the start-up advertisement's web page ("advListModel"); back goes on to the main
 * screen, since the start screens are gone by then.
 */
public class BannerH5Activity extends BaseArtActivity {

	private AdvListModel advListModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_h5);
		// Precondition: the intent carries a non-null AdvListModel under "advListModel", since
		// advName and advUrl are read from it directly.
		advListModel = (AdvListModel) getIntent().getSerializableExtra("advListModel");
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(advListModel.advName);
		titleBar.setLeftButton(R.drawable.btn_back, new BannerH5BackClickListener(this));
		WebView webView = (WebView) findViewById(R.id.banner_web);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing the
		// URL to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(advListModel.advUrl);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called; the main screen is opened first, and this screen
		// then finishes.
		ActivityNavigator.openMainActivity(this);
		finish();
	}
}

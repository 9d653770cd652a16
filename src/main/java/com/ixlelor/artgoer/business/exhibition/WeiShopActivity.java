/*
 * Screen on the act_about layout whose title bar is built with a back listener and then hidden.
 * Back first steps back in the webView history when there is one, and otherwise closes the
 * activity.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

public class WeiShopActivity extends BaseArtActivity {
	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		initTitleBar();
	}
	
	public void initTitleBar() {
		BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.contact_us));
		titleBar.setLeftButton(R.drawable.btn_back, new WeiShopBackListener(this));
		titleBar.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true only when it went back in history; the finish case and all other keys
		// return false.
		if (webView != null && webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// 返回
			webView.goBack();
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}
}

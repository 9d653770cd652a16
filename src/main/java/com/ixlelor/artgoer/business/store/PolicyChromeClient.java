/*
 * Watches page load progress in the return policy web view and hides the activity's empty layout
 * once loading reaches 100; lower progress values leave it shown.
 */
package com.ixlelor.artgoer.business.store;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PolicyChromeClient extends WebChromeClient {
  final ReturnPolicyActivity activity;

  PolicyChromeClient(final ReturnPolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    if (newProgress == 100) {
      activity.hideEmptyLayout();
    }
  }
}

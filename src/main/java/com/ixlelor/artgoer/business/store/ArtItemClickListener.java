/*
 * Click handler bound to one artwork cell: it logs an analytics click event, then opens the detail
 * screen for the artwork model captured when the listener was built.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtItemClickListener implements View.OnClickListener {
  final OriginalArtActivity activity;
  final ExhibitWorkVoModel model;

  ArtItemClickListener(final OriginalArtActivity activity,
                       final ExhibitWorkVoModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void onClick(View view) {
    // The event is named by two string resource ids and is logged before navigation, so the click
    // is recorded even though the screen changes right after.
    AnalyticsUtil.onEventByResIds(
            activity,
            R.string.um4_0_baidu_click_16,
            R.string.um4_0_baidu_click_16_str
    );
    // 跳转作品详情
    ActivityNavigator.openWorks(activity, model);
  }
}

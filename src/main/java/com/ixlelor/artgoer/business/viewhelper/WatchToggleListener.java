/*
 * Toggles watching a user. Each tap checks the model's current watch flag: if it is set, it sends
 * loadStore with the unwatch handler, and if not, loadDetail with the watch handler. Those
 * handlers flip the model only on success, so the next tap takes the other branch only after a
 * successful request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.request.SocialRequests;

class WatchToggleListener implements View.OnClickListener {
    final WorksViewHelper helper;
    final UserModel model;

    WatchToggleListener(WorksViewHelper helper, UserModel model) {
        this.helper = helper;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (model.isWatch()) {
            SocialRequests.loadStore(helper.context, model.getId(), new UnwatchResponseHandler2(this));
        } else {
            SocialRequests.loadDetail(helper.context, model.getId(), new WatchResponseHandler2(this));
        }
    }
}

/*
 * Keeps the works pager in step with broadcasts. A big-image roll for the image this screen shows
 * moves the pager and the shown work to the broadcast position. A load-next-works broadcast for
 * the same work appends the cached works that follow those already in the pager.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import java.util.List;

class WorksBroadcastReceiver extends ArtBroadcastReceiver {

    WorksBroadcastReceiver(final WorksActivity activity) {
        super();
        this.activity = activity;
    }

    final WorksActivity activity;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.init(context, intent);
        if (this.isBigImageRollAction()) {
            final BigImageBean bigImageBean = this.getBigImageData();
            if (bigImageBean != null && this.activity.bigImage != null && bigImageBean.getId()
                    .equals(this.activity.bigImage.getId())) {
                this.activity.viewPager.setCurrentItem(bigImageBean.position);
                this.activity.params.position = bigImageBean.position;
                this.activity.showWork(this.activity.worksList.get(this.activity.params.position));
            }
        } else if (this.isLoadNextWorksBackAction()) {
            final String aimId = intent.getStringExtra("aimId");
            if (this.activity.isSameWork(aimId)) {
                // Only cached works past the count already shown are appended. With 10 shown and
                // 25 cached, subList(10, 25) adds 15 items.
                final int position = this.activity.worksList.size();
                final int count = this.activity.cachedWorks.size();
                if (count > position) {
                    final List<ExhibitWorkVoModel> list = this.activity.cachedWorks.subList(position, count);
                    // addAll copies the view's elements, so worksList shares no structure with
                    // cachedWorks.
                    this.activity.worksList.addAll(list);
                    this.activity.pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}

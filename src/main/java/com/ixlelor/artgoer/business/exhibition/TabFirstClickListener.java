/*
 * Tab click handler that switches the works list activity's pager to its first page, index 0.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class TabFirstClickListener implements View.OnClickListener {
    TabFirstClickListener(WorksListActivity self) {
        this.self = self;
    }

    final WorksListActivity self;

    @Override
    public void onClick(View view) {
        self.viewPager.setCurrentItem(0);
    }
}

/*
 * Tab click handler that switches the works list activity's pager to its second page, index 1.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class TabSecondClickListener implements View.OnClickListener {
    TabSecondClickListener(WorksListActivity self) {
        this.self = self;
    }

    final WorksListActivity self;

    @Override
    public void onClick(View view) {
        self.viewPager.setCurrentItem(1);
    }
}

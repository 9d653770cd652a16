/*
 * Click listener that treats any click as a Back press on the works list activity, calling its
 * onBackPressed.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    BackClickListener(WorksListActivity self) {
        this.self = self;
    }

    final WorksListActivity self;

    @Override
    public void onClick(View v) {
        self.onBackPressed();
    }
}

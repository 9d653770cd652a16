/*
 * Click handler that finishes ListPageActivity, closing the goods list page.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class ListPageCloseListener implements View.OnClickListener{
    final ListPageActivity activity;

    ListPageCloseListener(ListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

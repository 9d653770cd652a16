package com.ixlelor.artgoer.goods.tools;

import android.view.View;

class FooterClickListener implements android.view.View.OnClickListener {
    final GListView listView;

    FooterClickListener(GListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // Runs the same checks as a drag, so a click loads only when the margin is past 50.
        listView.startLoadMore();
    }
}

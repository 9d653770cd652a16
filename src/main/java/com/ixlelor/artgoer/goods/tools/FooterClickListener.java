package com.ixlelor.artgoer.goods.tools;

import android.view.View;

class FooterClickListener implements android.view.View.OnClickListener {
    final GListView listView;

    FooterClickListener(GListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // A tap loads more at once; only a drag needs the margin past 50.
        listView.startLoadMore();
    }
}

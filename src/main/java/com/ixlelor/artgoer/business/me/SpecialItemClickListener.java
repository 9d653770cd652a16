package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * The first tap on an item installs SpecialOpenListener and hands it that tap; the listener
 * handles later taps.
 */
class SpecialItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialListFragment fragment;

    SpecialItemClickListener(SpecialListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 换成打开栏目首页的点击监听
        AdapterView.OnItemClickListener listener = new SpecialOpenListener(this);

        // Replaces this listener on the list, so it runs at most once per list view.
        fragment.listView.setOnItemClickListener(listener);
        listener.onItemClick(parent, view, position, id);
    }
}

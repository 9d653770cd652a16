/*
 * Item click handler that TopicListFragment installs on its list. Its onItemClick body is empty,
 * so tapping a row does nothing here.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

 class TopicItemClickListener2 implements AdapterView.OnItemClickListener {
    final TopicListFragment fragment;

     TopicItemClickListener2(TopicListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

/*
 * Long-press handler for the return order list that returns false, so the press is not consumed
 * and the list's default long-click handling still applies.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final OrderReturnListFragment fragment;

  ItemLongClickListener(final OrderReturnListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    return false;
  }
}

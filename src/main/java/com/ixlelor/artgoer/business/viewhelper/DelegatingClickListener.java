/*
 * Wraps a GoodsAttrSelector so that each attribute button's click is routed through it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

/**
 * Click on an attribute button of a GoodsAttrSelector: the selector first moves its selection to
 * the clicked view, then the click is handed on to the selector's itemClickListener, if one is set.
 */
class DelegatingClickListener implements View.OnClickListener {

    final GoodsAttrSelector selector;

    DelegatingClickListener(GoodsAttrSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        // The selection moves before the outside listener runs, so that listener already sees the
        // clicked view as chosen.
        selector.selectView(v);
        if (selector.itemClickListener != null) {
            selector.itemClickListener.onClick(v);
        }
    }
}

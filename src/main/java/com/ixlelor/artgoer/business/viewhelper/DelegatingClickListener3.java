/*
 * Forwards a tap to AttributeLabelHelper: select runs first, then the optional external listener,
 * so that listener is called only after the helper has handled the selection.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class DelegatingClickListener3 implements View.OnClickListener {
    final AttributeLabelHelper delegate;

    DelegatingClickListener3(AttributeLabelHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.select(v);

        if (delegate.clickListener != null) {
            delegate.clickListener.onClick(v);
        }
    }
}

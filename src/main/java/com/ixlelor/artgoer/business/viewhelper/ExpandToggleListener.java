/*
 * Toggles the description between collapsed and expanded on each tap of the show-more label, using
 * the current max-lines value as the state: 4 means collapsed and 1000 means expanded.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ToastUtil;

class ExpandToggleListener implements android.view.View.OnClickListener {
    final TopicViewHolder4 outer;

    ExpandToggleListener(TopicViewHolder4 outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        int lineCount = outer.descView.getMaxLines();
        // Any other value, such as the 5 that bind sets before the measurement runs, leaves the
        // view unchanged.
        if (lineCount == 4) {
            outer.descView.setMaxLines(1000);
            outer.showMoreView.setText("收起");
            ToastUtil.setDrawableRight(outer.context.getApplicationContext(),outer.showMoreView,R.drawable.show_up);
        } else if (lineCount == 1000) {
            outer.descView.setMaxLines(4);
            outer.showMoreView.setText("展开");
            ToastUtil.setDrawableRight(outer.context.getApplicationContext(),outer.showMoreView,R.drawable.show_down);
        }
    }
}

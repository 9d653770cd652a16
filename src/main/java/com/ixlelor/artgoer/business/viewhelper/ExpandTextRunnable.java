/*
 * Runs after the description TextView has been laid out, because TopicViewHolder4.setDescription
 * posts it, so getLineCount reflects the wrapped text.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ToastUtil;

class ExpandTextRunnable implements Runnable{
    final TopicViewHolder4 outer;
    final String description;

    ExpandTextRunnable(TopicViewHolder4 outer, String description){
        this.outer=outer;
        this.description=description;
    }

    public void run() {
        // More than four lines collapses the text to four and shows the expand toggle; otherwise
        // the toggle is hidden.
        if(outer.descView.getLineCount() >4){
            outer.descView.setMaxLines(4);
            outer.showMoreView.setVisibility(View.VISIBLE);
            outer.showMoreView.setText("展开");
            ToastUtil.setDrawableRight(outer.context.getApplicationContext(),outer.showMoreView,R.drawable.show_down);
        }else{
            outer.showMoreView.setVisibility(View.GONE);
        }
        // The tag records which description was measured, so bind can skip measuring when the same
        // text comes back.
        outer.descView.setTag(description);
    }
}

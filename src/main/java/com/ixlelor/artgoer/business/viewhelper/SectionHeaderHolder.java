/*
 * Sets up a section header. setType stores the type, picks the title and the visibility of the
 * more link, and binds a listener that reads the stored type when tapped, so navigation follows
 * the latest setType call. The constructor binds the views, which must happen before setType is
 * called.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

public class SectionHeaderHolder extends BaseViewHelper {
    /**
     * Read by SectionMoreClickListener2 at tap time, not when the listener is created.
     */
    int type;
    private TextView moreView;
    private TextView titleView;

    public SectionHeaderHolder(Context context, View view) {
        this.context = context;
        bindViews(view);
    }

    private void bindMoreClick() {
        // A new listener is made on every setType call, and each one replaces the previous
        // listener on the view.
        moreView.setOnClickListener(new SectionMoreClickListener2(this));
    }

    public void setType(int type) {
        this.type = type;
        // Types not listed keep their old title. Only type 1 hides "more"; the other listed
        // types show it again, so a reused view is shown for them.
        switch (type) {
            case 1:
                titleView.setText("今日特卖");
                moreView.setVisibility(View.GONE);
                break;

            case 3:
                titleView.setText("艺术衍生");
                moreView.setVisibility(View.VISIBLE);
                break;

            case 5:
                titleView.setText("艺术狗定制");
                moreView.setVisibility(View.VISIBLE);
                break;

            case 7:
                titleView.setText("原创艺术");
                moreView.setVisibility(View.VISIBLE);
                break;
        }

        bindMoreClick();
    }

    public void bindViews(View view) {
        moreView = (TextView) view.findViewById(R.id.tv_more);
        titleView = (TextView) view.findViewById(R.id.tv_title);
    }
}

/*
 * Sets a section header's title from a numeric type and wires the "more" link to
 * SectionMoreClickListener, which reads the stored type when clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

public class SectionHeaderViewHolder extends BaseViewHelper {

    private TextView moreView;
    private TextView titleView;
    /**
     * Set only by setSectionType. SectionMoreClickListener reads it at click time.
     */
    int type;

    public SectionHeaderViewHolder(Context context, View rootView){
        this.context = context;
        initViews(rootView);
    }

    private void setMoreClickListener(){
        moreView.setOnClickListener(new SectionMoreClickListener(this));
    }

    public void setSectionType(int type){
        this.type = type;
        // Only type 1 makes the more link visible. Types 3, 5 and 7 leave its visibility as it is,
        // and any other type changes neither view. The listener is attached for every type.
        switch (type){
            case 1:
                titleView.setText("专题");
                moreView.setVisibility(View.VISIBLE);
                break;
            case 3:
                titleView.setText("悦读");
                break;
            case 5:
                titleView.setText("展览推荐");
                break;
            case 7:
                titleView.setText("作品推荐");
                break;
        }
        setMoreClickListener();
    }

    public void initViews(View rootView) {
        moreView = (TextView) rootView.findViewById(R.id.tv_more);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
    }

}

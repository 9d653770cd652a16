/*
 * Handles the section header's "more" link. For types 1, 3, 5 and 7 it logs an event through
 * AnalyticsUtil and then opens the matching screen through ActivityNavigator. Any other type does
 * nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SectionMoreClickListener implements View.OnClickListener{
    final SectionHeaderViewHolder owner;

    SectionMoreClickListener(SectionHeaderViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // owner.type is read on each click, so a later setSectionType changes where this listener
        // goes. Types 3 and 7 both open the exhibition recommend screen, with the arguments 1 and
        // 3.
        switch (owner.type){
            case 1:
                AnalyticsUtil.onEventByResId(owner.context, R.string.um3_4_0_baidu_click_7);
                ActivityNavigator.openTopicHomeList(owner.context);
                break;
            case 3:
                AnalyticsUtil.onEventByResId(owner.context, R.string.um3_4_0_baidu_click_6);
                ActivityNavigator.openExhibitionRecommend(owner.context, 1);
                break;
            case 5:
                AnalyticsUtil.onEventByResIds(owner.context, R.string.um4_2_0_baidu_click_10,R.string.um4_2_0_baidu_click_10_str);
                ActivityNavigator.openExibtionFound(owner.context, 0);
                break;
            case 7:
                AnalyticsUtil.onEventByResIds(owner.context, R.string.um4_2_0_baidu_click_12,R.string.um4_2_0_baidu_click_12_str);
                ActivityNavigator.openExhibitionRecommend(owner.context, 3);
                break;
        }
    }
}

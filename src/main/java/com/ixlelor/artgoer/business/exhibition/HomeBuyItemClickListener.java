/*
 * Opens the screen for a tapped topic in HomeBuyActivity's grid. Each tap logs an analytics event,
 * then the topic at that position in topicList is dispatched on topicType to a navigator call or
 * an activity method; types other than 1 to 7 and 100 do nothing.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class HomeBuyItemClickListener implements AdapterView.OnItemClickListener {

    final HomeBuyActivity activity;

    HomeBuyItemClickListener(HomeBuyActivity homeBuyActivity) {
        this.activity = homeBuyActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	AnalyticsUtil.onEventByResIds(activity, R.string.um4_2_0_baidu_click_8,
                R.string.um4_2_0_baidu_click_8_str);
        TopicVoModel model = activity.topicList.get(position);
        switch(model.topicType){
            // Only types 1 and 2 mark the topic read before navigating; type 1 opens the
            // exhibition by businessId, type 2 the special exhibition by the topic's own id.
            case 1:
            	 activity.markTopicRead(model.id);
                 ActivityNavigator.openExhibitionDetail(activity, model.businessId, "");
                break;
            case 2:
        	   activity.markTopicRead(model.id);
             ActivityNavigator.openSpecialExhibition(activity,
                     model.id.intValue(), model.topicName);
                break;
            case 3:
                activity.openDetail(model);
                break;
            case 4:
                activity.openTopic(model);
            	break;
            case 5:
                activity.openLiveRoom(model);
            	break;
            case 6:
                activity.openTopicById(model);
            	break;
            case 7:
                ActivityNavigator.openSpecial(activity, model.businessId, model.topicName);
            	break;
            case 100:
                // Type 100 needs a gallery; without one the tap does nothing.
                if (model.gallery != null) {
                    ActivityNavigator.openOrganizationHomePage(activity, model.gallery.id.intValue(), null);
                }
                break;
        }
    }
    
   
}

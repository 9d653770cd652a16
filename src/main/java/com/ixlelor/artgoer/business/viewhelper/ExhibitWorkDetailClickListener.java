/*
 * Opens the detail for a row in ExhibitHorizontalHolder when its title or body is tapped. Type 0
 * opens an exhibition and type 1 opens a single work, and each first logs its own analytics event.
 * Any other type does nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitWorkDetailClickListener implements View.OnClickListener {

    final ExhibitHorizontalHolder holder;
    final int type;
    final ExhibitArtistModel artist;

    ExhibitWorkDetailClickListener(ExhibitHorizontalHolder holder, int type, ExhibitArtistModel artist) {
        this.holder = holder;
        this.type = type;
        this.artist = artist;
    }

    @Override
    public void onClick(View v) {

        // 判断类型 展览或作品
        if (type == 0) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_31);
            // For exhibitions, the artist's id is passed as the exhibition id, along with an empty
            // string.
            int ename = artist.id;
            ActivityNavigator.openExhibitionDetail(holder.context, ename, "");
        } else if (type == 1){
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_2_0_baidu_click_14);
            // Builds a one-off work from the artist's fields, like syncWorks but without width or
            // height. workSrc takes the type, so it is always 1 in this branch.
            ExhibitWorkVoModel vo = new ExhibitWorkVoModel();
            vo.author = artist.author;
            vo.worksPic = artist.worksPic;
            vo.id = artist.worksId;
            vo.exhibitId = artist.id;
            vo.workSrc = type;
            holder.showToast(R.string.um_exhibit_to_work_detail);
            ActivityNavigator.openWorks(holder.context, vo);
        }
    }
}

package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitClickListener implements View.OnClickListener {
    final CommentItemHolder owner;
    final ExhibitVoModel exhibit;

    ExhibitClickListener(CommentItemHolder p1, ExhibitVoModel p2) {
        owner = p1;
        exhibit = p2;
    }

    public void onClick(View p1) {
        // The exhibit number is sent as a string; a numeric field becomes e.g. "12" through
        // concatenation.
        ActivityNavigator.openExhibitionDetail(owner.context, exhibit.id, exhibit.exhibitNum + "");
    }
}

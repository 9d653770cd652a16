/*
 * Click listener that opens the detail screen for one exhibition with the comment holder's
 * context, passing the exhibition id and its exhibit number turned into a string.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitClickListener implements View.OnClickListener {
    final CommentItemHolder owner;
    final ExhibitVoModel exhibit;

    ExhibitClickListener(CommentItemHolder owner, ExhibitVoModel exhibit) {
        this.owner = owner;
        this.exhibit = exhibit;
    }

    public void onClick(View v) {
        ActivityNavigator.openExhibitionDetail(owner.context, exhibit.id, exhibit.exhibitNum + "");
    }
}

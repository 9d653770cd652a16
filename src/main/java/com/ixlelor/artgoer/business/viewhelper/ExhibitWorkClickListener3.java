package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the works screen for the exhibit work captured when the listener was built.
 */
class ExhibitWorkClickListener3 implements View.OnClickListener {
    final CommentItemHolder owner;
    final ExhibitWorkVoModel work;

    ExhibitWorkClickListener3(CommentItemHolder p1, ExhibitWorkVoModel p2) {
        owner = p1;
        work = p2;
    }

    public void onClick(View p1) {
        // Passes the whole work model, not just an id.
        ActivityNavigator.openWorks(owner.context, work);
    }
}

/*
 * Click listener bound to one exhibited work; each click hands that work model to the navigator's
 * works screen, using the comment holder's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitWorkClickListener3 implements View.OnClickListener {
    final CommentItemHolder owner;
    final ExhibitWorkVoModel work;

    ExhibitWorkClickListener3(CommentItemHolder owner, ExhibitWorkVoModel work) {
        this.owner = owner;
        this.work = work;
    }

    public void onClick(View v) {
        ActivityNavigator.openWorks(owner.context, work);
    }
}

/*
 * Opens the comment page for the shown work when the user is signed in, passing the exhibit id,
 * work id and picture; otherwise it opens login. workModel is read at tap time, so fields filled
 * in by showWork are used.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.navigation.IntentNavigator;

class CommentClickListener implements View.OnClickListener
{
    final WorkDetailFragment fragment;
    
    CommentClickListener(WorkDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (UserInfoModel.getInstance().isLogin()) {
            IntentNavigator.openWorkComment(fragment.getStarter(), fragment.workModel.exhibitId, (fragment.workModel).id,
                    fragment.workModel.worksPic);
        } else {
            ActivityNavigator.openLogin(fragment.activity);
        }
    }

}

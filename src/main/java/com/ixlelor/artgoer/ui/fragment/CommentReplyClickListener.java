/*
 * Handles a tap on a reply inside a comment row. A signed-in user is taken to that comment's
 * thread, aimed at the reply's author; anyone else goes to login.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.adapter.ItemClickCallback;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.navigation.IntentNavigator;

class CommentReplyClickListener implements ItemClickCallback
{
    final WorkDetailFragment fragment;
    
    CommentReplyClickListener(WorkDetailFragment fragment) 
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int itemPosition, Object object)
    {
        if (UserInfoModel.getInstance().isLogin()) {
            
            ExhibitWorkCommentModel comment = (ExhibitWorkCommentModel)object;
            // itemPosition indexes the comment's replies, not the list rows.
            ExhibitCommentReplyVoModel reply = comment.replies.get(itemPosition);
            
            // WorkDetailFragment.onActivityResult reads the comment back from the application
            // extras under this same key.
            ArtGoerApplication.getInstance().putExtra("ExhibitWorkCommentModel", comment);
            fragment.setReplyUserName(reply.replyUserName);
            
            IntentNavigator.openWorkCommentDetail(
                    fragment, 
                    fragment.workModel.exhibitId, 
                    comment.id, 
                    reply.replyUserId, 
                    fragment.workModel.id,
                    1);
        } else {
            ActivityNavigator.openLogin(fragment.activity);
        }
    }

}

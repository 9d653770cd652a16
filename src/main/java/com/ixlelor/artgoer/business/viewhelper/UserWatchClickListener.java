/*
 * Attention-button handler for any user other than the logged-in one. It reads isWatch at click
 * time: a watched user is opened through handleAttention, and an unwatched one gets a follow
 * request via followUser.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;

class UserWatchClickListener implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    final UserModel user;

    UserWatchClickListener(GalleryUserInfoHelper owner, UserModel user)
    {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v)
    {
        if (user.isWatch())
        {
            owner.handleAttention(user.getId());
        }
        else
        {
            owner.followUser(user);
        }
    }
}

/*
 * Attention-button handler used when the bound user is the logged-in user; a click opens that
 * user's page through handleAttention instead of sending a follow request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;

class UserAttentionClickListener2 implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    final UserModel user;

    UserAttentionClickListener2(GalleryUserInfoHelper owner, UserModel user)
    {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v)
    {
        owner.handleAttention(user.getId());
    }
}

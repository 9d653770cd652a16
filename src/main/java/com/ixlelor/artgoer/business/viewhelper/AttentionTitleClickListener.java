/*
 * Click handler placed on the title row's parent view when a user is bound; each click passes the
 * user id to GalleryUserInfoHelper.handleAttention.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class AttentionTitleClickListener implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    final int id;

    AttentionTitleClickListener(GalleryUserInfoHelper owner, int id)
    {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v)
    {
        owner.handleAttention(id);
    }
}

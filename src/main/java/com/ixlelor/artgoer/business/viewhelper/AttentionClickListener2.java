/*
 * Click handler that GalleryUserInfoHelper puts on the parent of the user header image; a click
 * passes the stored user id to the helper's handleAttention navigation.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class AttentionClickListener2 implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    final int id;

    AttentionClickListener2(GalleryUserInfoHelper owner, int id)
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

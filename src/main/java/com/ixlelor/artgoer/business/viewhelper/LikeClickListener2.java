/*
 * Toggles the like (collection) state of a gallery card. A user who is not logged in is sent to
 * the login screen and nothing else changes. Otherwise the request is sent, and the model, heart
 * style and avatar row are updated at once without waiting for the reply; the request's handler
 * gets the tapped view and a change of -1 or +1.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;

import java.util.ArrayList;

class LikeClickListener2 implements View.OnClickListener
{
    final GalleryCardHelper owner;

    final GalleryModel gallery;

    LikeClickListener2(GalleryCardHelper owner, GalleryModel gallery)
    {
        this.owner = owner;
        this.gallery = gallery;
    }

    @Override
    public void onClick(final View v)
    {
        if (!UserInfoModel.getInstance().isLogin())
        {
            ActivityNavigator.openLogin(owner.context);
            return;
        }

        // Made unclickable before the request goes out, so further taps on the count are ignored
        // until something makes it clickable again.
        owner.likeCountView.setClickable(false);

        if (gallery.collection)
        {
            // The request carries the state from before the toggle, which is why the flag is
            // flipped only after the call.
            PraiseRequests.loadFollowers(owner.context, gallery.id, new LikeResponseHandler(owner, v, -1), gallery.collection);

            gallery.collection = false;

            owner.setLikedStyle(false);

            // The avatar row is redrawn only when the current user was in the list.
            boolean found = owner.removeUserById(UserInfoModel.getInstance().getId(), gallery.collectionUser);

            if (found)
            {
                owner.setAvatars(gallery.collectionUser, gallery.id);
            }
        }
        else
        {
            PraiseRequests.loadFollowers(owner.context, gallery.id, new LikeResponseHandler(owner, v, 1), gallery.collection);

            gallery.collection = true;

            owner.setLikedStyle(true);

            if (gallery.collectionUser == null)
            {
                gallery.collectionUser = new ArrayList<UserModel>();
            }

            // Index 0 puts the current user first, which setAvatars draws in its last visible
            // slot.
            gallery.collectionUser.add(0, UserInfoModel.getInstance());

            owner.setAvatars(gallery.collectionUser, gallery.id);
        }

        owner.likeCountView.startAnimation(owner.likeAnimation);
    }
}

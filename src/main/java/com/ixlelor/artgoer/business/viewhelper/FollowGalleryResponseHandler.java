/*
 * Handles the reply to the follow-gallery request sent by GalleryUserInfoHelper.followGallery.
 * Success marks the gallery followed, updates the attention button and records the result in the
 * helper's bundle; failure only shows a toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class FollowGalleryResponseHandler extends AsyncHttpResponseHandler
{
    final GalleryModel gallery;

    final GalleryUserInfoHelper owner;

    FollowGalleryResponseHandler(GalleryUserInfoHelper owner, GalleryModel gallery)
    {
        this.owner = owner;
        this.gallery = gallery;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // The model changes only after the server succeeds, so the button keeps its old look while
        // the request is pending.
        gallery.attention = true;

        owner.setAttentionState(gallery.attention ? 1 : 0);

        // The bundle comes from the Activity intent and can be null; gallery id 42 is stored under
        // "GalleryId_42".
        if (owner.bundle != null)
        {
            owner.bundle.putBoolean("GalleryId_" + gallery.id, gallery.attention);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable)
    {
        ToastUtil.showToast(owner.context, "关注机构失败,请稍候再试");
    }
}

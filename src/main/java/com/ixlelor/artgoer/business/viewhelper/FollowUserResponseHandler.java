/*
 * Handles the reply to GalleryUserInfoHelper.followUser: success shows the button as followed,
 * marks the user watched and stores that flag in the helper's bundle; failure only shows a toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class FollowUserResponseHandler extends AsyncHttpResponseHandler
{
    final UserModel user;

    final GalleryUserInfoHelper owner;

    FollowUserResponseHandler(GalleryUserInfoHelper owner, UserModel user)
    {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        owner.setAttentionState(1);

        // Must run before the bundle write, which reads isWatch back.
        user.setWatch(true);

        if (owner.bundle != null)
        {
            // For example, user id 7 is stored under the key "UserId_7".
            owner.bundle.putBoolean("UserId_" + user.getId(), user.isWatch());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable)
    {
        ToastUtil.showToast(owner.context, "网络不给力哦");
    }
}

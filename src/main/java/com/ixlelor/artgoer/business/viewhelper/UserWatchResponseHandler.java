/*
 * Handles the reply to the user follow request sent by watchUser. Failure shows a network toast.
 * Success switches the attention icon, marks the model watched and records that in the activity's
 * gallery info bundle.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class UserWatchResponseHandler extends AsyncHttpResponseHandler {
    final OwnerInfoViewHelper holder;

    final UserModel model;

    UserWatchResponseHandler(OwnerInfoViewHelper holder, UserModel model) {
        this.holder = holder;
        this.model = model;
    }

    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        ToastUtil.showToast(holder.context, "网络不给力哦");
    }

    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        holder.attentionButton.setImageResource(R.drawable.arrow_right);
        model.setWatch(true);
        // Written only when the intent carried the bundle; user id 7 is stored as UserId_7 = true.
        if (holder.galleryInfoBundle != null) {
            holder.galleryInfoBundle.putBoolean("UserId_" + (model.getId()), (model.isWatch()));
        }
    }
}

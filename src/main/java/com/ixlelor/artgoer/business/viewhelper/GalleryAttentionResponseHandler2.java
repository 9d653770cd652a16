/*
 * Handles the reply to the gallery follow request sent by attendGallery. Failure only shows a
 * toast. Success switches the attention icon, marks the model followed and records the new state
 * in the activity's gallery info bundle.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class GalleryAttentionResponseHandler2 extends AsyncHttpResponseHandler {
    final OwnerInfoViewHelper holder;

    final GalleryModel model;

    GalleryAttentionResponseHandler2(OwnerInfoViewHelper holder, GalleryModel model) {
        this.holder = holder;
        this.model = model;
    }

    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        ToastUtil.showToast(holder.context, "关注机构失败,请稍候再试");
    }

    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        holder.attentionButton.setImageResource(R.drawable.arrow_right);
        model.attention = true;
        // The bundle is absent when the activity intent had no such extra. When it exists, gallery
        // id 42 is stored as GalleryId_42 = true.
        if (holder.galleryInfoBundle != null) {
            holder.galleryInfoBundle.putBoolean("GalleryId_" + (model.id), (model.attention));
        }
    }
}

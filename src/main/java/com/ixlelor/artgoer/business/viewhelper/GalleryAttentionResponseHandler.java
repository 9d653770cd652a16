/*
 * Receives the result of the follow request sent from an exhibit row. A failure shows a toast, and
 * a success flips the gallery's local attention flag. When the flag becomes true, the row's follow
 * button is hidden and its arrow is shown.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class GalleryAttentionResponseHandler extends AsyncHttpResponseHandler {
    final ExhibitItemHolder holder;
    private GalleryModel gallery;

    public GalleryAttentionResponseHandler(ExhibitItemHolder holder,GalleryModel gallery){
        this.holder = holder;
        this.gallery = gallery;
    }


    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        ToastUtil.showToast(holder.context, "网络不给力哦");
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        gallery.attention = !(gallery).attention;
        if (gallery.attention) {
            holder.collectButton.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.VISIBLE);
        }
    }
}

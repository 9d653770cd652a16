/*
 * Receives the result of the follow request sent from the exhibit detail screen. A failure shows a
 * toast, and a success flips the gallery's local attention flag. When the flag becomes true, the
 * holder's follow button is hidden and the arrow slides in.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class ExhibitDetailAttentionResponseHandler extends AsyncHttpResponseHandler {
    final ExhibitDetailHolder holder;
    private GalleryModel gallery;

    public ExhibitDetailAttentionResponseHandler(ExhibitDetailHolder holder,GalleryModel gallery){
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
            holder.slideIn(holder.arrowRight);
        }
    }
}

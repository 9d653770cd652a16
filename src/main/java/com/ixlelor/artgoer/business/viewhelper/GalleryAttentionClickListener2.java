/*
 * Click handler for a gallery's attention button in the owner info header: a followed gallery
 * opens its home by id, an unfollowed one gets a follow request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;

class GalleryAttentionClickListener2 implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    final GalleryModel model;

    GalleryAttentionClickListener2(OwnerInfoViewHelper holder, GalleryModel model) {
        this.holder = holder;
        this.model = model;
    }

    public void onClick(View view) {
        // The flag is read at click time, so it reflects the update made by a successful follow
        // response.
        if (model.attention) {
            holder.openItem(model.id);
        } else {
            holder.attendGallery(model);
        }
    }
}

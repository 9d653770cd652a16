/*
 * Holds the count, title, badge, image and price views of one special-goods grid cell, so they are
 * looked up only once.
 */
package com.ixlelor.artgoer.business.store;

import android.widget.ImageView;
import android.widget.TextView;

class SpecialGoodsViewHolder {

    final SpecialActivity activity;

    SpecialGoodsViewHolder(SpecialActivity activity) {
        this.activity = activity;
    }

    TextView countView;
    TextView titleView;
    ImageView badgeView;
    ImageView imageView;
    TextView priceView;

}

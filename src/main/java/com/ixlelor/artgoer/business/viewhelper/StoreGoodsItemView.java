/*
 * Binds one store goods entry to a row: a webp thumbnail sized from fixed dp values, the name,
 * original and selling prices, a countdown when both start and end times are present, and a tap
 * listener. The countdown runs through the shared CountdownManager instance, which is handed the
 * parent of the hours view.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.store.CountdownManager;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.frame.util.StringUtils;

public class StoreGoodsItemView extends BaseViewHelper {

    private View rootView;
    private CountdownManager countdown;

    public StoreGoodsItemView(Context context, View view) {
        this.context = context;
        this.rootView = view;
        initViews();
    }


    /**
     * Appends image processing query parameters to the picture URL with the dp sizes converted to
     * pixels for this device, e.g. at a density of 2 it asks for 378x374 at quality 90.
     */
    private String buildThumbnailUrl(String s) {
        return s + "?imageMogr2/format/webp/thumbnail/"
                + DisplayUtil.dp2px(context, 189.0F) + "x"
                + DisplayUtil.dp2px(context, 187.0F) + "/quality/90";
    }

    private TextView nameView, originalPriceView, presentPriceView;

    private ImageView pictureView;

    private LinearLayout container;

    private TextView hoursView,
            minutesView,
            secondsView;

    private void initViews() {
        countdown = CountdownManager.getInstance();
        container = (LinearLayout) rootView.findViewById(R.id.linear);
        nameView = (TextView) rootView.findViewById(R.id.goods_name);
        hoursView = (TextView) rootView.findViewById(R.id.hours);
        minutesView = (TextView) rootView.findViewById(R.id.minutes);
        secondsView = (TextView) rootView.findViewById(R.id.seconds);
        presentPriceView = (TextView) rootView.findViewById(R.id.present_price);
        originalPriceView = (TextView) rootView.findViewById(R.id.original_price);
        pictureView = (ImageView) rootView.findViewById(R.id.image);

    }

    public void bind(StoreGoodsBean goods) {

        loadPicture(goods);

        if (!StringUtils.isEmpty(goods.goodsName)) {
            nameView.setText(goods.goodsName);
            Paint p = originalPriceView.getPaint();
            p.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A zero price leaves the view's previous text unchanged.
        if (goods.originalPrice != 0) {

            originalPriceView.setText("¥ " + goods.originalPrice);
        }


        if (goods.sellingPrice != 0) {

            presentPriceView.setText("¥ " + goods.sellingPrice);
        }

        // Both startAt and endAt must be non-empty, but only endAt is passed to the countdown.
        if (!(StringUtils.isEmpty(goods.startAt) | StringUtils.isEmpty(goods.endAt))) {

            // The countdown receives the parent of the hours view rather than the three text
            // views.
            View view = (View) hoursView.getParent();
            countdown.start(goods.endAt, view);
        }

        container.setOnClickListener(new StoreGoodsClickListener(this, goods));
    }

    public void loadPicture(StoreGoodsBean _item) {
        String thumbnailUrl = buildThumbnailUrl(_item.pictureUrl);
        ImageLoader.getInstance().displayImage(thumbnailUrl, pictureView,
                ArtGoerApplication.getArgbDisplayOptions(), null);
    }


}

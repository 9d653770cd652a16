/*
 * Binds one goods item's picture, name and price into a row view and lets the user put it in the
 * cart. A tap on the join-cart text opens a dialog owned by this helper. The dialog's selection
 * callback calls addToCart, and the response handler shows its toast through this helper's
 * context. The dialog and goodsDetail are package-visible because the listener and callback read
 * them directly.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.live.activity.ArtGoodsLiveInfoDialog;

public class GoodsItemViewHelper extends BaseViewHelper {

    /**
     * Created once per helper in initViews and reused across every tap and rebind.
     */
    ArtGoodsLiveInfoDialog liveInfoDialog;
    public ImageView productImage;
    private TextView nameView;
    private TextView priceView;
    private TextView joinCartView;
    /**
     * Set by bindData and handed to the dialog on each join-cart tap; it is null until bindData
     * runs.
     */
    GoodsDetailModel goodsDetail;

    private View rootView;



    public GoodsItemViewHelper(Context context, View rootView) {

        this.context = context;
        this.rootView = rootView;

        // rootView must be stored before this call, because every lookup in initViews goes through
        // it.
        initViews();
    }

    private void initViews() {

        liveInfoDialog = new ArtGoodsLiveInfoDialog(context);

        productImage = (ImageView) rootView.findViewById(R.id.image);
        nameView = (TextView) rootView.findViewById(R.id.name);
        joinCartView = (TextView) rootView.findViewById(R.id.tv_join_cart);
        priceView = (TextView) rootView.findViewById(R.id.price);

        joinCartView.setOnClickListener(new GoodsCartClickListener(this));
    }



    /**
     * Builds the endpoint from the goods id, quantity and user id through ApiRequestParams. It
     * logs the URL with the params and posts asynchronously; the outcome arrives in
     * AddToCartResponseHandler.
     */
    final void addToCart(int goodsId, int num, int userId) {

        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCartsAddUrl(goodsId, num, userId);

        Logger.verbose("添加购物车：" + url + "?" + params.toString());

        AddToCartResponseHandler handler = new AddToCartResponseHandler(this);
        HttpHelper.getClient().post(url, params, handler);
    }

    public void bindData(GoodsDetailModel goodsModel) {

        this.goodsDetail = goodsModel;

        // With no goods entry, the image, name and price keep whatever they showed before; the
        // model is still stored for the cart dialog.
        if(goodsModel.goods != null) {

            // The picture is requested as a 400 by 400 thumbnail.
            ImageLoader.getInstance().displayImage(
                    ArtGoerApplication.buildThumbnailUrl(goodsModel.goods.pictureUrl, 400, 400),
                    productImage, ArtGoerApplication.getArgbDisplayOptions(), null);

            nameView.setText(goodsModel.goods.goodsName);
            priceView.setText("¥ " + goodsModel.goods.sellingPrice);
        }
    }
}

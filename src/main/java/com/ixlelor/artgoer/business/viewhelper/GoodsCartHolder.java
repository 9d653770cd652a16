/*
 * Drives the bottom bar of a goods detail screen. bindGoods shows either the add-to-cart, buy-now,
 * cart and service controls or an empty notice, depending on goods status and stock. The listeners
 * it installs open the option dialog or other screens. AddCartPopCallback calls back into
 * addToCart, whose response handler raises the stored cart count and redraws the badge through
 * showCartsNum. The root view stays invisible until the first bindGoods.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsDetailModel;

public class GoodsCartHolder extends ContextHolder {
    private TextView emptyView;
    private TextView cartsNumView;
    private TextView buyNowButton;
    private TextView addCartButton;
    private View cartLayout;
    private View serviceView;
    /**
     * Package-visible so the listeners can take a context and a dialog anchor from it.
     */
    View rootView;
    /**
     * Last bound model. Its cartsNum is the count the badge shows and the count that
     * AddCartResponseHandler updates.
     */
    GoodsDetailModel goodsDetail;

    public GoodsCartHolder(View view) {
        rootView = view;
        initViews();
    }

    private void initViews() {
        rootView.setVisibility(View.INVISIBLE);
        serviceView = rootView.findViewById(R.id.artgoer_service);
        cartsNumView = (TextView) rootView.findViewById(R.id.carts_num);
        addCartButton = (TextView) rootView.findViewById(R.id.add_carts);
        buyNowButton = (TextView) rootView.findViewById(R.id.now_buy);
        // The count's parent layout is the tappable cart area, and it is hidden together with the
        // count for unsellable goods.
        cartLayout = (View) cartsNumView.getParent();
        emptyView = (TextView) rootView.findViewById(R.id.nothing);
        serviceView.setOnClickListener(new ServiceClickListener(this));
    }

    /**
     * The position argument carries the quantity. It is sent with the request and also handed to
     * the handler, which adds it to the local count once the post succeeds.
     */
    final void addToCart(final int id, final int position, int isTag2) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCartsAddUrl(id, position, isTag2);
        Logger.verbose(url + "?" + params.toString());
        AddCartResponseHandler handler =
                new AddCartResponseHandler(this, position);
        HttpHelper.getClient().post(url, params, handler);
    }

    final void showCartsNum(int num) {
        // Zero or negative counts hide the badge; a count of 3 shows "3".
        if (num > 0) {
            cartsNumView.setText(num + "");
            cartsNumView.setVisibility(View.VISIBLE);
        } else {
            cartsNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing before the first bindGoods; after that it rebinds the whole bar with the new
     * count.
     */
    public void setCartsNum(int cartsNum) {
        if (goodsDetail != null) {
            goodsDetail.cartsNum = cartsNum;
            bindGoods(goodsDetail);
        }
    }

    public void bindGoods(GoodsDetailModel model) {
        goodsDetail = model;
        showCartsNum(model.cartsNum);
        // Any goodsStatus other than "1", including null, hides every purchase control, and status
        // "1" with soldOut does the same. Listeners are installed only in the sellable branch, so
        // unsellable goods keep any listeners from an earlier bind.
        if (!"1".equals(model.goods.goodsStatus)) {
            addCartButton.setVisibility(View.GONE);
            buyNowButton.setVisibility(View.GONE);
            cartLayout.setVisibility(View.GONE);
            serviceView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.VISIBLE);
            emptyView.setText("");
        } else if (model.goods.soldOut) {
            addCartButton.setVisibility(View.GONE);
            buyNowButton.setVisibility(View.GONE);
            cartLayout.setVisibility(View.GONE);
            serviceView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.VISIBLE);
            emptyView.setText("");
        } else {
            addCartButton.setVisibility(View.VISIBLE);
            buyNowButton.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.VISIBLE);
            serviceView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            cartLayout.setOnClickListener(new LoginOrCartClickListener(this));
            addCartButton.setOnClickListener(new AddCartClickListener(this, model));
            buyNowButton.setOnClickListener(new BuyNowClickListener(this, model));
        }
    }
}

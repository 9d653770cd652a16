/*
 * Builds and pays for an order from one of several sources that the opener puts in static fields:
 * cart lines, one exhibit work, one store item (optionally custom), or one crowdfunding support
 * tier. onCreate turns those statics into goodsList and then requests the default address and the
 * freight cost asynchronously. Their handlers feed back into onAddressChanged and setShippingFee,
 * which update the header prices and the total. Pressing pay creates the order over POST. Its
 * handler passes the order number to checkPay, which starts Alipay or WeChat payment through
 * PayManager. onDestroy clears every static so the next purchase starts empty.
 */
package com.ixlelor.artgoer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.business.viewhelper.AddressViewHolder;
import com.ixlelor.artgoer.business.viewhelper.GoodsViewHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.PayManager;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.data.GoodsCustomDiyModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserAddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买商品信息填写 Activity
 */
public class BuyGoodsActivity extends BaseArtActivity implements ItemViewFactory {

    /**
     * Inputs filled in by whoever opens this screen. initGoodsFromIntent, createOrder and
     * loadFreight check them in a fixed order to choose the source, and onDestroy resets them all.
     */
    public static List<GoodsCartsModel> cartGoods;
    public static ExhibitWorkVoModel exhibitWork = null;
    public static StoreGoodsBean storeGoods = null;
    public static GoodsCustomDiyModel customDiy = null;
    public static CrowdfundingSupportVoModel supportModel = null;

    private ListView listView;
    TextView payButton;
    private TextView priceText;
    private EmptyViewListAdapter adapter;
    com.ixlelor.artgoer.business.viewhelper.AddressViewHolder headerHelper;
    com.ixlelor.artgoer.core.util.PayManager orderHelper;

    String orderNo;
    /**
     * Becomes 1 only when the purchase comes from supportModel; otherwise it stays 0.
     */
    int fundingType = 0;
    /**
     * Sum of goodsNumber times goodsPrice over goodsList; it is computed only in onAddressChanged.
     */
    int goodsTotal = 0;
    int shippingFee = 0;

    com.ixlelor.artgoer.data.UserAddressModel address;
    private List<GoodsCartsModel> goodsList;


    /**
     * 更新运费并刷新总价
     */
    void setShippingFee(int shipping) {
        // Until onAddressChanged has run, goodsTotal is still 0, so the total shown is the fee
        // alone; with goodsTotal 200 and shipping 15 the label reads ¥ 215.
        this.shippingFee = shipping;

        this.headerHelper.setGoodsPrice(this.goodsTotal);
        this.headerHelper.setTrafficPrice(this.shippingFee);
        this.priceText.setText("¥ " + (this.goodsTotal + this.shippingFee));
    }

    /**
     * 当收货地址改变的时候
     */
    void onAddressChanged(UserAddressModel model) {
        address = model;
        goodsTotal = 0;

        headerHelper.bindAddress(model);
        for (GoodsCartsModel gCArt : goodsList) {
            goodsTotal += gCArt.goodsNumber * gCArt.goodsPrice;
        }

        headerHelper.setGoodsPrice(goodsTotal);
        headerHelper.setTrafficPrice(this.shippingFee);
        priceText.setText("¥ " + (goodsTotal + this.shippingFee));
    }

    /**
     * 提交支付支付信息
     */
    void checkPay(String rest) {
        // Disabled so the order cannot be paid twice while a payment request is in flight.
        payButton.setClickable(false);
        orderNo = rest;

        // Pay type 0 selects Alipay and any other value WeChat. Both calls receive supportModel,
        // which is null for orders that are not crowdfunding.
        if (headerHelper.getPayType() == 0) {
            orderHelper.setAlipayCallback(new BuyGoodsPayCallback(this, rest));
            orderHelper.requestAlipayCrowdfunding(rest, supportModel);
        } else {
            orderHelper.setWxPayCallback(new BuyGoodsWxPayCallback(this, rest));
            orderHelper.requestWxCrowdfunding(rest,
                    supportModel);
        }

        // The cart screen's static flag is set as soon as payment starts, whatever the pay type.
        com.ixlelor.artgoer.ui.activity.ArtGoodsCartsActivity.needRefresh = true;
    }


    /**
     * 根据传入的商品来源生成购买清单
     */
    private void initGoodsFromIntent() {
        // The cart list passed in is kept unless one of the single-item sources below replaces it
        // with one line.
        if (cartGoods == null) {
            cartGoods = new ArrayList<GoodsCartsModel>();
        }

        // Sources are tried in the order exhibit work, store item, crowdfunding, and the first
        // non-null one wins.
        if (exhibitWork != null) {
            cartGoods.clear();

            GoodsCartsModel gCArt = new GoodsCartsModel();
            gCArt.goodsName = exhibitWork.workName;
            gCArt.goodsPrice = exhibitWork.sellPrice;
            gCArt.goodsPicUrl = exhibitWork.worksPic;
            gCArt.goodsNumber = 1;
            cartGoods.add(gCArt);
            return;
        }


        if (storeGoods != null) {
            cartGoods.clear();

            GoodsCartsModel gCArt = new GoodsCartsModel();
            gCArt.goodsName = storeGoods.goodsName;

            gCArt.goodsPrice = storeGoods.sellingPrice;

            // A custom item keeps the store item's name, price and options but shows the custom
            // picture.
            if (customDiy != null) {
                gCArt.goodsPicUrl = customDiy.goodsPictureUrl;
            } else {
                gCArt.goodsPicUrl = storeGoods.pictureUrl;
            }
            gCArt.goodsColor = storeGoods.goodsColor;
            gCArt.goodsMaterial = storeGoods.goodsMaterial;
            gCArt.goodsSize = storeGoods.goodsSize;
            // Quantity comes from the buy_num extra and defaults to 1.
            gCArt.goodsNumber = getIntent().getIntExtra("buy_num", 1);

            cartGoods.add(gCArt);
            return;
        }


        /* 众筹 */
        if (supportModel != null) {
            fundingType = 1;
            cartGoods.clear();

            GoodsCartsModel gCArt = new GoodsCartsModel();
            gCArt.goodsName = supportModel.substance;
            gCArt.goodsPrice = supportModel.funds;
            gCArt.goodsPicUrl = supportModel.supportPic;
            gCArt.goodsNumber = 1;
            cartGoods.add(gCArt);
            return;
        }
    }


    /**
     * 获取购物车ID 列表字符串
     */
    private String getCartIds() {
        // Joins the cart line ids with commas: ids 3 and 8 give "3,8," trimmed to "3,8", and an
        // empty goodsList gives an empty string.
        String ids = "";
        for (GoodsCartsModel g : goodsList) {
            ids += g.id + ",";
        }

        if (ids.length() > 0)
            return ids.substring(0, ids.length() - 1);
        return ids;
    }

    /**
     * 初使化View
     */
    private void initViews() {

        listView = (ListView) findViewById(R.id.listview);
        payButton = (TextView) findViewById(R.id.pay_now);
        priceText = (TextView) findViewById(R.id.pay_price);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_buy_goods, null);
        // The header is added before setAdapter is called on the list.
        listView.addHeaderView(headerView);
        headerHelper = new AddressViewHolder(headerView);

        // Both the empty-address view and the filled address view open the same handler.
        BuyGoodsLoginClickListener listener = new BuyGoodsLoginClickListener(this);
        headerHelper.unAddressView.setOnClickListener(listener);
        headerHelper.addressInfoView.setOnClickListener(listener);
        payButton.setOnClickListener(new BuyGoodsOrderClickListener(this));
    }

    /**
     * 创建订单
     */
    final void createOrder() {
        ApiRequestParams params = new ApiRequestParams();

        String cart = null;
        int goodsId = 0, goodsCount = 0;
        int goodsType = 0;

        // The priority here is exhibit work, custom item, store item, then cart. Cart ids are sent
        // only when none of the three single sources is set.
        if (exhibitWork != null) {
            goodsId = exhibitWork.id;
            goodsType = 1;
            goodsCount = 1;
        } else if (customDiy != null) {
            goodsId = customDiy.id;
            goodsType = 2;
            goodsCount = getIntent().getIntExtra("buy_num", 1);
        } else if (storeGoods != null) {
            goodsId = storeGoods.id;
            goodsType = 0;
            goodsCount = getIntent().getIntExtra("buy_num", 1);
        } else {
            cart = getCartIds();
        }

        String url = "";
        if (supportModel == null) {
            // This reads address.id, so an address must already have been set through
            // onAddressChanged.
            url = params.getOrderAddUrl(cart, goodsId, goodsCount, address.id, goodsType, headerHelper.getPayType());
        } else {
            // Crowdfunding orders use their own URL; the fourth argument is 0 when the support id
            // is 0 and 1 otherwise.
            url = params.getCrowdfundingOrderAddUrl(
                    supportModel.projectId,
                    supportModel.id,
                    supportModel.funds,
                    supportModel.id == 0 ? 0 : 1,
                    headerHelper.getPayType(),
                    address.id);
        }
        Logger.verbose("添加订单：" + url + "?" + params.toString());

        BuyGoodsOrderResponseHandler handler = new BuyGoodsOrderResponseHandler(this);
        // Sent as POST; BuyGoodsOrderResponseHandler handles the reply.
        HttpHelper.getClient().post(url, params, handler);
    }

    /**
     * 获取默认收货地址
     */
    private void loadDefaultAddress() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDefaultAddressUrl();

        Logger.verbose("默认收货地址：" + url + "?" + params.toString());
        BuyGoodsDefaultAddressResponseHandler handler = new BuyGoodsDefaultAddressResponseHandler(this);
        // The reply goes to BuyGoodsDefaultAddressResponseHandler.
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * 获取运费
     */
    private void loadFreight() {
        com.ixlelor.artgoer.core.net.ApiRequestParams params = new ApiRequestParams();
        String cart = null;
        int goodsId = 0, goodsCount = 0;
        int goodsType = 0;

        // Uses the same source priority as createOrder, so the freight is quoted for the same
        // goods that will be ordered.
        if (exhibitWork != null) {
            goodsId = exhibitWork.id;
            goodsType = 1;
            goodsCount = 1;
        } else if (customDiy != null) {
            goodsId = customDiy.id;
            goodsType = 2;
            goodsCount = getIntent().getIntExtra("buy_num", 1);
        } else if (storeGoods != null) {
            goodsId = storeGoods.id;
            goodsType = 0;
            goodsCount = getIntent().getIntExtra("buy_num", 1);
        } else {
            cart = getCartIds();
        }

        String url = params.getLogisticsCostUrl(cart, goodsId, goodsCount, goodsType);
        Logger.verbose("获取运费：" + url + "?" + params.toString());

        // The reply goes to BuyGoodsCountHandler.
        BuyGoodsCountHandler handler = new BuyGoodsCountHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * 初使化列表
     */
    private void initList() {
        // goodsList is a copy of cartGoods, so it stays valid after onCreate drops the static
        // list.
        this.goodsList = new ArrayList<GoodsCartsModel>();

        if (cartGoods != null) {
            this.goodsList.addAll(cartGoods);
        }

        this.adapter = new EmptyViewListAdapter(this, this.goodsList, this);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * 商品的信息Item
     */
    @Override
    public View getItemView(int position, View cv, ViewGroup p, Object o) {
        com.ixlelor.artgoer.business.viewhelper.GoodsViewHolder helper;
        if (cv == null) {
            // Rows are inflated with the application context and recycled through the
            // GoodsViewHolder kept in the tag.
            cv = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_order_goods_s2, null);
            helper = new GoodsViewHolder(cv);

            cv.setTag(helper);
        } else {
            helper = (GoodsViewHolder) cv.getTag();
        }

        // Binds the item the adapter passes in as o, not a lookup by position.
        helper.bindCart((GoodsCartsModel) o);
        return cv;
    }

    public void initTitlebar() {
        this.titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        this.titleBar.setTitle("填写订单");
        this.titleBar.setLeftButton(R.drawable.btn_back, new BuyGoodsBackClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 12121 carries a new address.
        if (requestCode != 12121
                || resultCode != Activity.RESULT_OK) {
            return;
        }

        // The chosen address comes back as the serializable extra s_address and recomputes the
        // totals.
        onAddressChanged((UserAddressModel) data.getSerializableExtra("s_address"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_buy_goods);

        this.orderHelper = new PayManager(this);
        // This must run before initList, which copies the cartGoods this step fills.
        this.initGoodsFromIntent();

        this.initTitlebar();
        this.initViews();
        this.initList();

        // Both requests run asynchronously, and their handlers call back into this activity.
        this.loadDefaultAddress();
        this.loadFreight();

        // Only cartGoods is dropped after the copy. The other statics stay until onDestroy,
        // because createOrder, loadFreight and checkPay still read them.
        this.cartGoods = null;
    }

    @Override
    protected void onDestroy() {
        // The pay helper is cleared and dropped before the activity goes away.
        if (orderHelper != null) {
            orderHelper.clear();
            orderHelper = null;
        }

        // Every static input is reset so a later purchase cannot pick up this one's source.
        exhibitWork = null;
        storeGoods = null;
        customDiy = null;
        supportModel = null;
        cartGoods = null;
        super.onDestroy();
    }
}

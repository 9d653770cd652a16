/*
 * Shows the screen that puts a crowdsourcing reward in escrow: it reads a PayParmData from the
 * launching intent, shows its reward as both goods price and pay price, lets the user pick Alipay
 * or WeChat, and then pays. submitOrder posts the project to the server with a payment type of 0
 * for Alipay or 1 otherwise, and OrderSubmitCallback hands the returned order id back through the
 * static payOrder accessor, which starts the matching payment through PayManager. Both steps read
 * the shared isAlipay flag, so if it changes between them, the type sent to the server and the
 * payment actually started differ. payParm may be null when the intent carried no "payParmData"
 * extra.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsViewHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.PayManager;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.data.PayParmData;
import com.ixlelor.artgoer.ui.activity.ArtGoodsCartsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BuyCrowdsourcingGoodsActivity extends BaseArtActivity implements ItemViewFactory
{
    private ListView listView;
    private List<GoodsCartsModel> goodsList;
    private EmptyViewListAdapter adapter;
    TextView payNow;
    ImageView weixinChoose, aliChoose;
    private View aliSelect, weixinSelect;
    private TextView goodsPrice, payPrice, messageView;
    /**
     * The pattern always gives two decimals and at least one integer digit, so 5 becomes "5.00"
     * and 0.5 becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Starts as true, so Alipay is the chosen method until something sets it to false.
     */
    boolean isAlipay = true;
    public PayParmData payParm;
    int payType = 1;
    int mode = 0;
    PayManager payHelper;
    /**
     * Remembers the order id last passed to payOrder.
     */
    String orderId;

    // Accessor used by the order submit callback
    static void payOrder(BuyCrowdsourcingGoodsActivity activity, String orderId)
    {
        activity.payOrder(orderId);
    }

    /**
     * Disables the pay button first so that a second tap cannot start a second payment for the
     * same order.
     */
    private void payOrder(String orderId)
    {
        payNow.setClickable(false);
        this.orderId = orderId;
        if (isAlipay)
        {
            // The result callback is installed before the request is made, so it is in place when
            // the payment result comes back.
            payHelper.setAlipayCallback(new AliPayCallback(this, orderId));
            payHelper.requestAlipayOrder(orderId, 2);
        }
        else
        {
            payHelper.setWxPayCallback(new WeixinPayCallback(this, orderId));
            payHelper.requestWxOrder(orderId, 2);
        }
        // Set as soon as payment is requested, whatever its outcome.
        ArtGoodsCartsActivity.needRefresh = true;
    }

    private void initViews()
    {
        listView = (ListView) findViewById(R.id.listview);
        payNow = (TextView) findViewById(R.id.pay_now);
        payPrice = (TextView) findViewById(R.id.pay_price);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_buy_crowdsourcing, null);
        // The header is added here, before initAdapter calls setAdapter; older Android versions
        // require that order, so initViews must run before initAdapter.
        listView.addHeaderView(headerView);

        this.aliSelect = headerView.findViewById(R.id.select_ali);
        this.weixinSelect = headerView.findViewById(R.id.select_weixin);
        this.aliChoose = (ImageView) headerView.findViewById(R.id.ali_choose);
        this.weixinChoose = (ImageView) headerView.findViewById(R.id.weixin_choose);
        this.goodsPrice = (TextView) headerView.findViewById(R.id.goods_price);
        this.messageView = (TextView) headerView.findViewById(R.id.tv_message);

        // Reads payParm directly, so the message is only set when payParm is present.
        if (null != payParm)
        {
            // This uses totalReward exactly as it arrived in the intent, because onCreate calls
            // initViews before updatePrice; a reward of "12.5" shows as 12.5 here but as ¥ 12.50
            // in the price labels.
            this.messageView.setText("您正在将" + payParm.totalReward + "元酬金托管至艺术狗，托管的酬金将支付给您选中的接单人。如果您未选中任何人，您的托管资金将退还到您的账号中。");
        }
        aliSelect.setOnClickListener(new AliSelectListener(this));
        weixinSelect.setOnClickListener(new WeixinSelectListener(this));
        payNow.setOnClickListener(new PayClickListener(this));
    }

    /**
     * 提交订单
     */
    final void submitOrder()
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCrowdsourcingProjectAddUrl(payParm, isAlipay ? 0 : 1);
        Logger.verbose("添加订单：" + url + "?" + params.toString());
        OrderSubmitCallback callback = new OrderSubmitCallback(this);
        HttpHelper.getClient().post(url, params, callback);
    }

    /**
     * Holds a single blank GoodsCartsModel so the list has exactly one row below the header.
     */
    private void initAdapter()
    {
        goodsList = new ArrayList<GoodsCartsModel>();
        GoodsCartsModel model = new GoodsCartsModel();
        goodsList.add(model);
        adapter = new EmptyViewListAdapter(this, goodsList, this);
        listView.setAdapter(adapter);
    }

    /**
     * Inflates or reuses a row tagged with a GoodsViewHolder but binds no data, and makes the row
     * INVISIBLE so it still takes up space yet shows nothing.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object data)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_order_goods_s2, null);
            GoodsViewHolder holder = new GoodsViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            GoodsViewHolder holder = (GoodsViewHolder) convertView.getTag();
        }

        convertView.setVisibility(View.INVISIBLE);
        return convertView;
    }

    /**
     * Writes the formatted string back into payParm.totalReward, so a later submitOrder sends the
     * rounded value; for example, 12.5 shows as "¥ 12.50" and totalReward becomes "12.50". Needs
     * initViews to have run and payParm to be non-null.
     */
    public void updatePrice(Double reward)
    {
        goodsPrice.setText("¥ " + priceFormat.format(reward));
        payPrice.setText("¥ " + priceFormat.format(reward));

        payParm.totalReward=priceFormat.format(reward);
    }

    public void initTitleBar()
    {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("填写订单");
        titleBar.setLeftButton(R.drawable.btn_back, new BuyBackClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buy_goods);

        // This is null if the intent has no "payParmData" extra; initViews and the price update
        // below both check for that.
        payParm = (PayParmData) this.getIntent().getSerializableExtra("payParmData");

        payHelper = new PayManager(this);

        initTitleBar();
        initViews();
        initAdapter();

        if (null != payParm)
        {
            // Double.valueOf throws NumberFormatException if totalReward is not numeric, and
            // NullPointerException if it is null.
            updatePrice(Double.valueOf(payParm.totalReward));
        }
    }

    @Override
    protected void onDestroy()
    {
        // Clears the PayManager and drops the reference before the base class tears down.
        if (payHelper != null)
        {
            payHelper.clear();
            payHelper = null;
        }
        super.onDestroy();
    }
}

/*
 * Renders one goods order as a non-scrolling list: a header with the order number and state, one
 * row per goods item, and a footer with totals and up to three action buttons. The constructor
 * inflates and wires the views, and bindOrder must run before any button is clicked, because every
 * button, dialog and handler reads the shared orderModel and context fields. updateButtons picks
 * buttons from orderLogisticsStatus and attaches listener objects that call back into
 * confirmReceipt, urgeShipment, cancelOrder or startPayment. Their response handlers set
 * actionType and call changeListener with a null view so the caller can react.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.PayManager;
import com.ixlelor.artgoer.core.view.NoScrollListView;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.ui.activity.ArtGoodsCartsActivity;
import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderListView extends BaseViewHelper implements ItemViewFactory {
	
	/**
	 * Package-private so the handlers and payment callbacks in this package can notify it; when
	 * null, successful actions go unreported.
	 */
	View.OnClickListener changeListener;
	private View.OnClickListener payListener;
	private View.OnClickListener cancelListener;
	private View.OnClickListener trackListener;
	private View.OnClickListener applyReturnListener;
	private View.OnClickListener urgeListener;
	private View.OnClickListener deleteClickListener;
	
	private View headerView;
	private View footerView;
	
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private View buttonBar;
	private TextView goodsCountText;
	private TextView amountText;
	private TextView feeHintText;
	private TextView logisticsFeeText;
	private TextView orderNumberText;
	private TextView stateText;

	private NoScrollListView listView;
	private EmptyViewListAdapter adapter;
	
	private View rootView;
	private List<GoodsorderModel> goodsList;
	/**
	 * Written just before changeListener is called and never reset within this class.
	 */
	public int actionType = 0;		//0. 默认; 1. 取消订单，2 付款成功，3 确认收货
	Context context;
	/**
	 * Created lazily by DeleteOrderClickListener on its first click and reused afterwards.
	 */
	DeleteAddressDialog deleteDialog;
	/**
	 * Created on the first payment and reused for later ones.
	 */
	PayManager payManager;
	GoodsOrdersModel orderModel;
	
	/**
	 * rootView must contain a NoScrollListView with id list; initViews runs here so the views
	 * exist before bindOrder is called.
	 */
	public OrderListView(Context context, View rootView){
		this.context = context;
		this.rootView = rootView;
		goodsList = new ArrayList<GoodsorderModel>();
		initViews();
	}

	/**
	 * 开始支付
	 * @param orderId
	 * @param payType
	 * @param price 
	 * @param address
	 */
	void startPayment(String orderId, String payType, int price, final UserAddressModel address){
		// The cast requires the context given to the constructor to be an Activity, or it throws
		// ClassCastException.
		if (payManager == null) {
			payManager = new PayManager((Activity) context);
		}
		// payType "0" selects Alipay; every other value, null included, selects WeChat Pay. Each
		// call replaces the earlier callback with one carrying this order's id, address and
		// amount.
		if ("0".equals(payType)) {
			payManager.setAlipayCallback(new PayCallbackListener(this, orderId, address, price));
			payManager.requestAlipayCrowdfunding(orderId, null);
		} else {
			payManager.setWxPayCallback(new WxPayCallbackListener(this, orderId, address, price));
			payManager.requestWxCrowdfunding(orderId, null);
		}

		// Set as soon as the request is sent, whatever the payment's outcome.
		ArtGoodsCartsActivity.needRefresh = true;
	}
	
	/**
	 * ListView数据适配器
	 * @param position
	 * @return
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object data) {
		GoodsOrderViewHolder holder;
		// Rows are recycled: a new row inflates the layout and stores its holder in the tag, and a
		// reused row reads that holder back.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_listview, null, false);
			holder = new GoodsOrderViewHolder(context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GoodsOrderViewHolder) convertView.getTag();
		}
		
		GoodsorderModel goods = (GoodsorderModel) data;
		holder.bind(goods);
		// A new click listener is set on every call because a recycled row may now show different
		// goods.
		convertView.setOnClickListener(new OrderItemClickListener(this, goods));
		return convertView;
	}
	
	/**
	 * 获取View
	 */
	public void initViews() {
		headerView = LayoutInflater.from(context).inflate(R.layout.item_order_top, null);
		footerView = LayoutInflater.from(context).inflate(R.layout.item_order_bottom, null);
		
		firstButton = (Button) footerView.findViewById(R.id.but_one);
		secondButton = (Button) footerView.findViewById(R.id.but_two);
		thirdButton = (Button) footerView.findViewById(R.id.but_three);
		// firstButton's parent view, made visible again by updateButtons on each bind.
		buttonBar = (View) firstButton.getParent();
		
		goodsCountText = (TextView) footerView.findViewById(R.id.text);
		amountText = (TextView) footerView.findViewById(R.id.text1);
		logisticsFeeText = (TextView) footerView.findViewById(R.id.text2);
		feeHintText = (TextView) footerView.findViewById(R.id.text5);
		
		orderNumberText = (TextView) headerView.findViewById(R.id.order_number);
		stateText = (TextView) headerView.findViewById(R.id.state);
		
		listView = (NoScrollListView) rootView.findViewById(R.id.list);
		// Header and footer are added before setAdapter; on older Android releases adding a header
		// after the adapter is set throws IllegalStateException.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		// goodsList is handed to the adapter once; bindOrder only changes this list's contents and
		// then calls notifyDataSetChanged.
		adapter = new EmptyViewListAdapter(context, goodsList, this);
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * 确认收货
	 * @param orderId
	 */
	public void confirmReceipt(int orderId) {
		ApiRequestParams params = new ApiRequestParams();
		// The URL is built from params for this order id; the post is asynchronous and
		// ConfirmReceiptHandler reports the result later.
		String url = params.getReceiveGoodUrl(orderId);
		Logger.verbose("确认收货:" + url + "?" + params.toString());
		ConfirmReceiptHandler responseHandler = new ConfirmReceiptHandler(this);
		HttpHelper.getClient().post(url, params,responseHandler);
	}
	
	/**
	 * 催发货
	 * @param orderId
	 */
	public void urgeShipment(int orderId) {
		ApiRequestParams params = new ApiRequestParams();
		// Same request pattern as confirmReceipt; UrgeShipmentHandler shows a toast on success and
		// does not notify changeListener.
		String url = params.getRemindLogisticsUrl(orderId);
		Logger.verbose("催发货:" + url + "?" + params.toString());
		UrgeShipmentHandler responseHandler = new UrgeShipmentHandler(this);
		HttpHelper.getClient().post(url, params,responseHandler);
	}
	
	/**
	 * 设置订单状态变化后回调的监听器
	 * @param listener
	 */
	public void setChangeListener(View.OnClickListener listener) {
		changeListener = listener;
	}
	
	/**
	 * 创建各按钮的点击监听器
	 */
	public void initClickListeners() {
		// Fresh listeners are made on each updateButtons call; they keep only this view and read
		// orderModel when clicked.
		deleteClickListener = new DeleteOrderClickListener(this);
		payListener = new PayClickListener(this);
		cancelListener = new CancelClickListener(this);
		trackListener = new TrackLogisticsListener(this);
		urgeListener = new UrgeClickListener(this);
		applyReturnListener = new ApplyReturnListener(this);
	}
	
	/**
	 * 取消订单
	 * @param orderId
	 */
	public void cancelOrder(int orderId) {
		ApiRequestParams params = new ApiRequestParams();
		// Called from the confirmation dialog; CancelOrderHandler sets actionType 1 on success.
		String url = params.getOrderCancelUrl(orderId);
		Logger.verbose("取消订单:" + url + "?" + params.toString());
		CancelOrderHandler responseHandler = new CancelOrderHandler(this);
		HttpHelper.getClient().post(url, params,responseHandler);
	}

	/**
	 * 更新订单内容
	 * @param order
	 */
	public void bindOrder(GoodsOrdersModel order) {
		orderModel = order;
		// One listener on both header and footer opens the details of this exact order.
		OrderDetailClickListener clickListener = new OrderDetailClickListener(this, order);
		headerView.setOnClickListener(clickListener);
		footerView.setOnClickListener(clickListener);
		goodsList.clear();
		// goodsOrderDetailsList must be non-null, since addAll throws on null; clearing first
		// keeps rows of the previous order from remaining.
		List<GoodsorderModel> list = order.goodsOrderDetailsList;
		goodsList.addAll(list);
		
		adapter.notifyDataSetChanged();
		
		goodsCountText.setText("共" + order.goodsTotalNum + "件商品 合计 ");
		amountText.setText("¥ " + order.copeAmount);
		// A zero logistics amount shows the free-shipping hint and blanks the fee; otherwise, for
		// an amount of 10, the footer shows the fee-included hint and "¥ 10".
		if (order.logisticsAmount != 0) {
			feeHintText.setText("（含运费 ");
			logisticsFeeText.setText("¥ " + order.logisticsAmount);
		} else {
			feeHintText.setText("（包邮");
			logisticsFeeText.setText("");
		}
		orderNumberText.setText("订单号 " + order.id);
		// Both methods switch on orderLogisticsStatus, which must be non-null, since a String
		// switch on null throws NullPointerException.
		updateButtons();
		updateStatusText();
	}
	
	/**
	 * 更新订单状态文字
	 */
	public void updateStatusText() {
		// The shipped status is displayed as awaiting receipt; an unlisted status leaves the text
		// from the previous bind in place.
		switch(orderModel.orderLogisticsStatus) {
		case "待发货":
			stateText.setText("待发货");
			break;
		case "已发货":
			stateText.setText("待收货");
			break;
		case "待付款":
			stateText.setText("待付款");
			break;
		case "已收货":
			stateText.setText("已收货");
			break;
		}
	}
	
	/**
	 * 更新Button中文字
	 */
	public void updateButtons() {
		int tag = -1;
		// Everything is made visible first because the previous order may have hidden some
		// buttons.
		buttonBar.setVisibility(View.VISIBLE);
		firstButton.setVisibility(View.VISIBLE);
		secondButton.setVisibility(View.VISIBLE);
		thirdButton.setVisibility(View.VISIBLE);
		initClickListeners();
		
		// An unlisted status keeps tag -1 and hits the default case, leaving all three buttons
		// visible with their previous text and listeners.
		switch(orderModel.orderLogisticsStatus) {
		case "待付款":
			tag = 0;
			break;
		case "已发货":
			tag = 1;
			break;
		case "待发货":
			tag = 2;
			break;
		case "已收货":
			tag = 3;
			break;
		}
		
		switch(tag) {
		case 0:
			firstButton.setText("去付款");
			secondButton.setText("取消订单");
			firstButton.setOnClickListener(payListener);
			// Cancelling goes through deleteClickListener, which asks for confirmation in a dialog
			// before posting.
			secondButton.setOnClickListener(deleteClickListener);
			thirdButton.setVisibility(View.INVISIBLE);
			break;
		case 1:
			firstButton.setText("确认收货");
			// cancelListener posts confirmReceipt for the bound order.
			firstButton.setOnClickListener(cancelListener);
			secondButton.setText("订单跟踪");
			secondButton.setOnClickListener(trackListener);
			thirdButton.setVisibility(View.INVISIBLE);
			break;
		case 2:
			firstButton.setText("催发货");
			firstButton.setOnClickListener(urgeListener);
			secondButton.setVisibility(View.INVISIBLE);
			thirdButton.setVisibility(View.INVISIBLE);
			break;
		case 3:
			firstButton.setText("申请退货");
			firstButton.setOnClickListener(applyReturnListener);
			secondButton.setVisibility(View.INVISIBLE);
			thirdButton.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
		
	}
	
}

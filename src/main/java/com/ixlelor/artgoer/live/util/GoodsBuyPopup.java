/*
 * A bottom or left popup that lists goods and offers a buy button. The constructor inflates
 * pop_buy_list into a PopupWindow, wires the list through EmptyViewListAdapter with this class as
 * its row factory, and sets the click listeners. A row tap opens that item's detail screen and the
 * buy button opens the cart; either one dismisses the popup first. On dismissal,
 * PopupDismissListener resets the window alpha to 1. Callers fill the list with setGoodsList and
 * then call showAtBottom or showAtLeft.
 */
package com.ixlelor.artgoer.live.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsItemViewHelper;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.data.GoodsDetailModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsBuyPopup implements ItemViewFactory {
	Activity activity;
	private PopupWindow popupWindow;
	private ListView listView;
	private TextView buyButton;

	private EmptyViewListAdapter adapter;
	/**
	 * This one list is shared with the adapter and read by GoodsItemClickListener, so its contents
	 * may be replaced but the reference must stay the same.
	 */
	List<GoodsDetailModel> goodsList;
	
	/**
	 * The context is cast to Activity and so must be one. Height comes before width here, while
	 * PopupWindow takes width first, so (ctx, 400, 300) gives a popup 300 wide and 400 high.
	 */
	public GoodsBuyPopup(Context context, int height,int width) {

		activity= (Activity) context;
		View popView = activity.getLayoutInflater().inflate(R.layout.pop_buy_list, null);
		popupWindow = new PopupWindow(popView, width, height);
		initViews(popView);
		initPopup();
	}
	
	/**
	 * Changes the alpha of the whole activity window; passing 1 restores full opacity.
	 */
	void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}
	
	private void initPopup() {
		// 需要设置一下此参数，点击外边可消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}
	
	private void initViews(View popView) {
		goodsList = new ArrayList<GoodsDetailModel>();

		listView = (ListView) popView.findViewById(R.id.pop_list);
		buyButton = (TextView)popView.findViewById(R.id.pop_buy);
		
		// The adapter is built on goodsList and asks getItemView for each row.
		adapter = new EmptyViewListAdapter(activity, goodsList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
		buyButton.setOnClickListener(new BuyClickListener(this));
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		GoodsItemViewHelper holder = null;

		// Recycles row views: a new row gets its GoodsItemViewHelper stored as the tag, and a
		// reused row reads the helper back from that tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_livebuy_goods, null);
			holder = new GoodsItemViewHelper(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GoodsItemViewHelper) convertView.getTag();
		}
		holder.bindData(goodsList.get(position));
		return convertView;
	}
	
	public void dismiss() {
		popupWindow.dismiss();
	}
	
	
	public void showAtBottom(View parent) {
		// Focus and outside-touch are set after showing, and update() applies them to the popup
		// that is already on screen.
		popupWindow.showAtLocation(parent,Gravity.BOTTOM, 0, 0);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 刷新状态
		popupWindow.update();

	}
	/**
	 * Copies the given items into the existing list instead of swapping the reference, so the
	 * adapter and the row-click listener keep seeing the same list; an empty argument just clears
	 * it.
	 */
	public void setGoodsList(List<GoodsDetailModel> goodsList) {
		this.goodsList.clear();
		this.goodsList.addAll(goodsList);
		adapter.notifyDataSetChanged();
	}
	public void showAtLeft(View parent){
		popupWindow.showAtLocation(parent,Gravity.LEFT, 0, 0);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 刷新状态
		popupWindow.update();
	}

}

/*
 * Keeps one static dialog for the current screen. getInstance reuses it while the same context
 * asks and builds a new one otherwise. The constructor inflates the layout, stretches it to full
 * width and hands the view to GoodsSkuSelectorView, whose close button dismisses the dialog.
 * setGoods and setCallback pass straight through to that view.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;
import android.view.ViewGroup;

import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsSelectListener;
import com.ixlelor.artgoer.business.viewhelper.GoodsSkuSelectorView;
import com.ixlelor.artgoer.data.GoodsDetailModel;

/**
 * 商品规格选择弹窗：尺寸、颜色、材质和数量，从底部弹出。一个商品详情界面共用一个实例；界面销毁时
 * dispatchClick 关闭并丢弃它。
 */
public class ArtGoodsInfoDialog extends BasePopupWindow {

	private static ArtGoodsInfoDialog instance;

	private GoodsSkuSelectorView skuView;

	private ArtGoodsInfoDialog(Context context) {
		super(context, R.layout.pop_art_goods_info);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		skuView = new GoodsSkuSelectorView(view);
		skuView.closeButton.setOnClickListener(new ArtGoodsInfoCloseListener(this));
	}

	/** The dialog of the screen given; a new one when the last one belonged to another screen. */
	public static ArtGoodsInfoDialog getInstance(Context context) {
		// Identity test: a second screen's context replaces the static instance, so the first
		// screen's dialog can no longer be reached through getInstance.
		if (instance == null || instance.mActivity != context) {
			instance = new ArtGoodsInfoDialog(context);
		}
		return instance;
	}

	/** Closes the shared dialog, if any, and lets it go with its screen. */
	public static void dispatchClick() {
		if (instance != null) {
			instance.dismiss();
			// Clearing the reference lets the next getInstance build a fresh dialog, even for the
			// same context.
			instance = null;
		}
	}

	public void setCallback(GoodsSelectListener listener) {
		skuView.setListener(listener);
	}

	public void setGoods(GoodsDetailModel goods) {
		skuView.bind(goods);
	}
}

/*
 * Refreshes a goods SKU selector after a spec is tapped. It shows the chosen spec text and, when
 * skuMap has an entry for that spec, the entry's picture and selling price.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.StoreGoodsBean;

class SpecSelectListener implements android.view.View.OnClickListener {
	final GoodsSkuSelectorView selector;

	SpecSelectListener(GoodsSkuSelectorView selector) {
		this.selector = selector;
	}

	public void onClick(View v) {
		String sku = selector.getSelectedSpec();
		if (sku != null) {
			selector.infoText.setText("属性：");
			selector.infoText.append(sku);
			
			if(sku!=null){
				StoreGoodsBean storeGoodsBean = selector.skuMap.get(sku);
				if(storeGoodsBean!=null){
					selector.loadGoodsPicture(storeGoodsBean.pictureUrl);
					selector.priceText.setText("¥ "+storeGoodsBean.sellingPrice);
				}
			}
		} else {
			// With no spec selected only the prompt is shown, and the picture and price keep their
			// last values.
			selector.infoText.setText("请选择规格属性");
		}
	}
}

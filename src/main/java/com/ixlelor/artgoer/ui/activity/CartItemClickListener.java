/*
 * Toggles one cart item's selection when its check image is tapped, keeping the activity's running
 * total and its selected and unselected lists in step. The total is stored as a bare integer
 * string in the price view's tag and is shown as the view's text with a currency sign in front.
 * Each click parses the tag, adds or subtracts price times quantity, and writes both text and tag
 * back.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.frame.util.ToastUtil;

class CartItemClickListener implements View.OnClickListener {
    final ArtGoodsCartsActivity activity;
    final GoodsCartsModel cart;

    CartItemClickListener(ArtGoodsCartsActivity activity, final GoodsCartsModel cart)
    {
    	this.activity = activity;
    	this.cart = cart; 
    }

     public void onClick(View view) {
    	 ImageView imageview = (ImageView)view;
         cart.isSelect = !cart.isSelect;
         // The tag must hold a parseable integer string, or Integer.valueOf throws
         // NumberFormatException.
         String s = (String)activity.totalPriceView.getTag();
         int i = 0;
         if (cart.isSelect) {
             imageview.setImageResource(R.drawable.item_choose_press);
             i = Integer.valueOf(s).intValue();
             // Example: tag "100", price 30 and number 2 give 100 + 60 = 160.
             i += cart.goodsPrice * cart.goodsNumber;
             activity.totalPriceView.setText("\u00a5 " + i);
             // The tag is kept without the currency sign so the next click can parse it.
             activity.totalPriceView.setTag((new StringBuilder()).append("").append(i).toString());
             activity.selectedItems.add(cart);
             activity.unselectedItems.remove(cart);
         } else {
             // Deselecting any single item also puts the select-all button back to its unselected
             // image and tag.
             ToastUtil.setImage(activity.getActivityContext(), activity.selectAllButton, R.drawable.item_choose);
             activity.selectAllButton.setTag("unselect_all");
             imageview.setImageResource(R.drawable.item_choose);
             i = Integer.valueOf(s).intValue();
             i -= cart.goodsPrice * cart.goodsNumber;
             // Clamped so the total never shows below zero, e.g. 50 minus 60 shows 0.
             if (i < 0) {
                 i = 0;
             }
             activity.totalPriceView.setText("\u00a5 " + i);
             activity.totalPriceView.setTag((new StringBuilder()).append("").append(i).toString());
             activity.selectedItems.remove(cart);
             activity.unselectedItems.add(cart);
         }
     }

    
}

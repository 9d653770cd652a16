/*
 * Records which list position's price box was last touched, so OrderBidHelper.bind can give that
 * box focus again after a rebind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.MotionEvent;
import android.view.View;

class PriceTouchListener implements View.OnTouchListener{
		final OrderBidHelper owner;
		final  int position;
		PriceTouchListener(OrderBidHelper owner,int position){
			this.owner=owner;
			this.position=position;
		}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.selectedPosition = position;
		}
		// Returning false leaves the touch to the EditText, so normal focus and cursor handling
		// still happen.
		return false;
	}

}

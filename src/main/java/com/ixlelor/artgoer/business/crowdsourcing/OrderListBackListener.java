/*
 * Closes the order users list screen by finishing its activity when the back control is tapped.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class OrderListBackListener implements android.view.View.OnClickListener
{

	OrderListBackListener(OrderListUsersActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}

	final OrderListUsersActivity activity;
}

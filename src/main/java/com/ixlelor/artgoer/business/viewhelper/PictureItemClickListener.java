/*
 * Opens the full-screen image viewer at the tapped picture of an order. The picture list is handed
 * over through the application's shared extras under "workslist", while the position, the count
 * and a false isSelfCollect flag go in the intent.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.CrowdsourOrderList;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;

class PictureItemClickListener implements AdapterView.OnItemClickListener{

	final OrderBidHelper owner;
	final CrowdsourOrderList order;
	PictureItemClickListener(OrderBidHelper owner,CrowdsourOrderList order){
		this.owner=owner;
		this.order=order;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ArtGoerApplication.getInstance().putExtra("workslist",
				order.pictureList);
		Intent intent = new Intent(owner.context, ShowBigImageActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("workcount", order.pictureList.size());
		intent.putExtra("isSelfCollect", false);
		owner.context.startActivity(intent);
		((Activity) owner.context).overridePendingTransition(R.anim.fade_in,
				R.anim.hold);
		
	}
	
}

/*
 * Holds the ImageView for one image grid cell, together with the owning activity.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.widget.ImageView;

/**
 * 图片项封装对象
 *
 */
class SendImageViewHolder {
	
	final SendCrowdfundingActivity activity;
	SendImageViewHolder(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	ImageView imageView;
}

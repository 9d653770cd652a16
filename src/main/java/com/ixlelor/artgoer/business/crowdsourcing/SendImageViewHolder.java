/*
 * Caches the ImageView of one image grid cell, together with the owning activity.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.widget.ImageView;

class SendImageViewHolder
{

	SendImageViewHolder(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	final SendCrowdsourcingActivity activity;
	ImageView imageView;
}

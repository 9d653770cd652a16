/*
 * Caches the ImageView of one image grid cell, together with the owning activity.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.widget.ImageView;

class AddImageViewHolder
{

	AddImageViewHolder(AddCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	final AddCrowdsourcingActivity activity;
	ImageView imageView;
}

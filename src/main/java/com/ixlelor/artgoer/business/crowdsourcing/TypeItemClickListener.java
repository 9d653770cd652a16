package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

/**
 * Makes the tapped label the single checked entry and records its id and name on the activity as
 * the current selection.
 */
class TypeItemClickListener implements android.view.View.OnClickListener
{

	TypeItemClickListener(CrowdsourcingTypeListActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	public void onClick(View v)
	{
		// The new item is checked before the previous one is cleared, so the previous one is not
		// cleared when it is the tapped row.
		activity.labelIds = activity.labels.get(position).id;
		activity.labels.get(position).isCheck = true;
		activity.selectedName = activity.labels.get(position).catagoryName;
		// A selectedPosition of -1 means nothing was selected before, so there is no earlier item
		// to clear.
		if(activity.selectedPosition != -1 && activity.selectedPosition != position)
			activity.labels.get(activity.selectedPosition).isCheck = false;
		activity.selectedPosition = position;
		// The adapter must be told about the changes so the check marks are redrawn.
		activity.adapter.notifyDataSetChanged();
	}

	final CrowdsourcingTypeListActivity activity;
	final int position;
}

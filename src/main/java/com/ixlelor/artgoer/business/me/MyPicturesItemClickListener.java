/*
 * Opens the full-screen image viewer for a tapped cell. The whole pictures list goes through the
 * application object, while the tapped position and the picture count go in the intent.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;

class MyPicturesItemClickListener implements AdapterView.OnItemClickListener
{
	final MyPicturesFragment	fragment;
	
	
	
	MyPicturesItemClickListener(MyPicturesFragment fragment)
	{
		this.fragment = fragment;
	}
	
	

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ArtGoerApplication.getInstance().putExtra("workslist", fragment.pictures);
		Intent mIntent = new Intent(fragment.activity, ShowBigImageActivity.class);
		mIntent.putExtra("position", Integer.valueOf(position));
		mIntent.putExtra("workcount", fragment.pictures.size());
		
		// isSelfCollect is true only when the shown collection's user id equals the current user's
		// id, as it does when no otherUserId extra was given.
		if( fragment.getUserId() == UserInfoModel.getInstance().getId() ) {
			mIntent.putExtra("isSelfCollect", true);
		}else {
			mIntent.putExtra("isSelfCollect", false);
		}
		
		fragment.activity.startActivity(mIntent);
		fragment.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
	}
}

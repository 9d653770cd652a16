/*
 * Opens the work that a tapped comment belongs to. It builds an ExhibitWorkVoModel holding only
 * that comment's work id and work name, records an analytics event, and navigates to the work
 * screen.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 点击评论打开作品详情
 * 
 */
class UserWorkClickListener2 implements AdapterView.OnItemClickListener {
    final UserCommentsFragment owner;
	
	UserWorkClickListener2(UserCommentsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only id and workName are filled in, so the work screen receives nothing else from the
		// comment.
		ExhibitWorkVoModel model = new ExhibitWorkVoModel();
		model.id = owner.comments.get(position).workId;
		model.workName = owner.comments.get(position).worksName;
		AnalyticsUtil.onEventByResId(owner.activity, R.string.um_exhibit_to_work_detail);
		ActivityNavigator.openWorks(owner.activity, model);
	}


}

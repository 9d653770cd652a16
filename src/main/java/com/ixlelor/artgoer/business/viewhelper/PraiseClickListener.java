/*
 * Toggles the praise state of the bound work when the like icon is tapped, and sends logged-out
 * users to login instead. The model flag and the icon change at once, before any reply.
 * Un-praising calls PraiseRequests.loadCollects with delta -1, and praising calls
 * PraiseRequests.loadComments with delta +1.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;

import java.util.ArrayList;

class PraiseClickListener implements View.OnClickListener {
	final ExhibitWorkViewHolder owner;
	
	PraiseClickListener(ExhibitWorkViewHolder owner) {
    	super();
    	this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		if(!UserInfoModel.getInstance().isLogin()){//未登录，弹出登录界面
			ActivityNavigator.openLogin(owner.context);
		}else{
			if(owner.work.praise){//已赞，点击取消
				owner.work.praise = false;
				owner.setLikeIcon(false);
				PraiseRequests.loadCollects(owner.context, owner.work.exhibitId, owner.work.id, new PraiseResponseHandler(owner, v, -1));
			}else{//未赞，点击赞一下
				owner.work.praise = true;
				owner.setLikeIcon(true);
				PraiseRequests.loadComments(owner.context, owner.work.exhibitId.intValue(), owner.work.id.intValue(), new PraiseResponseHandler(owner, v, 1));
				// The current user is put at the front of the local praise list, and the list is
				// created first if the model has none.
				if(owner.work.praiseUsers == null){
					owner.work.praiseUsers = new ArrayList<UserModel>();
				}
				owner.work.praiseUsers.add(0, UserInfoModel.getInstance());
			}
			owner.likeIcon.startAnimation(owner.scaleAnim);
		}
	}
}

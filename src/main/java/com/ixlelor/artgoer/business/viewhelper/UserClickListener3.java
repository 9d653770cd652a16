/*
 * Opens the profile of the participant whose head image was tapped in ProjectDetailHelper's user
 * row; the id is fixed when bind creates the listener.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UserClickListener3 implements View.OnClickListener{
	    final ProjectDetailHelper owner;
	    final int userId;
	    UserClickListener3(ProjectDetailHelper owner,int userId){
	    	this.owner=owner;
	    	this.userId=userId;
	    }
	
		
		@Override
		public void onClick(View v) {
			ActivityNavigator.openArtgoerUser(owner.context,userId);
		}


}

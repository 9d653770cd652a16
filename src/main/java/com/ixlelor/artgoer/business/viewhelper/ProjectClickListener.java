/*
 * Opens the list of users who took a project's order when the participant strip in
 * ProjectDetailHelper is clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ProjectClickListener implements View.OnClickListener{
	    final ProjectDetailHelper owner;
	    /**
	     * Captured at bind time; each bind installs a new listener with the current project.
	     */
	    final CrowdsourcingProjectsListVoModel project;
	    ProjectClickListener(ProjectDetailHelper owner,CrowdsourcingProjectsListVoModel project){
	    	this.owner=owner;
	    	this.project = project;
	    }
	    
	@Override
	public void onClick(View v) {
     ActivityNavigator.openOrderListUsers(owner.context,project.id);
		
	}

}

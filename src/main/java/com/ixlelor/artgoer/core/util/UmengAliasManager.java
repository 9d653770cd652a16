/*
 * Process-wide singleton for the logged-in user's push alias: addExclusiveAlias starts an
 * AddExclusiveAliasTask only when the alias differs from the one last sent, and removeAlias starts
 * a RemoveAliasTask and clears the cached alias so the next add sends again.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.util.Log;

import com.ixlelor.artgoer.data.UserInfoModel;

public class UmengAliasManager {
	private Context context;
	private String alias;
	private static UmengAliasManager instance;

	
	private UmengAliasManager(Context context){
		this.context = context;
		this.alias=null;
	}
	
	public static UmengAliasManager getInstance(Context context) {
		if (instance == null) {
			// Only the first context passed is kept; later calls return the same instance.
			instance = new UmengAliasManager(context);
		}
		return instance;
	}

	public void addExclusiveAlias() {
		Log.e("UmengAliasUtil", "executeAddExclusiveAlias");
		if(UserInfoModel.getInstance().isLogin()){
			// User id 7 gives prod7; it is cached before the task finishes, so a failed
			// registration is not sent again until removeAlias clears it.
			String curalias="prod"+UserInfoModel.getInstance().getId();
			if(!curalias.equals(alias))
			{
				alias=curalias;
				String aliasType = "artgoer";
				Log.e("UmengAliasUtil", "alias:" + alias + ", alias_type");
				 new AddExclusiveAliasTask(this,alias,aliasType).execute();
			}
		}

	}
	

	public void removeAlias() {
		Log.e("UmengAliasUtil", "executeRemoveAlias");
		if(UserInfoModel.getInstance().isLogin()){
			// Built from the current user id, not from the cached alias.
			String prealias="prod"+UserInfoModel.getInstance().getId();
			String aliasType = "artgoer";
			Log.e("UmengAliasUtil", "alias:" + alias + ", alias_type");
			new RemoveAliasTask(this,prealias,aliasType).execute();
			alias=null;
		}
		

	}

}

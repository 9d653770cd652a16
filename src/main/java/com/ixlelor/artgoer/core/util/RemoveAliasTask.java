/*
 * Unregisters a push alias through the application's push agent on a background thread and hands
 * the outcome to onRemoveAliasResult on the main thread; UmengAliasManager starts it from
 * removeAlias.
 */
package com.ixlelor.artgoer.core.util;

import android.os.AsyncTask;

import com.ixlelor.artgoer.ArtGoerApplication;

public class RemoveAliasTask extends AsyncTask<Void, Void, Boolean> {
	final UmengAliasManager owner;
	String alias;
	String aliasType;

	public RemoveAliasTask(UmengAliasManager umengAliasManager, String prealias, String aliasType2) {
		owner=umengAliasManager;
		alias=prealias;
		aliasType=aliasType2;
	}

	protected Boolean removeAliasInBackground(Void... params) {
		Boolean result = false;
		// An exception leaves the result false, treated as a failed removal.
		try {
			result = ArtGoerApplication.getInstance().getPushAgent().removeAlias(alias, aliasType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void onRemoveAliasResult(Boolean result) {
		// Null or false results are ignored; only a true result reaches Logger.warn.
		if (Boolean.TRUE.equals(result)) {
			Logger.warn("添加别名成功:"+alias);
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return removeAliasInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean aliasRemoved) {
		onRemoveAliasResult(aliasRemoved);
	}

}

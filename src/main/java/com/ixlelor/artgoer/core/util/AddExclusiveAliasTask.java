/*
 * Registers a push alias off the main thread: doInBackground calls the application's push agent
 * through addAliasInBackground, and onPostExecute passes the outcome to onAddAliasResult, which
 * logs success or failure. UmengAliasManager creates one task each time the alias it sends
 * changes.
 */
package com.ixlelor.artgoer.core.util;

import android.os.AsyncTask;

import com.umeng.socialize.utils.Log;
import com.ixlelor.artgoer.ArtGoerApplication;

class AddExclusiveAliasTask extends AsyncTask<Void, Void, Boolean> {
	final UmengAliasManager owner;
	String alias;
	String aliasType;

	public AddExclusiveAliasTask(UmengAliasManager umengAliasManager,
			String alias2, String aliasType2) {
		owner=umengAliasManager;
		alias=alias2;
		aliasType=aliasType2;
	}

	protected Boolean addAliasInBackground(Void... params) {
		// Any exception from the push agent leaves this false, so the task reports failure instead
		// of ending the worker thread with an error.
		Boolean result = false;
		try {
			result = ArtGoerApplication.getInstance().getPushAgent().addExclusiveAlias(alias, aliasType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void onAddAliasResult(Boolean result) {
		// Boolean.TRUE.equals treats a null result as failure.
		if (Boolean.TRUE.equals(result)) {
			Log.e("UmengAliasUtil", "exclusive alias was set successfully.");
		} else {
			Log.e("UmengAliasUtil", "exclusive alias was set Fail.");
		}
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return addAliasInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean aliasAdded) {
		onAddAliasResult(aliasAdded);
	}



}

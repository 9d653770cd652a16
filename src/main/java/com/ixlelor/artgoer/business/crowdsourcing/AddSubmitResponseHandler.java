/*
 * Handles the server reply to the form submission. On success it parses the JSON body and shows
 * either a confirmation dialog or the server's message. On failure it shows a network error. Both
 * paths make a right-hand title bar button clickable again.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class AddSubmitResponseHandler extends AsyncHttpResponseHandler
{

	AddSubmitResponseHandler(AddCrowdsourcingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header headers[], byte arrayOfByte[], Throwable throwable)
	{
		// Re-enables the right text button so the user can try the submission again.
		activity.titleBar.getRightTextButton().setClickable(true);
		activity.showNetworkError();
	}

	public void onSuccess(int statusCode, Header headers[], byte arrayOfByte[])
	{
		try
		{
			activity.titleBar.getRightTextButton().setClickable(true);
			activity.fadeOutEmptyLayout(100L);
			// The bytes are decoded with the platform default charset.
			String result = new String(arrayOfByte);
			Logger.verbose((new StringBuilder("\u53D1\u8D77\u8BDD\u9898\uFF1A")).append(result).toString());
			JSONObject jo = new JSONObject(result);
			// Only a status of "200" counts as success; any other status shows the message field
			// as a toast.
			if(jo.getString("status").equals("200"))
			{
				DeleteAddressDialog.Builder dialogBuilder = new DeleteAddressDialog.Builder(activity);
				dialogBuilder.setMessage("\u63D0\u4EA4\u6210\u529F");
				// Confirming the dialog sets the activity result and closes the screen through
				// AddResultDialogListener.
				dialogBuilder.setPositiveButton("\u786E\u5B9A", new AddResultDialogListener(this));
				activity.addressDialog = dialogBuilder.create();
				activity.addressDialog.show();
			} else
			{
				ToastUtil.show(activity, jo.getString("message"));
			}
		}
		catch(Exception e)
		{
			// Malformed JSON or a missing status or message key ends up here and is only printed.
			e.printStackTrace();
		}
		finally
		{
			// Runs on every success-path outcome, including parse errors.
			activity.titleBar.getRightTitleButton().setClickable(true);
		}
	}

	final AddCrowdsourcingActivity activity;
}

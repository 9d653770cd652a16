package com.ixlelor.artgoer.data;

import android.content.Context;
import android.widget.Toast;

/**
 * What every reply envelope carries: the server's status code as a string ("200" ok, "1001" the
 * token has expired) and its message.
 */
public abstract class ResponseStatus extends BaseResponse {

	public static final String STATUS_OK = "200";
	public static final String STATUS_LOGIN_FAILURE = "1001";

	private String status;
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * False when the server says the token has expired.
	 */
	public boolean isLoginValid() {
		return !STATUS_LOGIN_FAILURE.equals(status);
	}

	/**
	 * On an expired token tells the user and clears the stored login, so the next request goes
	 * out with the default token; the caller then shows its failure state.
	 */
	public boolean isLoginFailure(Context context) {
		if (isLoginValid()) {
			return false;
		}
		Toast.makeText(context, "登录失效请重新登录", Toast.LENGTH_SHORT).show();
		UserInfoModel.getInstance().clear();
		return true;
	}
}

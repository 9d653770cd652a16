/*
 * Shows the login entry screen and signs a user in through phone screens or a third-party account.
 * Tapping QQ, Weibo or WeChat starts ShareYoumeng.login with this fragment as callback; LoginToken
 * then maps the platform to a numeric type and posts it to the server. A successful reply is
 * parsed as Response2<UserModel>: if the profile has a name, head picture and sex, it is copied
 * into UserInfoModel, the activity finishes with result 1100, the push service starts and a login
 * broadcast is sent; otherwise the register-finish screen opens. onActivityResult forwards results
 * to the platform's SSO handler so the third-party flow can complete.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.service.PushService;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.LoginYouMengTokenDemo;
import com.ixlelor.frame.util.ShareYoumeng;

import java.lang.reflect.Type;

import org.apache.http.Header;

public class LoginEntranceFm extends ArtGoerCommonFragment implements View.OnClickListener,LoginYouMengTokenDemo {

	private View close;
	private View login_qq;
	private View login_weibo;
	private View login_wx;
	
	private View phoneBtn;
	private View btnLogin;
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	view = inflater.inflate(R.layout.fm_login_entrace, container, false);
    	
    	// findView must run first, because initListener uses the views it assigns.
    	findView();
		initListener();
    	return view;
    }
    
    private void findView(){		
    	
    	close = view.findViewById(R.id.close);
    	login_qq = view.findViewById(R.id.login_qq);
		login_weibo = view.findViewById(R.id.login_weibo);
		login_wx = view.findViewById(R.id.login_wx);
		
		phoneBtn=view.findViewById(R.id.btn_phone);
		btnLogin=view.findViewById(R.id.btn_login);
		
		login_qq.setOnClickListener(this);
		login_weibo.setOnClickListener(this);
		login_wx.setOnClickListener(this);

	}
    
    private void initListener(){
    	close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing returns the same result code, 1100, as a successful login.
				mFragmentActivity.setResult(1100, null);
				mFragmentActivity.finish();
			}
		});
    	
    	phoneBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArtActivitesManager.toRegister(mFragmentActivity);
			}
		});
    	
    	// The layout may not contain btn_login, in which case findViewById returns null and no
    	// listener is attached.
    	if(btnLogin!=null){
    		btnLogin.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View V) {
    				ArtActivitesManager.toPhoneLogin( mFragmentActivity);
    			}
    		});
    	}
    }
    
	 @Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_weibo:
				ShareYoumeng.login(getActivity(), SHARE_MEDIA.SINA,this);

				break;
			case R.id.login_qq:
				ShareYoumeng.login(getActivity(), SHARE_MEDIA.QQ,this);
				break;
			case R.id.login_wx:
				ShareYoumeng.login(getActivity(), SHARE_MEDIA.WEIXIN,this);
				break;
			}
		}

		@Override
		public void LoginToken(String uid, SHARE_MEDIA thirdType, String thirdInfo) {
			Logger.info("第三方返回数据");
			// thirdType codes: 1 QQ, 2 Weibo, 3 WeChat
			if (thirdType == SHARE_MEDIA.QQ) {

				loadLoginData(uid, 1, thirdInfo);

			} else if (thirdType == SHARE_MEDIA.SINA) {

				loadLoginData(uid, 2, thirdInfo);

			} else if (thirdType == SHARE_MEDIA.WEIXIN) {

				loadLoginData(uid, 3, thirdInfo);

			}

		}

		
		/**
		 * Returns true only when the name and head picture are non-empty and sex is non-zero; a
		 * null model throws, which the caller's catch reports as a failed login.
		 */
		private boolean needSetUserInfo(UserModel model){
			
			if(model.getUserName() != null && !model.getUserName().equals("")
			  && model.getHeadPic() != null && !model.getHeadPic().equals("")
			  && model.getSex() != 0){
				return true;
			}

			return false;
		}
		
		private void loadLoginData(String uid, int thirdParty,
				String token1) {

			showLoadIng(getActivity());

			ArtRequestParams req = new ArtRequestParams();
			// Any token entry is dropped, so the request identifies the user only by the
			// third-party fields added next.
			req.remove("token");
			req.put("thirdInfo", token1);
			req.put("thirdType", thirdParty);
			req.put("thirdId", uid);

			String url = req.getThreadLoginUrl();

			AsyncHttpClient client = HttpUtil.getClient();
			// The timeout is 30000 ms, i.e. 30 seconds.
			client.setTimeout(30000);
			client.post(url, req, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                   try {
                	   // The loading dialog is dismissed before parsing, so it closes even when
                	   // parsing throws.
                	   dissMissLoadIng(getActivity());
					String sta = new String(responseBody);
					Type type = new TypeToken<Response2<UserModel>>() {
					}.getType();
					Gson gson = new Gson();
					Response2<UserModel> resp = gson.fromJson(sta, type);

					// Status is compared as the string "200"; a null response or status throws and
					// falls to the catch, which shows the failure message.
					if (resp.getStatus().equals("200")) {

						UserModel model = resp.getResult();
						
						if(needSetUserInfo(model)){
							MobclickAgent.onEvent(mFragmentActivity, mFragmentActivity.getResources()
									.getString(R.string.um_action_login));
							
							UserInfoModel.getInstance().copy(model);
							UserInfoModel.getInstance().sync();
							
							// finish() only schedules the activity to close, so the service start
							// and broadcast below still run.
							mFragmentActivity.setResult(1100, null);
							mFragmentActivity.finish();
							if(UserInfoModel.getInstance().isLogin()){
								mFragmentActivity.startService(new Intent(mFragmentActivity, PushService.class));
							}
							Intent intent = new Intent();
							intent.setAction("com.ixlelor.login.in");
							sendArtBroadcast(intent);	
						}else{
							// An incomplete profile is sent on to finish registration with the
							// server's id, token, head picture and name; the activity stays open.
							ArtActivitesManager.toRegisterFinish(mFragmentActivity, model.getId(), 0, model.getToken(),
									model.getHeadPic(), model.getUserName());
						}
						
					}else{
						ArtUtils.showMsg(mFragmentActivity, "登陆失败");
					}

					Logger.info("登陆:" + resp.getStatus());
                   } catch (Exception e) {
                	   e.printStackTrace();
                	   
                	   ArtUtils.showMsg(mFragmentActivity, "登陆失败");
                   }
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable error) {
					ArtUtils.showMsg(mFragmentActivity, "登陆失败");
					dissMissLoadIng(mFragmentActivity);
				}
			});

		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// The handler is looked up by request code and is null for results that no SSO handler
			// owns, which are then ignored here.
			UMSsoHandler ssoHandler = ShareYoumeng.mControllerlogin
					.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
}

/*
 * Wraps the Umeng social SDK for two jobs: sharing one set of image, text, link and title to
 * WeChat, WeChat Moments, QQ, QZone, Sina and Douban, and OAuth login followed by a profile fetch.
 * Both share entry points first run setShareContent, which registers the platform handlers and
 * builds one content object per platform on the shared controller before the share panel opens or
 * a direct post is made. Login uses a second controller obtained with its own descriptor. The
 * login flow is two asynchronous steps: doOauthVerify yields a uid, then getPlatformInfo fetches
 * the profile, with a static progress dialog shown between them and dismissed when the profile
 * returns.
 */
package com.ixlelor.frame.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.DoubanShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.Map;

/**
 * 完成事件： 第一：分享内容 第二：设置平台
 */
public class ShareYoumeng {
    /**
     * Descriptor passed to UMServiceFactory for the share controller; DESCRLOGIN below keys the
     * separate login controller.
     */
    public static final String DESCRIPTOR = "com.umeng.share";
    public static final String DESCRLOGIN = "com.umeng.login";

    /**
     * Created on the first newInstance call; setShareContent reaches the instance helpers through
     * it.
     */
    private static ShareYoumeng mShareYoumeng;
    private static String WXAPPID = "YOUR_WX_APP_ID";
    private static String WXAPPSECRET = "YOUR_WX_APP_SECRET";
    private static String QQAPPID = "YOUR_QQ_APP_ID";
    private static String QQAPPSECRET = "YOUR_QQ_APP_KEY";

    /**
     * Static and shared by every share call; setShareContent reconfigures its handlers and media
     * before each share.
     */
    public final static UMSocialService mController = UMServiceFactory.getUMSocialService(DESCRIPTOR);
    /**
     * Shared between the two login callbacks: created once a uid arrives, then dismissed and reset
     * to null when profile info returns, so a later login can show a fresh one.
     */
    public static ProgressDialog progressDialog = null;
    public final static UMSocialService mControllerlogin = UMServiceFactory.getUMSocialService(DESCRLOGIN);

    private ShareYoumeng() {
    }

    public static ShareYoumeng newInstance() {
        if (mShareYoumeng == null) {
            mShareYoumeng = new ShareYoumeng();
        }
        return mShareYoumeng;
    }

    /**
     * 分享图片，文字内容，跳转链接
     *
     * @param context
     * @param imageUrl 图片地址
     * @param content  分享内容
     * @param url      跳转链接
     * @param title    标题
     */
    public static void shareContentImageUrl(Context context, String imageUrl, String content, String url, String title) {
        // Content must be set before openShare so the panel offers the platforms and media
        // configured there; context must be an Activity, or the cast throws ClassCastException.
        setShareContent(context, imageUrl, content, url, title);
        // 打开分享面板
        mController.openShare((Activity) context, false);

    }

    /**
     * 直接分享到选中的平台，结果交给 listener
     */
    public static void shareToPlatform(Context context, SHARE_MEDIA platform, String imageUrl, String content, String url, String title, SocializeListeners.SnsPostListener listener) {
        // Skips the panel: postShare sends the same prepared content straight to the given
        // platform, and listener receives the outcome.
        setShareContent(context, imageUrl, content, url, title);
        mController.postShare(context, platform, listener);
    }

    /**
     * 设置各平台的分享内容和要分享的平台
     */
    private static void setShareContent(Context context, String imageUrl, String content, String url, String title) {
        // Ensures mShareYoumeng exists, because the helpers below are instance methods called
        // through it.
        newInstance();
        // Handlers are registered before the content is built, and new WeChat and QQ handlers are
        // created on every call.
        mShareYoumeng.addWXPlatform(context);
        // url is also set on the QQ handler as its target url; the Activity cast inside applies
        // here too.
        mShareYoumeng.addQQQZonePlatform(context, url);
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // One UMImage built from imageUrl is reused by all six content objects.
        UMImage urlImage = new UMImage(context, imageUrl);
        mShareYoumeng.shareToWX(context, urlImage, content, url, title);
        mShareYoumeng.shareToWXCircle(context, urlImage, content, url, title);
        mShareYoumeng.shareToQQ(context, urlImage, content, url, title);
        mShareYoumeng.shareToQZone(context, urlImage, content, url, title);
        mShareYoumeng.shareToSina(context, urlImage, content, url, title);
        mShareYoumeng.shareToDouban(context, urlImage, content, url, title);

        // 设置要分享的平台
        mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.DOUBAN);
    }

    /**
     * 设置微信分享
     *
     * @param context
     * @param urlImage
     * @param content
     * @param url
     * @param title
     */
    private void shareToWX(Context context, UMImage urlImage, String content, String url, String title) {
        // The WeChat content carries text, title, target url and image as separate fields.
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(content);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareMedia(urlImage);
        mController.setShareMedia(weixinContent);
    }

    /**
     * 设置微信朋友圈分享
     *
     * @param context
     * @param urlImage
     * @param content
     * @param url
     * @param title
     */
    private void shareToWXCircle(Context context, UMImage urlImage, String content, String url, String title) {
        // Same fields as the WeChat content, but in CircleShareContent for the Moments handler
        // marked with setToCircle.
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTitle(title);
        circleMedia.setTargetUrl(url);
        circleMedia.setShareMedia(urlImage);
        mController.setShareMedia(circleMedia);
    }

    /**
     * 设置QQ分享
     *
     * @param context
     * @param urlImage
     * @param content
     * @param url
     * @param title
     */
    private void shareToQQ(Context context, UMImage urlImage, String content, String url, String title) {
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        // QQ and QZone take the image through setShareImage rather than setShareMedia.
        qqShareContent.setShareImage(urlImage);
        qqShareContent.setTargetUrl(url);
        mController.setShareMedia(qqShareContent);
    }

    /**
     * 设置QZone分享
     *
     * @param context
     * @param urlImage
     * @param content
     * @param url
     * @param title
     */
    private void shareToQZone(Context context, UMImage urlImage, String content, String url, String title) {
        QZoneShareContent qZoneShareContent = new QZoneShareContent();
        qZoneShareContent.setShareContent(content);
        qZoneShareContent.setTitle(title);
        qZoneShareContent.setShareImage(urlImage);
        qZoneShareContent.setTargetUrl(url);
        mController.setShareMedia(qZoneShareContent);
    }

    /**
     * 设置新浪分享
     *
     * @param context
     * @param urlImage
     * @param content
     * @param url
     * @param title
     */
    private void shareToSina(Context context, UMImage urlImage, String content, String url, String title) {
        SinaShareContent sinaContent = new SinaShareContent();
        // Sina gets no separate title or target url, so everything is packed into the text: title,
        // a newline, then content followed directly by url with no separator; for title "T",
        // content "C" and url "U" the text is "T\nCU".
        sinaContent.setShareContent(title + "\n" + content + url);
        sinaContent.setShareImage(urlImage);
        mController.setShareMedia(sinaContent);
    }

    /**
     * 设置豆瓣的分享
     *
     * @param context
     * @param urlImage
     * @param content
     * @param url
     * @param title
     */
    private void shareToDouban(Context context, UMImage urlImage, String content, String url, String title) {
        DoubanShareContent diubanContent = new DoubanShareContent();
        // Built the same way as the Sina text; only the text and the image are set.
        diubanContent.setShareContent(title + "\n" + content + url);
        diubanContent.setShareImage(urlImage);
        mController.setShareMedia(diubanContent);
    }

    /**
     * 添加微信平台分享
     */
    private void addWXPlatform(Context context) {
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(context, WXAPPID, WXAPPSECRET);
        // Registers the plain WeChat handler with the SDK.
        wxHandler.addToSocialSDK();
        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(context, WXAPPID, WXAPPSECRET);
        // A second handler with the same app id and secret, flagged for Moments so that platform
        // is registered separately.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * 添加qq和qq空间的分享
     */
    private void addQQQZonePlatform(Context context, String url) {
        // 添加QQ支持, 并且设置QQ分享内容的target url
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context, QQAPPID, QQAPPSECRET);
        // The QQ handler gets the share url as its target url.
        qqSsoHandler.setTargetUrl(url);
        qqSsoHandler.addToSocialSDK();
        // 添加QZone平台
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) context, QQAPPID, QQAPPSECRET);
        // QZone is registered with the same QQ id and key.
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * Registers only the handler for the chosen platform, then starts OAuth on the login
     * controller; any other platform goes straight to doOauthVerify with no handler added here. A
     * non-empty uid leads to getUserInfo, which hands the result to mengTokenDemo.LoginToken.
     */
    public static void login(final Context context, final SHARE_MEDIA platform, final LoginYouMengTokenDemo mengTokenDemo) {
        if (platform == SHARE_MEDIA.SINA) {
            mControllerlogin.getConfig().setSsoHandler(new SinaSsoHandler());
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            // 添加微信平台
            UMWXHandler wxHandler = new UMWXHandler(context, WXAPPID, WXAPPSECRET);
            wxHandler.addToSocialSDK();
            // Turns off refresh tokens for the WeChat handler.
            wxHandler.setRefreshTokenAvailable(false);
        } else if (platform == SHARE_MEDIA.QQ) {
            // 添加QQ支持
            UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context, QQAPPID, QQAPPSECRET);
            qqSsoHandler.addToSocialSDK();
        }

        // onStart and onError do nothing; only completion and cancel lead to further action or a
        // toast.
        mControllerlogin.doOauthVerify(context, platform, new SocializeListeners.UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                // Success is judged only by a non-empty uid in the returned bundle; an empty or
                // missing uid shows a failure toast and ends the flow.
                String uid = value.getString("uid");
                if (!TextUtils.isEmpty(uid)) {
                    // The dialog is shown only if none is held and the activity is not finishing;
                    // the last argument makes it non-cancelable.
                    if (progressDialog == null && !((Activity) context).isFinishing()) {
                        progressDialog = ProgressDialog.show(context, null, "用户信息获取中,请稍等....", true, false);
                    }
                    getUserInfo(uid, context, platform, mengTokenDemo);
                } else {
                    Toast.makeText(context, "失败...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Cancelling shows a short toast and leaves the dialog untouched, since none has
                // been created yet.
                Toast.makeText(context, "取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void getUserInfo(final String uid, final Context context, final SHARE_MEDIA platform, final LoginYouMengTokenDemo mengTokenDemo) {
        // The profile is fetched on the login controller for the platform that just completed
        // OAuth.
        mControllerlogin.getPlatformInfo(context, platform, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // Dismissal is guarded by try/catch, and the field is set to null even when
                // dismiss was skipped, so the next login can show a new dialog.
                try {
                    if (progressDialog != null && progressDialog.isShowing() && !((Activity) context).isFinishing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only status 200 counts as success; the profile map is passed on as its
                // toString() text along with the uid and platform.
                if (status == 200) {
                    mengTokenDemo.LoginToken(uid, platform, info.toString());
                } else {
                    ArtUtils.showMsg(context, "登录失败请重新登录");
                }
            }
        });
    }
}

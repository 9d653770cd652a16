/*
 * Coordinates Alipay and WeChat Pay for an activity. Each request method posts course-order or
 * crowdfunding details to a URL built by ApiRequestParams. The matching response handler dismisses
 * the loading dialog and, on status "200", calls startAlipayPay or startWxPay. Alipay runs on a
 * worker thread and returns through the handler field to PayResultHandler, which reports to
 * alipayCallback; WeChat requests go straight to the WeChat SDK. The WeChat callback is static, so
 * a single listener is shared by all instances.
 */
package com.ixlelor.artgoer.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixlelor.artgoer.common.LoadingDialog;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.WXBean;

import java.util.List;

/**
 * 支付管理器
 */
public class PayManager {
    /**
     * Both callbacks start null; clearing the static WeChat callback here also drops one that was
     * set through any other instance.
     */
    public PayManager(Activity activity) {
        this.activity = activity;
        wxPayCallback = null;
        alipayCallback = null;
    }

    /**
     * After clear, PayResultHandler drops Alipay results because it checks activity for null.
     */
    public void clear() {
        activity = null;
        wxPayCallback = null;
        alipayCallback = null;
    }

    private LoadingDialog loadingDialog;

    /**
     * Does nothing when showLoading was never called or the dialog is already closed.
     */
    public void dismissLoading(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is built once, from the first context and text passed; later calls only show it
     * again and keep the first text.
     */
    public void showLoading(Context context, String toption) {
        if (this.loadingDialog == null) {
            LoadingDialog.Builder building = new LoadingDialog.Builder(context);
            loadingDialog = building.create(toption);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /////////////////////////////////////////////////////////////
    //                          支付宝
    ////////////////////////////////////////////////////////////

    Activity activity;
    AlipayCallback alipayCallback;

    public void setAlipayCallback(AlipayCallback callback) {
        this.alipayCallback = callback;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);

    void startAlipayPay(String orderInfo) {
        // A new thread is started for each payment; the task posts its result as a message with
        // what = 1.
        Runnable payRunnable = new AlipayPayTask(this, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 订单支付接口
     */
    public void requestAlipayOrder(String courseId, int layer) {
        // Course orders for Alipay and WeChat use the same getPayInfoWithTypeUrl endpoint; only
        // the response handler differs.
        ApiRequestParams params = new ApiRequestParams();
        String payInfoUrl = params.getPayInfoWithTypeUrl(courseId, layer);

        Logger.verbose("支付信息：" + payInfoUrl + "?" + params.toString());
        AsyncHttpResponseHandler payHandler = new AlipayPayHandler(this);
        HttpHelper.getClient().post(payInfoUrl, params, payHandler);
    }

    /**
     * 众筹支付接口
     */
    public void requestAlipayCrowdfunding(String supportId, CrowdfundingSupportVoModel supportPayVo) {
        ApiRequestParams params = new ApiRequestParams();
        String payInfoUrl = params.getPayInfoUrl(supportId, supportPayVo);

        Logger.verbose("支付信息：" + payInfoUrl + "?" + params.toString());
        AsyncHttpResponseHandler payHandler = new AlipayCrowdfundingHandler(this);
        HttpHelper.getClient().post(payInfoUrl, params, payHandler);
    }


    /////////////////////////////////////////////////////////////
    //                           微信
    ////////////////////////////////////////////////////////////

    public static WxPayCallback wxPayCallback;

    public void setWxPayCallback(WxPayCallback callback) {
        // Static assignment: the latest call on any instance wins.
        PayManager.wxPayCallback = callback;
    }

    void startWxPay(WXBean wx) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
        // registerApp runs before each payment, using the appid from the server reply.
        msgApi.registerApp(wx.appid);

        // Every PayReq field, including sign, is copied unchanged from the server's WXBean;
        // nothing is computed here.
        PayReq req = new PayReq();
        req.appId = wx.appid;
        req.partnerId = wx.partnerid;
        req.prepayId = wx.prepayid;
        req.packageValue = wx.packageValue;
        req.nonceStr = wx.noncestr;
        req.timeStamp = wx.timestamp;
        req.sign = wx.sign;
        msgApi.sendReq(req);
    }

    /**
     * 订单支付接口
     */
    public void requestWxOrder(String courseId, int layer) {
        ApiRequestParams params = new ApiRequestParams();
        String payInfoUrl = params.getPayInfoWithTypeUrl(courseId, layer);

        Logger.verbose("支付信息：" + payInfoUrl + "?" + params.toString());
        AsyncHttpResponseHandler payHandler = new WechatPayHandler(this);
        HttpHelper.getClient().post(payInfoUrl, params, payHandler);
    }

    /**
     * 众筹支付接口
     */
    public void requestWxCrowdfunding(String supportId, CrowdfundingSupportVoModel supportPayVo) {
        ApiRequestParams params = new ApiRequestParams();
        String payInfoUrl = params.getPayInfoUrl(supportId, supportPayVo);

        Logger.verbose("支付信息：" + payInfoUrl + "?" + params.toString());
        AsyncHttpResponseHandler payHandler = new WechatCrowdfundingHandler(this);
        HttpHelper.getClient().post(payInfoUrl, params, payHandler);
    }

    /**
     * 微信是否已经安装
     */
    public static boolean isWeChatInstalled(Context ctx) {
        // Scans every installed package for the name "com.tencent.mm"; returns false if the list
        // is null or contains no match.
        boolean isWeChatInstalled = false;

        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo info = installedPackages.get(i);
                if (info.packageName.equals("com.tencent.mm")) {
                    isWeChatInstalled = true;
                    break;
                }
            }
        }

        return isWeChatInstalled;
    }
}

/*
 * Feeds fixed server replies straight into the pay handlers and checks what PayManager's callbacks
 * and toasts report, with no network involved. The Alipay answer arrives on the main looper after
 * work on another thread, so alipay() sleeps and idles until result is set. The WeChat answer
 * arrives through WXPayEntryActivity, which wxpay() builds from the intent the app started. Each
 * test first sees the unpaid outcome and then turns paid on; the @After turns both paid flags off
 * again and drops the static WeChat callback.
 */
package com.ixlelor.artgoer.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.b;
import com.ixlelor.artgoer.PayResult;
import com.ixlelor.artgoer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The pay path from the server's pay-info answer to the app's result callback, through the payment
 * SDK stand-ins: unpaid unless the test itself says paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    /**
     * Gives PayManager a set-up activity to start screens from and show toasts on.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** What the app's callback was told; result stays null until then. */
    private Boolean result;
    private String status;

    @After
    public void unpaid() {
        b.setPaid(false);
        WXAPIFactory.setPaid(false);
        // The WeChat callback is static and would otherwise outlive the test that set it.
        PayManager.wxPayCallback = null;
    }

    private void alipay(PayManager payManager) throws InterruptedException {
        result = null;
        // A reply with status 200 whose data string is handed on to the Alipay side.
        new AlipayPayHandler(payManager).onSuccess(200, null,
                "{\"status\":\"200\",\"data\":\"out_trade_no=\\\"17\\\"&total_fee=\\\"0.01\\\"\"}".getBytes());
        // The SDK call runs on the app's pay thread; its answer comes back on the main looper.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void alipayAnswerReachesTheCallbackUnpaidThenPaid() throws Exception {
        PayManager payManager = new PayManager(activity);
        payManager.setAlipayCallback(new AlipayCallback() {
            @Override
            public void onPayResult(boolean payed, String resultInfo, PayResult payResult) {
                result = payed;
                status = resultInfo;
            }
        });

        alipay(payManager);
        assertFalse(result);
        assertEquals("6001", status);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        b.setPaid(true);
        alipay(payManager);
        assertTrue(result);
        assertEquals("9000", status);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    private void wxpay(PayManager payManager) {
        result = null;
        // The data object carries the fields of a WeChat pay request, which the handler hands on
        // to the WeChat API.
        new WechatPayHandler(payManager).onSuccess(200, null, ("{\"status\":\"200\",\"data\":{\"appid\":\"wx1\","
                + "\"partnerid\":\"p\",\"prepayid\":\"pre17\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\","
                + "\"timestamp\":\"1\",\"sign\":\"s\"}}").getBytes());
        // WeChat answers by opening the app's pay entry screen, which reports a second after resuming.
        Intent answer = shadowOf(activity).getNextStartedActivity();
        // Confirms that the app's answer screen is what opened, not some other activity.
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The entry screen finishes itself once it has reported.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatAnswerReachesTheCallbackUnpaidThenPaid() {
        PayManager payManager = new PayManager(activity);
        payManager.setWxPayCallback(new WxPayCallback() {
            @Override
            public void onPayResult(boolean payed, int errCode, BaseResp baseResp) {
                result = payed;
                status = String.valueOf(errCode);
            }
        });

        wxpay(payManager);
        assertFalse(result);
        // Unpaid WeChat comes back as code -2; after WXAPIFactory.setPaid(true) it comes back as
        // code 0.
        assertEquals("-2", status);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        WXAPIFactory.setPaid(true);
        wxpay(payManager);
        assertTrue(result);
        assertEquals("0", status);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedOrderTellsTheCallbackWithoutPaying() {
        PayManager payManager = new PayManager(activity);
        payManager.setAlipayCallback(new AlipayCallback() {
            @Override
            public void onPayResult(boolean payed, String resultInfo, PayResult payResult) {
                result = payed;
                status = resultInfo;
            }
        });
        // Paid is switched on, yet the reply's status 1002 keeps the handler from paying at all.
        b.setPaid(true);
        // The callback runs inside onSuccess, so the assertions below need no looper idling.
        new AlipayCrowdfundingHandler(payManager).onSuccess(200, null,
                "{\"status\":\"1002\",\"message\":\"订单已关闭\"}".getBytes());
        assertFalse(result);
        assertEquals("-1", status);
        assertEquals("支付失败,订单已关闭", ShadowToast.getTextOfLatestToast());
    }
}

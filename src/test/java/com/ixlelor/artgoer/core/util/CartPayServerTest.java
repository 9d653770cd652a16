/*
 * Runs the cart, checkout and payment flow against a local API server. Before each test a seeded
 * buyer is logged in and their cart emptied; requests are then built by ApiRequestParams, sent
 * through ServerReplies.send, and the replies parsed with Gson. Payment goes through PayManager,
 * whose callbacks write into the paid and status fields, while pay() and the WeChat loop step the
 * app with AppRun.step until a result arrives or ten seconds pass. The @After clears the pay flag,
 * the static WeChat callback and the user, since every test in the run talks to the same server.
 */
package com.ixlelor.artgoer.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.b;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.PayResult;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.wxapi.WXPayEntryActivity;
import com.ixlelor.frame.util.Md5Helper;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.ApiServer;

/**
 * Cart, checkout and payment against the stand-in server, through the app's URL builders, client
 * and PayManager (the cart and checkout screens wait on the navigator; see
 * ui/activity/CartCheckoutScreensTest.java.pending).
 */
@RunWith(RobolectricTestRunner.class)
public class CartPayServerTest {

    /**
     * A live, set-up Activity gives PayManager somewhere to show toasts and start screens; the
     * WeChat test reads the screen it starts from this activity's shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Null means no callback has answered yet; pay() loops on exactly that.
     */
    private Boolean paid;
    private String status;

    @Before
    public void logIn() throws Exception {
        logInWithEmptyCart();
    }

    /** Logs in the seeded buyer 13800024001 and empties the cart (the tests of a run share the server). */
    public static void logInWithEmptyCart() throws Exception {
        // Called before any request is built or sent.
        ApiServer.shared();
        // Cleared first so the login request carries no id or token left from a previous user.
        UserInfoModel.getInstance().clear();
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800024001");
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        Response2<UserModel> user = new Gson().fromJson(call(true, login.getLoginUrl(), login),
                new TypeToken<Response2<UserModel>>() { }.getType());
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
        // Every row left in the cart by an earlier test is deleted, so each test starts from an
        // empty cart; cart() already sends as the user just set.
        for (GoodsCartsModel left : cart()) {
            ApiRequestParams delete = new ApiRequestParams();
            call(true, delete.getDeleteCartsGoodsUrl(left.id), delete);
        }
    }

    @After
    public void unpaid() {
        // setPaid(false) is reset after each test, so a test that switched it to true does not
        // carry that into the next one.
        b.setPaid(false);
        // wxPayCallback is static, so without this one test's callback would still be called
        // during the next.
        PayManager.wxPayCallback = null;
        UserInfoModel.getInstance().clear();
    }

    /** Sends as the app's screens do and waits (at most 10 s) for the reply on the main looper. */
    public static String call(boolean post, String url, ApiRequestParams params) throws InterruptedException {
        return ServerReplies.send(post, url, params);
    }

    private static List<GoodsCartsModel> cart() throws InterruptedException {
        ApiRequestParams params = new ApiRequestParams();
        // The cart is read with a GET (post is false), while adds, updates and deletes are POSTs.
        Response3<GoodsCartsModel> cart = new Gson().fromJson(call(false, params.getCartsShowUrl(), params),
                new TypeToken<Response3<GoodsCartsModel>>() { }.getType());
        return cart.getData();
    }

    /**
     * The caller passes the TypeToken so that T survives erasure and getData() comes back as the
     * right type.
     */
    private static <T> Response2<T> data(String json, TypeToken<Response2<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private void pay(PayManager payManager, String orderId) throws InterruptedException {
        // Reset so the loop below waits for this request's answer, not the previous one's.
        paid = null;
        payManager.requestAlipayCrowdfunding(orderId, null);
        // Deadline of 10000 ms; if no callback comes, paid stays null and the callers'
        // assertFalse(paid) fails by unboxing null.
        for (long end = System.currentTimeMillis() + 10000; paid == null && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
    }

    @Test
    public void cartCheckoutAndAlipayUnpaidThenPaid() throws Exception {
        ApiRequestParams add = new ApiRequestParams();
        // Goods 901 once and 902 twice, so the count checked below is 1 + 2 = 3 units, while the
        // cart holds two rows.
        call(true, add.getCartsAddUrl(901, 1, 0), add);
        add = new ApiRequestParams();
        call(true, add.getCartsAddUrl(902, 2, 0), add);
        List<GoodsCartsModel> cart = cart();
        assertEquals(2, cart.size());
        // Rows come back in the order they were added: the bag (901) first, then the cup (902).
        GoodsCartsModel bag = cart.get(0);
        GoodsCartsModel cup = cart.get(1);
        assertEquals("水墨帆布包", bag.goodsName);
        assertEquals(80, bag.goodsPrice);
        ApiRequestParams count = new ApiRequestParams();
        assertEquals(Integer.valueOf(3), data(call(false, count.getCartsShowNumUrl(), count),
                new TypeToken<Response2<Integer>>() { }).getData());

        ApiRequestParams more = new ApiRequestParams();
        call(true, more.getCartsUpdateNumUrl(cup.id, 1), more);
        ApiRequestParams delete = new ApiRequestParams();
        // Deleting the bag leaves only the cup, whose count stays 2.
        call(true, delete.getDeleteCartsGoodsUrl(bag.id), delete);
        cart = cart();
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).goodsNumber);

        ApiRequestParams address = new ApiRequestParams();
        UserAddressModel home = data(call(false, address.getDefaultAddressUrl(), address),
                new TypeToken<Response2<UserAddressModel>>() { }).getData();
        assertEquals("南京东路1号", home.detailAddress);
        ApiRequestParams freight = new ApiRequestParams();
        // Freight for the cup alone comes back as 10.
        assertEquals(Integer.valueOf(10), data(call(false, freight.getLogisticsCostUrl("" + cup.id, 0, 0, 0), freight),
                new TypeToken<Response2<Integer>>() { }).getData());
        ApiRequestParams order = new ApiRequestParams();
        // Ordering the cup with the default address returns the new order's id as a string, and
        // the cart is emptied as a result.
        String orderId = data(call(true, order.getOrderAddUrl("" + cup.id, 0, 0, home.id, 0, 0), order),
                new TypeToken<Response2<String>>() { }).getData();
        assertTrue(cart().isEmpty());
        ApiRequestParams toPay = new ApiRequestParams();
        Response3<GoodsOrdersModel> myOrders = new Gson().fromJson(call(false, toPay.getMyOrdersUrl("1"), toPay),
                new TypeToken<Response3<GoodsOrdersModel>>() { }.getType());
        // Page "1" of the user's orders lists this order first.
        assertEquals(orderId, String.valueOf(myOrders.getData().get(0).id));
        assertEquals(250, myOrders.getData().get(0).copeAmount);
        ApiRequestParams detail = new ApiRequestParams();
        GoodsOrdersModel detailed = data(call(false, detail.getOrderDetailUrl(orderId), detail),
                new TypeToken<Response2<GoodsOrdersModel>>() { }).getData();
        assertEquals("待付款", detailed.orderLogisticsStatus);
        assertEquals(2, detailed.goodsOrderDetailsList.get(0).goodsNumber);

        PayManager payManager = new PayManager(activity);
        payManager.setAlipayCallback(new AlipayCallback() {
            @Override
            public void onPayResult(boolean payed, String resultInfo, PayResult payResult) {
                paid = payed;
                status = resultInfo;
            }
        });
        // The first attempt runs with the paid flag still false from the last @After and is
        // expected to fail with 6001 and a toast.
        pay(payManager, orderId);
        assertFalse(paid);
        assertEquals("6001", status);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        b.setPaid(true);
        // The same order is paid again on the same PayManager after setPaid(true), and this time
        // it reports 9000.
        pay(payManager, orderId);
        assertTrue(paid);
        assertEquals("9000", status);
    }

    @Test
    public void wechatOrderGetsAPayRequestTheAppCanSend() throws Exception {
        ApiRequestParams add = new ApiRequestParams();
        call(true, add.getCartsAddUrl(902, 1, 0), add);
        ApiRequestParams order = new ApiRequestParams();
        String orderId = data(call(true, order.getOrderAddUrl("" + cart().get(0).id, 0, 0, 2401, 0, 1), order),
                new TypeToken<Response2<String>>() { }).getData();

        PayManager payManager = new PayManager(activity);
        payManager.setWxPayCallback(new WxPayCallback() {
            @Override
            public void onPayResult(boolean payed, int errCode, BaseResp baseResp) {
                paid = payed;
                status = String.valueOf(errCode);
            }
        });
        paid = null;
        payManager.requestWxCrowdfunding(orderId, null);
        // Waits until the activity has started another screen, which is how the WeChat request
        // comes back to the app.
        for (long end = System.currentTimeMillis() + 10000;
                shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        // WeChat answers by opening the app's pay entry screen, which reports a second after resuming.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Advancing the main looper's clock by a second lets the delayed report reach the
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(paid);
        // Nothing set the WeChat side to paid in this class, so the callback gets -2 and payed
        // false.
        assertEquals("-2", status);
    }

    @Test
    public void countsStayAboveZeroAndOnlyOwnOrdersArePaid() throws Exception {
        ApiRequestParams add = new ApiRequestParams();
        call(true, add.getCartsAddUrl(902, 1, 0), add);
        GoodsCartsModel bag = cart().get(0);
        ApiRequestParams less = new ApiRequestParams();
        // A count of 0 is refused with the server's message, and the row keeps its count of 1.
        Response2<Object> refused = data(call(true, less.getCartsUpdateNumUrl(bag.id, 0), less),
                new TypeToken<Response2<Object>>() { });
        assertEquals("数量不能少于1", refused.getMessage());
        assertEquals(1, cart().get(0).goodsNumber);
        ApiRequestParams delete = new ApiRequestParams();
        call(true, delete.getDeleteCartsGoodsUrl(bag.id), delete);

        // Pay information for an order that is not the user's: the app shows the server's word.
        PayManager payManager = new PayManager(activity);
        payManager.setAlipayCallback(new AlipayCallback() {
            @Override
            public void onPayResult(boolean payed, String resultInfo, PayResult payResult) {
                paid = payed;
                status = resultInfo;
            }
        });
        // 999999 is not one of this user's orders: the callback gets status -1, and the toast adds
        // the server's message to 支付失败.
        pay(payManager, "999999");
        assertFalse(paid);
        assertEquals("-1", status);
        assertEquals("支付失败,订单不存在", ShadowToast.getTextOfLatestToast());
    }
}

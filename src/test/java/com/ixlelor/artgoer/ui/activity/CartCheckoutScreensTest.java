package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.b;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.CartPayServerTest;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/*
 * Pending: ArtGoodsCartsActivity, BuyGoodsActivity and their row holders open the next screen
 * through navigation/ActivityNavigator (openBuyGoodsList, openPaySuccess, openArtGoodsDetail,
 * openShoppingAddressForResult), which compiles only once every screen it names exists, and
 * PaySuccessActivity sets crowdsourcing's SendCrowdsourcingActivity.shouldFinish. Once they
 * compile, rename this file to .java and declare .ui.activity.ArtGoodsCartsActivity,
 * .ui.activity.BuyGoodsActivity and .ui.activity.PaySuccessActivity in the manifest. Passed with
 * those parts filled in (a navigator holding just those methods).
 */

/**
 * The cart and checkout screens against the stand-in server: two goods in the cart, one count
 * raised, one deleted, checkout to the default address, Alipay answering unpaid and then, with the
 * test's own setting, paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutScreensTest {

    @Before
    public void logIn() throws Exception {
        CartPayServerTest.logInWithEmptyCart();
    }

    @After
    public void unpaid() {
        b.setPaid(false);
        UserInfoModel.getInstance().clear();
    }

    private static String post(String url, ApiRequestParams params) throws InterruptedException {
        return CartPayServerTest.call(true, url, params);
    }

    private static void addToCart(int goodsId, int number) throws InterruptedException {
        ApiRequestParams add = new ApiRequestParams();
        post(add.getCartsAddUrl(goodsId, number, 0), add);
    }

    private static ArtGoodsCartsActivity openCart(int rows) throws InterruptedException {
        ArtGoodsCartsActivity cart = Robolectric.buildActivity(ArtGoodsCartsActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 10000; cart.allItems.size() != rows && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(rows, cart.allItems.size());
        return cart;
    }

    /** Checks out what the cart has selected and pays: the pay status screen that follows. */
    private static PaySuccessActivity checkout(ArtGoodsCartsActivity cart) throws InterruptedException {
        cart.findViewById(R.id.tv_buy).performClick();
        Intent toBuy = shadowOf(cart).getNextStartedActivity();
        BuyGoodsActivity buy = Robolectric.buildActivity(BuyGoodsActivity.class, toBuy).setup().get();
        for (long end = System.currentTimeMillis() + 10000; buy.address == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        buy.findViewById(R.id.pay_now).performClick();
        Intent toStatus = null;
        for (long end = System.currentTimeMillis() + 10000; toStatus == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            toStatus = shadowOf(buy).getNextStartedActivity();
        }
        assertNotNull(toStatus);
        return Robolectric.buildActivity(PaySuccessActivity.class, toStatus).setup().get();
    }

    /** A row of the cart list as its adapter makes it. */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cartToCheckoutUnpaidThenPaid() throws Exception {
        addToCart(901, 1);
        addToCart(902, 2);
        ArtGoodsCartsActivity cart = openCart(2);
        ListView list = (ListView) cart.findViewById(R.id.itemlist);
        // Newest first: the bag (2 x 80), then the cup (1 x 120).
        assertEquals("¥ 280", text(cart, R.id.all_price));

        row(list, 1).findViewById(R.id.goods_add).performClick();
        for (long end = System.currentTimeMillis() + 10000; cart.allItems.get(1).goodsNumber != 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals("¥ 400", text(cart, R.id.all_price));

        long now = SystemClock.uptimeMillis();
        row(list, 0).findViewById(R.id.item_right)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (long end = System.currentTimeMillis() + 10000; cart.allItems.size() != 1 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals("青花瓷杯", cart.allItems.get(0).goodsName);

        PaySuccessActivity status = checkout(cart);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("支付失败", text(status, R.id.pay_type));
        assertEquals("待付金额 240元", text(status, R.id.pay_price));
        assertEquals(View.VISIBLE, status.findViewById(R.id.to_order).getVisibility());

        b.setPaid(true);
        addToCart(902, 1);
        status = checkout(openCart(1));
        assertEquals("支付成功", text(status, R.id.pay_type));
        assertEquals("支付金额 80元", text(status, R.id.pay_price));
    }
}

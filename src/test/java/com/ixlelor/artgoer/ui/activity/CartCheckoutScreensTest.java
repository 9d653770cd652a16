/*
 * Runs a buyer's shopping path from the app's start: goods from the store's derivatives list go
 * into the cart from their detail screens, the cart edits counts and deletes rows, checkout pays,
 * and My orders pays and cancels orders. Helpers addToCart, openCart and checkout follow the taps
 * a user makes; orderParts and findText search the nested lists of the orders screen by text. The
 * payment answer is set through b.setPaid, which unpaid resets after the test. The test keeps the
 * store list and detail screens open throughout and comes back to them, so the order of its steps
 * matters.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.b;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.business.store.ListPageActivity;
import com.ixlelor.artgoer.business.store.StoreScreensTest;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CampaignEndpoints;

/**
 * Cart, checkout and payment as a buyer reaches them from the app's start: two goods put in the
 * cart from their details (signing in on the way), one count raised, one deleted, checkout to the
 * default address, Alipay answering unpaid and then, with the test's own setting, paid; the paid
 * order is in My orders; a work put on sale is bought from its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutScreensTest {

    @After
    public void unpaid() {
        // Undoes the setPaid(true) made in the test and signs out, so the next test sees neither.
        b.setPaid(false);
        UserInfoModel.getInstance().clear();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The detail's add-to-cart button, the first chip of each spec, then the dialog's button. */
    static void addToCart(Activity detail) throws InterruptedException {
        detail.findViewById(R.id.add_carts).performClick();
        // The spec chooser is the latest popup window the application shows.
        View specs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int list : new int[] {R.id.mysizelist, R.id.mycolorlist, R.id.goods_material_list}) {
            ViewGroup chips = (ViewGroup) specs.findViewById(list);
            // Spec lists with no chips are skipped; goods without that spec still reach the
            // dialog's button.
            if (chips.getChildCount() > 0) {
                chips.getChildAt(0).performClick();
            }
        }
        // Confirming sends the add request; settle waits for the reply and the updated cart count.
        specs.findViewById(R.id.btn_sure).performClick();
        AppRun.settle(detail);
    }

    /** The detail's cart button opens the cart. */
    static ArtGoodsCartsActivity openCart(Activity detail) throws Exception {
        ((View) detail.findViewById(R.id.carts_num).getParent()).performClick();
        return (ArtGoodsCartsActivity) AppRun.next();
    }

    /** Checks out what the cart has selected and pays: the pay status screen that follows. */
    private static PaySuccessActivity checkout(ArtGoodsCartsActivity cart) throws Exception {
        cart.findViewById(R.id.tv_buy).performClick();
        BuyGoodsActivity buy = (BuyGoodsActivity) AppRun.next();
        // Checkout fills in the default address, id 2402.
        assertEquals(2402, (int) buy.address.id);
        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        return (PaySuccessActivity) AppRun.next();
    }

    @Test
    public void twoGoodsInTheCartCheckoutUnpaidThenPaidAndInMyOrders() throws Exception {
        // 岩青 puts the work 青岩 on sale for 2600, as the app's price screen sends it (bought below)
        ApiServer.shared();
        WorkJobTest.signIn("13800043002");
        ApiRequestParams sell = new ApiRequestParams();
        // The price screen's request is sent straight to the server as the signed-in seller, then
        // the seller signs out.
        ServerReplies.send(true, sell.getSetSellTypeUrl(4302, "1", "2600"), sell);
        UserInfoModel.getInstance().clear();
        ListPageActivity list = StoreScreensTest.openDerivatives(StoreScreensTest.openStoreTab());
        // Cell 1 of the derivatives list is the bag, cell 2 the bookmarks.
        ArtGoodsDetailActivity bag = StoreScreensTest.openCell(list, 1);
        // A visitor's add to cart goes to the login screen first.
        addToCart(bag);
        Activity login = AppRun.next();
        login.findViewById(R.id.btn_login).performClick();
        Activity phone = AppRun.next();
        ((EditText) phone.findViewById(R.id.loginName)).setText("13800024002");
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        assertTrue(phone.isFinishing());
        // After sign-in the same detail is still open, so adding again now reaches the cart.
        addToCart(bag);
        assertEquals("1", text(bag.getWindow().getDecorView(), R.id.carts_num));
        ArtGoodsDetailActivity bookmarks = StoreScreensTest.openCell(list, 2);
        addToCart(bookmarks);

        ArtGoodsCartsActivity cart = openCart(bookmarks);
        ListView rows = (ListView) cart.findViewById(R.id.itemlist);
        assertEquals(2, cart.allItems.size());
        // Newest first: the bookmarks (38), then the bag (128).
        assertEquals("¥ 166", text(cart.getWindow().getDecorView(), R.id.all_price));
        // Row 1 is the bag; raising its count to 2 gives 38 + 2 x 128 = 294.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.goods_add).performClick();
        AppRun.settle(cart);
        assertEquals(2, cart.allItems.get(1).goodsNumber);
        assertEquals("¥ 294", text(cart.getWindow().getDecorView(), R.id.all_price));
        long now = SystemClock.uptimeMillis();
        // A touch down on the row's right-hand part deletes it: row 0, the bookmarks, leaving 2 x
        // 128 = 256.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_right)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AppRun.settle(cart);
        assertEquals(1, cart.allItems.size());
        assertEquals("¥ 256", text(cart.getWindow().getDecorView(), R.id.all_price));

        // The bag's checkout gets the unpaid answer set by default.
        PaySuccessActivity status = checkout(cart);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("支付失败", text(status.getWindow().getDecorView(), R.id.pay_type));
        // 完成 goes back to the cart: the bought row is gone and the total follows.
        status.titleBar.getRightTextButton().performClick();
        // The status screen finished itself; closeFinished drops it.
        AppRun.closeFinished();
        // Robolectric does not resume the cart on its own, so onResume is called to let it reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cart);
        // The bag was bought (though unpaid), so the cart is empty and shows 0.
        assertEquals("¥ 0", text(cart.getWindow().getDecorView(), R.id.all_price));

        b.setPaid(true);
        // The bookmarks detail is still open, so the second order starts there.
        addToCart(bookmarks);
        status = checkout(openCart(bookmarks));
        assertEquals("支付成功", text(status.getWindow().getDecorView(), R.id.pay_type));
        // The bookmarks (38) travel for 8: paid is the checkout's total.
        assertEquals("支付金额 46元", text(status.getWindow().getDecorView(), R.id.pay_price));
        status.findViewById(R.id.to_order).performClick();
        // My orders, all tab: the paid bookmarks and the unpaid bag, newest first.
        Activity myOrders = AppRun.next();
        String shown = AppRun.read(myOrders).toString();
        // The paid bookmarks order must come before the unpaid bag order of two.
        assertTrue(shown, shown.indexOf("书法书签套装 | ¥ 38 | x1") < shown.indexOf("山水帆布包 | 40x35 米白 帆布 | ¥ 128 | x2"));
        assertTrue(shown, shown.contains("书法书签套装"));

        // The server keeps the bookmarks unpaid: 去付款 on its row pays the order's total once.
        ListView orders = StoreScreensTest.find(myOrders.getWindow().getDecorView(), ListView.class);
        ListView bookmarksParts = orderParts(orders, "书法书签套装");
        // Each order's inner list holds number, goods and buttons, so index 2 is the button row.
        findText(bookmarksParts.getAdapter().getView(2, null, bookmarksParts), "去付款").performClick();
        AppRun.settle(myOrders);
        // Paying from the row reaches a status screen showing the same 46.
        assertEquals("支付金额 46元", text(AppRun.next().getWindow().getDecorView(), R.id.pay_price));

        // Cancelling the unpaid bag asks first; the server's answer takes its row out.
        int shownOrders = orders.getAdapter().getCount();
        ListView bagParts = orderParts(orders, "山水帆布包");
        findText(bagParts.getAdapter().getView(2, null, bagParts), "取消订单").performClick();
        // The latest dialog is the confirmation; 确定 sends the cancel.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.settle(myOrders);
        // One row fewer once the server's answer arrives.
        assertEquals(shownOrders - 1, orders.getAdapter().getCount());

        // The work's page: 购买, then 提交订单 orders the work itself
        Activity work = DiscoverScreensTest.openWork("66x44cm");
        // Finds the page by the work's text, then climbs parents until an ancestor holds the sale
        // button.
        View page = WorkJobTest.text(work.getWindow().getDecorView(), "青色的山岩");
        while (page.findViewById(R.id.sale_btn) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.sale_btn).performClick();
        Activity buy = AppRun.next();
        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        List<Map<String, Object>> placed = CampaignEndpoints.rows(ApiServer.shared(), "orders");
        // The newest order is the last row; its first line is read as the map's toString.
        Object line = ((List<?>) placed.get(placed.size() - 1).get("goodsOrderDetailsList")).get(0);
        // Price 2600 and the work's name show the order was for the work put on sale earlier.
        assertTrue(line.toString(), line.toString().contains("goodsPrice=2600, goodsName=青岩"));
    }

    /** The rows of the order that holds those goods (each order row holds a list of its own: number, goods, buttons). */
    static ListView orderParts(ListView orders, String goods) {
        // Order rows are built anew to look inside each one.
        for (int i = 0; i < orders.getAdapter().getCount(); i++) {
            ListView parts = StoreScreensTest.find(orders.getAdapter().getView(i, null, orders), ListView.class);
            // Only an inner list of exactly three rows whose middle row shows the goods counts as
            // a match; with no match the result is null.
            if (parts != null && parts.getAdapter().getCount() == 3
                    && findText(parts.getAdapter().getView(1, null, parts), goods) != null) {
                return parts;
            }
        }
        return null;
    }

    /** The text view under root that shows that text. */
    static View findText(View root, String text) {
        // Depth-first from root: root itself first, then each child in order, so the first match
        // in that order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view under root shows the text, so callers that click straight away fail
        // with a NullPointerException.
        return null;
    }
}

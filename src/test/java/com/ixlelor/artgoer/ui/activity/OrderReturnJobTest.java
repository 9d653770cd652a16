package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.store.StoreScreensTest;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import stubserver.ApiServer;
import stubserver.CampaignEndpoints;

/**
 * Orders and returns as a buyer with a received order reaches them from the app's start: on the
 * way to checkout a new address is added as the default (an empty name refused; region picker,
 * detail text screen), a row's box makes another the default and a deleted row leaves the list;
 * the unpaid order is in 待付款; a return with a reason is asked for the received order and shows
 * under 售后; a 待发货 order is reminded, a shipped one received; the return's success screen leads to the artist
 * certification form, where a wrong SMS code is refused and the right one leaves the user under review.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReturnJobTest {

    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
    }

    private static void tapRight(Activity activity) {
        ((BaseTitlebar) activity.findViewById(R.id.title_bar)).getRightTextButton().performClick();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void result(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static View row(ListView rows, String name) {
        return row(rows, name, null);
    }

    /** The row of that receiver, drawn into the given view as the list redraws a recycled row. */
    private static View row(ListView rows, String name, View recycled) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, recycled, rows);
            if (CartCheckoutScreensTest.findText(row, name) != null) {
                return row;
            }
        }
        return null;
    }

    /** Whether the rows of these receivers have their default box ticked. */
    private static String ticks(ListView rows, String... names) {
        List<Boolean> ticked = new ArrayList<Boolean>();
        for (String name : names) {
            ticked.add(((CheckBox) row(rows, name).findViewById(R.id.check_box)).isChecked());
        }
        return ticked.toString();
    }

    @Test
    public void addressAddedAndDefaultOrderUnpaidAReturnWithAReasonThenCertification() throws Exception {
        ArtGoodsDetailActivity goods = StoreScreensTest.openCell(
                StoreScreensTest.openDerivatives(StoreScreensTest.openStoreTab()), 2);
        CartCheckoutScreensTest.addToCart(goods);
        AppRun.next().findViewById(R.id.btn_login).performClick();
        Activity phone = AppRun.next();
        ((EditText) phone.findViewById(R.id.loginName)).setText("13800025001");
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        CartCheckoutScreensTest.addToCart(goods);
        ArtGoodsCartsActivity cart = CartCheckoutScreensTest.openCart(goods);
        cart.findViewById(R.id.tv_buy).performClick();
        BuyGoodsActivity buy = (BuyGoodsActivity) AppRun.next();
        assertEquals(2501, (int) buy.address.id);

        // The checkout's address opens the address list; its title button the form.
        buy.findViewById(R.id.address_info).performClick();
        Activity addresses = AppRun.next();
        tapRight(addresses);
        Activity form = AppRun.next();
        tapRight(form);
        assertEquals("请填写收件人", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.add_name)).setText("许墨");
        ((EditText) form.findViewById(R.id.add_phone)).setText("13900025001");
        ((View) form.findViewById(R.id.add_address).getParent()).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_confirm).performClick();
        ((View) form.findViewById(R.id.add_address1).getParent()).performClick();
        Activity detailText = AppRun.next();
        ((EditText) detailText.findViewById(R.id.editText)).setText("中山路2号");
        tapRight(detailText);
        result(form, detailText);
        assertEquals("中山路2号", CartCheckoutScreensTest.text(form.getWindow().getDecorView(), R.id.add_address1));
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        tapRight(form);
        AppRun.settle(form);
        assertTrue(form.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(addresses);
        AppRun.settle(addresses);

        // Added with 设为默认地址 ticked, the new address alone is the default; a row's box moves it.
        ListView rows = StoreScreensTest.find(addresses.getWindow().getDecorView(), ListView.class);
        assertEquals("[true, false]", ticks(rows, "许墨", "许砚"));
        ((CheckBox) row(rows, "许砚").findViewById(R.id.check_box)).setChecked(true);
        AppRun.settle(addresses);
        assertEquals("[false, true]", ticks(rows, "许墨", "许砚"));
        // A row deleted (its dialog's 确定) leaves this list, and no second list opens; a delete
        // first cancelled on a row drawn again for another receiver deletes the one it shows now.
        View recycled = row(rows, "许墨");
        recycled.findViewById(R.id.delete).performClick();
        CartCheckoutScreensTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        row(rows, "许砚", recycled).findViewById(R.id.delete).performClick();
        CartCheckoutScreensTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.settle(addresses);
        assertEquals(null, AppRun.nextStarted());
        assertEquals(null, row(rows, "许砚"));
        // On the server too: 许墨 is kept, and the redrawn row's box made no other address the default.
        List<Object> kept = new ArrayList<Object>();
        for (Map<String, Object> address : CampaignEndpoints.rows(ApiServer.shared(), "addresses")) {
            if (address.get("userId").equals(2501)) {
                kept.add(address.get("receiveName") + " " + address.get("isDefault"));
            }
        }
        assertEquals("[许墨 0]", kept.toString());
        View added = row(rows, "许墨");
        added.performClick();
        result(buy, addresses);
        assertEquals("许墨", buy.address.receiveName);

        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        AppRun.next().findViewById(R.id.to_order).performClick();
        Activity myOrders = AppRun.next();
        String all = AppRun.read(myOrders).toString();
        assertTrue(all, all.contains("紫砂茶宠") && all.contains("申请退货") && all.contains("取消订单"));
        myOrders.findViewById(R.id.waitpay).performClick();
        String waitPay = AppRun.settle(myOrders).toString();
        assertTrue(waitPay, waitPay.contains("取消订单") && !waitPay.contains("紫砂茶宠"));

        myOrders.findViewById(R.id.allorder).performClick();
        AppRun.settle(myOrders);
        CartCheckoutScreensTest.findText(myOrders.getWindow().getDecorView(), "申请退货").performClick();
        Activity returnable = AppRun.next();
        ListView lines = StoreScreensTest.find(returnable.getWindow().getDecorView(), ListView.class);
        // A line starts at its whole quantity, the most that can go back: its 加 is off, its 减 on.
        View line = lines.getAdapter().getView(0, null, lines);
        assertFalse(line.findViewById(R.id.goods_add).isClickable());
        assertTrue(line.findViewById(R.id.goods_subtract).isClickable());
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.iv_icon).performClick();
        // The lines are drawn again, the order's second line (one 紫砂壶垫) last: the return is of both 紫砂茶宠.
        AppRun.settle(returnable);
        tapRight(returnable);
        Activity reason = AppRun.next();
        ((View) reason.findViewById(R.id.return_textreason).getParent()).performClick();
        Activity reasons = AppRun.next();
        ((RadioGroup) reasons.findViewById(R.id.group)).check(1);
        tapRight(reasons);
        result(reason, reasons);
        assertEquals("商品破损", CartCheckoutScreensTest.text(reason.getWindow().getDecorView(), R.id.return_textreason));
        // The photo grid's 添加: 从相册选择 opens the album picker
        GridView photos = (GridView) reason.findViewById(R.id.gridview);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_album).performClick();
        assertEquals(new ComponentName(reason, MultiImageSelectorActivity.class), AppRun.nextStarted().getComponent());
        // A note under 10 characters is refused.
        tapRight(reason);
        assertEquals("请输入10·100个字的文字描述", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.inputText)).setText("茶宠底部有一道明显的裂纹");
        ((EditText) reason.findViewById(R.id.user_name)).setText("许砚");
        ((EditText) reason.findViewById(R.id.user_phone)).setText("13800025001");
        tapRight(reason);
        AppRun.settle(reason);
        assertTrue(reason.isFinishing());
        Activity done = AppRun.next();

        myOrders.findViewById(R.id.after_sales).performClick();
        String afterSales = AppRun.settle(myOrders).toString();
        assertTrue(afterSales, afterSales.contains("紫砂茶宠") && afterSales.contains("待处理") && afterSales.contains("¥ 176"));

        // 待发货: a reminder to ship; 待收货: the receipt confirmed, the order is 已收货 on the server
        myOrders.findViewById(R.id.waitdelivery).performClick();
        AppRun.settle(myOrders);
        CartCheckoutScreensTest.findText(myOrders.getWindow().getDecorView(), "催发货").performClick();
        AppRun.settle(myOrders);
        assertEquals("催发货成功", ShadowToast.getTextOfLatestToast());
        myOrders.findViewById(R.id.shipped).performClick();
        String shipped = AppRun.settle(myOrders).toString();
        assertTrue(shipped, shipped.contains("竹雕笔筒") && !shipped.contains("青瓷笔洗"));
        // 订单跟踪 tracks the shipped parcel by its carrier and waybill number
        CartCheckoutScreensTest.findText(myOrders.getWindow().getDecorView(), "订单跟踪").performClick();
        String tracked = shadowOf((WebView) AppRun.next().findViewById(R.id.webView_mall)).getLastLoadedUrl();
        assertTrue(tracked, tracked.contains("type=shunfeng&postid=SF1002503"));
        CartCheckoutScreensTest.findText(myOrders.getWindow().getDecorView(), "确认收货").performClick();
        AppRun.settle(myOrders);
        assertEquals(2502, ((Number) CampaignEndpoints.rows(ApiServer.shared(), "logisticsReminders").get(0).get("orderId")).intValue());
        for (Map<String, Object> order : CampaignEndpoints.rows(ApiServer.shared(), "orders")) {
            if (order.get("id").equals(2503)) {
                assertEquals("已收货", order.get("orderLogisticsStatus"));
            }
        }

        // The return's success screen is the certification screen in its return mode; its 申请认证
        // opens the certification form (its only route from the start).
        assertEquals("申请成功，工作人员会在1-2个工作日内处理", CartCheckoutScreensTest.text(done.getWindow().getDecorView(), R.id.txthint));
        done.findViewById(R.id.btn_again_).performClick();
        ArtistAuthEditActivity auth = (ArtistAuthEditActivity) AppRun.next();
        ((EditText) auth.findViewById(R.id.name)).setText("许砚");
        ((EditText) auth.findViewById(R.id.phone)).setText("13800025001");
        ((EditText) auth.findViewById(R.id.school)).setText("南京艺术学院");
        ((EditText) auth.findViewById(R.id.phone_code)).setText("1234");
        tapRight(auth);
        assertEquals("创作类别必填", ShadowToast.getTextOfLatestToast());
        auth.findViewById(R.id.user_careat_type).performClick();
        Activity labels = AppRun.next();
        ((View) CartCheckoutScreensTest.findText(labels.getWindow().getDecorView(), "国画").getParent()).performClick();
        tapRight(labels);
        result(auth, labels);
        auth.findViewById(R.id.btn_code).performClick();
        AppRun.settle(auth);
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // while it counts down, the code button sends no other code
        assertEquals(false, auth.findViewById(R.id.btn_code).isClickable());
        String code = ApiServer.shared().store().smsCode("13800025001");
        ((EditText) auth.findViewById(R.id.phone_code)).setText(code.equals("0000") ? "0001" : "0000");
        tapRight(auth);
        AppRun.settle(auth);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.phone_code)).setText(code);
        tapRight(auth);
        AppRun.settle(auth);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.verify_hint).getVisibility());
        assertEquals(auth.getString(R.string.hint_verifying), CartCheckoutScreensTest.text(auth.getWindow().getDecorView(), R.id.txthint));
        List<Map<String, Object>> applies = CampaignEndpoints.rows(ApiServer.shared(), "verifyApplies");
        assertEquals("2", applies.get(applies.size() - 1).get("labelIds"));
    }
}

package com.ixlelor.artgoer.business.crowdsourcing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.b;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.WorkShareTest;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.business.found.LocationActivity;
import com.ixlelor.artgoer.business.viewhelper.OrderBidHelper;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;
import com.ixlelor.artgoer.ui.activity.ShowLocalImageActivity;
import com.loopj.android.http.RequestParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CrowdEndpoints;

/**
 * Crowdsourcing: from the app's start a user opens the own page (the own comment's name) and its
 * 我的众包, posts a project there (the form's checks first; a category, a place, a deadline), whose
 * escrow payment stays unpaid, and the staff review it; the home banner lists it, a visitor is asked
 * to sign in to take it, bids with a plan, a picture, a place and a phone number, and the bid shows in the list,
 * the detail and its takers, the visitor's question below the detail's header; the maker allots part
 * of the reward to the bid from 我的众包's row and follows the taker from the project's takers.
 */
@RunWith(RobolectricTestRunner.class)
public class CrowdsourcingJobTest {

    @After
    public void cleanUp() {
        UserInfoModel.getInstance().clear();
        System.clearProperty("baidu.location");
        b.setPaid(false);
    }

    /** The row of the project with that summary in the list the server returned. */
    private static int row(CrowdsourcingListActivity list, String summary) {
        for (int i = 0; i < list.projects.size(); i++) {
            if (summary.equals(list.projects.get(i).summary)) {
                return i;
            }
        }
        throw new AssertionError("not listed: " + summary);
    }

    private static CrowdsourcingDeatailActivity open(CrowdsourcingListActivity list, int row) throws Exception {
        list.listView.performItemClick(null, row, row);
        return (CrowdsourcingDeatailActivity) AppRun.next();
    }

    /** The button of that text in a view tree (the app's dialogs build theirs without ids). */
    private static View button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * From the app's start: signs in from an article's comments (home banner 水墨写生记) and opens the
     * own page's 我的众包 (the own comment's name opens the own page).
     */
    private static Activity myCrowdsourcing(String mobileNo, String name, String comment) throws Exception {
        UserInfoModel.getInstance().clear();
        DiscoverScreensTest.ownPage(AppRun.main(), mobileNo, name, comment).findViewById(R.id.rele_user_crowdsourcing).performClick();
        Activity mine = AppRun.next();
        assertEquals("我的众包", AppRun.read(mine).title);
        return mine;
    }

    /** The view of that id in the row of the list that shows that text. */
    private static View inRow(Activity list, String text, int id) {
        View view = DiscoverScreensTest.find(list.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Taps the title bar's send button and reads the toast it shows. */
    private static String send(SendCrowdsourcingActivity send) throws Exception {
        send.titleBar.getRightTextButton().performClick();
        AppRun.settle(send);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void postAProjectThenFromTheHomeBannerAnotherUserBidsAndIsListed() throws Exception {
        String summary = "为一本绘本画十张水彩插画";
        Activity mine = myCrowdsourcing("13800016003", "顾岚", "想找人画绘本插画");
        mine.findViewById(R.id.titlebar_right_text).performClick();
        SendCrowdsourcingActivity send = (SendCrowdsourcingActivity) AppRun.next();
        // The form asks for what is missing, in order, and sends nothing until it has it all.
        assertEquals("请输入需求内容", send(send));
        ((EditText) send.findViewById(R.id.inputText)).setText(summary);
        assertEquals("至少上传一张图片", send(send));
        GridView grid = (GridView) send.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_album).performClick();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crowd.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", chosen));
        AppRun.settle(send);
        assertEquals("请填写有效酬金", send(send));
        ((EditText) send.findViewById(R.id.edit_price)).setText("800");
        assertEquals("请选择类别", send(send));
        ((View) send.findViewById(R.id.tv_kind).getParent()).performClick();
        Activity kinds = AppRun.next();
        DiscoverScreensTest.tap(kinds.getWindow().getDecorView(), "插画设计");
        kinds.findViewById(R.id.titlebar_right_text).performClick();
        shadowOf(send).receiveResult(kinds.getIntent(), shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        assertEquals("请选择地址", send(send));
        ((View) send.findViewById(R.id.location_text).getParent()).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择有效截止时间", send(send));
        ((View) send.findViewById(R.id.tv_time).getParent()).performClick();
        List<View> wheels = new ArrayList<View>();
        SendCrowdsourcingDateTest.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        NumberPicker year = (NumberPicker) wheels.get(0);
        year.setValue(year.getValue() + 1);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - 1, year.getValue());
        ((Button) wheels.get(wheels.size() - 1)).performClick();
        send.findViewById(R.id.image_check).performClick();
        assertEquals("小汪提示：同意协议才能成功发起项目哦~请详细阅读进行勾选", send(send));
        send.findViewById(R.id.image_check).performClick();

        // The escrow: the project is kept, its payment (the pay service's stand-in) stays unpaid;
        // the pay result screen replaces the checkout and 完成 returns to the form.
        send.titleBar.getRightTextButton().performClick();
        BuyCrowdsourcingGoodsActivity buy = (BuyCrowdsourcingGoodsActivity) AppRun.next();
        assertEquals("¥ 800.00", ((TextView) buy.findViewById(R.id.pay_price)).getText().toString());
        ShadowToast.reset();
        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        // the server hands the order to the pay stand-in (no "支付失败,订单不存在"), which answers unpaid
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isFinishing());
        Activity result = AppRun.next();
        String shown = AppRun.read(result).texts.toString();
        assertTrue(shown, shown.contains("支付失败") && shown.contains("待付金额 800元"));
        result.findViewById(R.id.titlebar_right_text).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(send);
        assertFalse(send.isFinishing());
        // Paid (the test's own setting of the stand-in): the review message, and 完成 leaves the form closed.
        b.setPaid(true);
        send.titleBar.getRightTextButton().performClick();
        buy = (BuyCrowdsourcingGoodsActivity) AppRun.next();
        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        result = AppRun.next();
        assertTrue(AppRun.read(result).texts.toString().contains("您发起的众包项目已提交审核，工作人员会在三个工作日内联系您，请耐心等待！"));
        result.findViewById(R.id.titlebar_right_text).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(send);
        assertTrue(send.isFinishing());
        Map<String, Object> posted = null;
        for (Map<String, Object> row : CrowdEndpoints.rows(ApiServer.shared(), "csProjects")) {
            posted = summary.equals(row.get("summary")) ? row : posted;
        }
        assertEquals("1603 800.00 1 北京市 0", posted.get("userId") + " " + posted.get("totalReward") + " "
                + posted.get("crowdsourcingCatagoryId") + " " + posted.get("province") + " " + posted.get("payStatus"));
        // not yet reviewed, the public list leaves it out
        UserInfoModel.getInstance().clear();
        Activity main = AppRun.main();
        CrowdsourcingListActivity list = (CrowdsourcingListActivity) AppRun.banner(main, "艺术众创");
        for (CrowdsourcingProjectsListVoModel listed : list.projects) {
            assertFalse(summary.equals(listed.summary));
        }
        CrowdEndpoints.audited(ApiServer.shared(), Integer.parseInt(String.valueOf(posted.get("id"))));
        list = (CrowdsourcingListActivity) AppRun.banner(main, "艺术众创");
        int row = row(list, summary);
        assertEquals("插画设计", list.projects.get(row).crowdsourcingCatagoryName);
        assertEquals("0", list.projects.get(row).orderNum);
        assertEquals("0", list.projects.get(row).commentNum);
        assertEquals("0", list.projects.get(row).viewerNum);
        CrowdsourcingDeatailActivity detail = open(list, row);
        assertEquals("参与用户 (0)", detail.headerHelper.titleText.getText().toString());
        // its body is the project's description page
        String page = ServerReplies.send(false, shadowOf(detail.headerHelper.webView).getLastLoadedUrl(), new RequestParams());
        assertTrue(page, page.contains("<p>" + summary + "</p>") && page.contains("<img src=\"" + posted.get("coverUrl") + "\">"));
        assertEquals("接单", detail.bottomHelper.supportButton.getText().toString());
        // Its share gives WeChat the project's name as text and its cover as image.
        detail.findViewById(R.id.image_share).performClick();
        Intent weixin = WorkShareTest.toWeixin(detail);
        assertTrue(weixin.getStringExtra(Intent.EXTRA_TEXT), weixin.getStringExtra(Intent.EXTRA_TEXT).startsWith(summary));
        assertTrue(weixin.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(String.valueOf(posted.get("coverUrl"))));

        // A visitor is sent to sign in first.
        detail.bottomHelper.supportButton.performClick();
        Activity login = AppRun.next();
        login.findViewById(R.id.btn_login).performClick();
        Activity phone = AppRun.next();
        ((EditText) phone.findViewById(R.id.loginName)).setText("13800016004");
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        assertTrue(phone.isFinishing());
        shadowOf(login).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), null);
        AppRun.nextStarted();
        AppRun.closeFinished();

        // A question on the project, listed below the detail's header when it is opened again.
        detail.bottomHelper.commentImage.performClick();
        RichTextCommentListActivity asked = (RichTextCommentListActivity) AppRun.next();
        ((EditText) asked.findViewById(R.id.reply_text)).setText("插画要多大尺寸");
        asked.findViewById(R.id.btn_send).performClick();
        AppRun.settle(asked);
        asked.finish();
        AppRun.closeFinished();

        // The bid: a plan, a place picked from the fix, a phone number; sent from the title bar.
        detail.bottomHelper.supportButton.performClick();
        AddCrowdsourcingActivity bid = (AddCrowdsourcingActivity) AppRun.next();
        ((EditText) bid.findViewById(R.id.inputText)).setText("十年绘本插画经验，两周内交初稿");
        ((EditText) bid.findViewById(R.id.ed_phone)).setText("13800016004");
        GridView sketches = (GridView) bid.findViewById(R.id.gridview);
        sketches.performItemClick(sketches.getAdapter().getView(0, null, sketches), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_album).performClick();
        shadowOf(bid).receiveResult(shadowOf(bid).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", chosen));
        AppRun.settle(bid);
        System.setProperty("baidu.location", "上海;289;人民广场,外滩");
        bid.findViewById(R.id.location_but).performClick();
        LocationActivity place = (LocationActivity) AppRun.next();
        ((PullToRefreshListView) place.findViewById(R.id.itemlist)).getRefreshableView().performItemClick(null, 3, 3);
        shadowOf(bid).receiveResult(place.getIntent(), shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        bid.titleBar.getRightTextButton().performClick();
        AppRun.settle(bid);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(bid.isFinishing());
        shadowOf(detail).receiveResult(bid.getIntent(), shadowOf(bid).getResultCode(), null);
        assertTrue(detail.isFinishing());
        AppRun.closeFinished();

        // Listed again from the banner: one taker; the detail shows the bid taken and its taker.
        list = (CrowdsourcingListActivity) AppRun.banner(main, "艺术众创");
        row = row(list, summary);
        assertEquals("1", list.projects.get(row).orderNum);
        // the detail's opening counted as a view
        assertEquals("1", list.projects.get(row).viewerNum);
        detail = open(list, row);
        assertEquals("参与用户 (1)", detail.headerHelper.titleText.getText().toString());
        assertEquals("已接单", detail.bottomHelper.supportButton.getText().toString());
        assertFalse(detail.bottomHelper.supportButton.isEnabled());
        assertTrue(AppRun.read(detail).texts.toString(), AppRun.read(detail).texts.toString().contains("插画要多大尺寸"));
        detail.headerHelper.userList.performClick();
        Activity takers = AppRun.next();
        assertTrue(AppRun.read(takers).texts.toString(), AppRun.read(takers).texts.toString().contains("陆远"));

        // The maker allots part of the reward to the bid from 我的众包's row (at most what is left).
        mine = myCrowdsourcing("13800016003", "顾岚", "绘本插画有人接单了");
        inRow(mine, summary, R.id.btn_ok).performClick();
        Activity takersPay = AppRun.next();
        EditText amount = (EditText) inRow(takersPay, "陆远", R.id.edit_price);
        TextView allot = (TextView) inRow(takersPay, "陆远", R.id.tv_pay_price);
        assertEquals("确定", allot.getText().toString());
        allot.performClick();
        assertEquals("请输入有效分配金额", ShadowToast.getTextOfLatestToast());
        amount.setText("900");
        allot.performClick();
        assertEquals("输入分配金额不能大于可分配金额", ShadowToast.getTextOfLatestToast());
        amount.setText("300");
        allot.performClick();
        AppRun.settle(takersPay);
        assertEquals("金额分配成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已分配金额：300", amount.getHint().toString());
        // Opened again, the takers' list shows the allotment and what is left, from the server.
        takersPay.finish();
        inRow(mine, summary, R.id.btn_ok).performClick();
        takersPay = AppRun.next();
        shown = AppRun.read(takersPay).texts.toString();
        assertTrue(shown, shown.contains("当前项目筹金总额800.0/可分配金额500.0"));
        assertEquals("已分配金额：300.0", ((EditText) inRow(takersPay, "陆远", R.id.edit_price)).getHint().toString());
        // the bid's picture shows in its row; scrolled to the end, the list shows the bid once
        CrowdsourcingPayListActivity pay = (CrowdsourcingPayListActivity) takersPay;
        assertTrue(String.valueOf(pay.orders.get(0).pictureList.get(0).picPath).contains("/uploads/"));
        for (int i = 0; i < 20 && pay.listView.canScrollList(1); i++) {
            pay.listView.scrollListBy(200);
        }
        pay.refreshList.onScrollStateChanged(pay.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppRun.settle(pay);
        assertEquals(1, pay.orders.size());
        // a pull-up with the network gone gives its page back
        assertEquals(1, AppRun.pullUpOffline(pay, pay, pay.refreshList, "pageIndex"));
        // The bid's row opens its project's detail.
        ((PullToRefreshListView) takersPay.findViewById(R.id.listitem)).getRefreshableView().performItemClick(null, 0, 0);
        detail = (CrowdsourcingDeatailActivity) AppRun.next();
        assertEquals(Integer.parseInt(String.valueOf(posted.get("id"))), detail.getIntent().getIntExtra("id", 0));
        // There the maker follows the taker; the takers listed again show the taker followed.
        detail.headerHelper.userList.performClick();
        takers = AppRun.next();
        inRow(takers, "陆远", R.id.btn_attention).performClick();
        AppRun.settle(takers);
        detail.headerHelper.userList.performClick();
        assertEquals("已关注", ((TextView) inRow(AppRun.next(), "陆远", R.id.btn_attention)).getText().toString());
    }
    /** A photo the camera was left without adds no picture, so the form can still be sent. */
    @Test
    public void aCancelledCameraShotAddsNoPicture() throws Exception {
        ShadowEnvironment.setExternalStorageState("mounted");
        SendCrowdsourcingActivity send = Robolectric.buildActivity(SendCrowdsourcingActivity.class).setup().get();
        GridView grid = (GridView) send.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_camera).performClick();
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, send.selectedItems.size());
    }

    /** A category tapped a second time stays the one chosen. */
    @Test
    public void aCategoryTappedAgainStaysChosen() throws Exception {
        ApiServer.shared();
        CrowdsourcingTypeListActivity kinds = Robolectric.buildActivity(CrowdsourcingTypeListActivity.class).setup().get();
        AppRun.settle(kinds);
        DiscoverScreensTest.tap(kinds.getWindow().getDecorView(), "插画设计");
        DiscoverScreensTest.tap(kinds.getWindow().getDecorView(), "插画设计");
        assertTrue(kinds.labels.get(kinds.selectedPosition).isCheck);
    }

    /** The bid form asks, in order, for a plan, a place and a valid phone number, and sends nothing until it has them. */
    @Test
    public void theBidFormAsksForAPlanAPlaceAndAPhoneNumberFirst() throws Exception {
        AddCrowdsourcingActivity bid = Robolectric.buildActivity(AddCrowdsourcingActivity.class).setup().get();
        EditText plan = (EditText) bid.findViewById(R.id.inputText);
        EditText phone = (EditText) bid.findViewById(R.id.ed_phone);
        String[][] cases = {
                {"  ", "13800016004", "请输入问题解决方案"},
                {"两周交稿", "13800016004", "请选择你的位置"},
        };
        for (String[] form : cases) {
            plan.setText(form[0]);
            phone.setText(form[1]);
            bid.titleBar.getRightTextButton().performClick();
            assertEquals(form[2], ShadowToast.getTextOfLatestToast());
        }
        bid.findViewById(R.id.location_but).performClick();
        shadowOf(bid).receiveResult(AppRun.nextStarted(), 1, new Intent().putExtra("location", "上海·外滩"));
        phone.setText("1380001600");
        bid.titleBar.getRightTextButton().performClick();
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        AppRun.settle(bid);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** A price pasted with more than two decimals is cut to two. */
    @Test
    public void aPastedPriceIsCutToTwoDecimals() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(host).inflate(R.layout.item_crowdsourcing_paylist, null, false);
        new OrderBidHelper(host, row);
        EditText price = (EditText) row.findViewById(R.id.edit_price);
        price.setText("12");
        price.setSelection(2);
        price.append(".3456");
        assertEquals("12.34", price.getText().toString());
    }

    /** The local picture viewer of the bid's pictures can be recreated (its picture pages are restored). */
    @Test
    public void theBidsPictureViewerCanBeRecreated() throws Exception {
        PublishIamgeBean picture = new PublishIamgeBean();
        picture.setLocalPath(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "plan.png").getPath());
        List<Object> pictures = new ArrayList<Object>();
        pictures.add(picture);
        ArtGoerApplication.getInstance().putExtra("LocalImageList", pictures);
        ActivityController<ShowLocalImageActivity> viewer = Robolectric
                .buildActivity(ShowLocalImageActivity.class, new Intent().putExtra("position", 0)).setup();
        viewer.recreate();
        assertFalse(viewer.get().isFinishing());
    }
}

package com.ixlelor.artgoer.business.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.b;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.BuyGoodsActivity;
import com.ixlelor.artgoer.ui.activity.PaySuccessActivity;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;
import com.loopj.android.http.RequestParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CrowdEndpoints;

/**
 * Crowdfunding (J16): a project with two pay-back levels and an end date is posted by its maker
 * (the app's own add and pay-back requests; the maker's screens are reached only through
 * ActivityNavigator.openMyProject, which nothing calls); from the app's start, the home banner lists
 * it, a visitor is asked to sign in to support it, picks a level and pays: unpaid, nothing counts;
 * once the payment service reports the order paid, the supporter count goes up; the levels tell the
 * days from the project's end to the pay-back; the free-amount row asks the amount (an empty one refused);
 * the detail shows the project's description page; a comment on the project is listed, answered and
 * liked, and counted in the list row and on the detail's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class CrowdfundingJobTest {

    @After
    public void cleanUp() {
        b.setPaid(false);
        UserInfoModel.getInstance().clear();
        BuyGoodsActivity.supportModel = null;
    }

    static void signIn(Activity phone, String mobileNo) throws Exception {
        ((EditText) phone.findViewById(R.id.loginName)).setText(mobileNo);
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        for (long end = System.currentTimeMillis() + 10000; !phone.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.settle(phone);
        }
        assertTrue(phone.isFinishing());
    }

    private static int post(String url, ApiRequestParams params) throws Exception {
        String reply = ServerReplies.send(true, url, params);
        assertTrue(reply, reply.contains("\"status\":\"200\""));
        return Integer.parseInt(reply.replaceAll(".*\"(?:data|result)\":\"?(\\d+).*", "$1"));
    }

    private static String supporters(CrowdfundingSupportListActivity support) {
        return ((TextView) support.findViewById(R.id.tv_current_people)).getText().toString();
    }

    /** The comment count the list's first row shows. */
    private static String commentCount(CrowdfundingListActivity list) {
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        return ((TextView) row.findViewById(R.id.works_comment_count)).getText().toString();
    }

    @Test
    public void postAProjectThenFromTheHomeBannerSupportItAndSeeTheSupportersCount() throws Exception {
        UserInfoModel.getInstance().clear();
        LoginActivity.isShowing = false;
        ApiServer.shared();
        signIn(Robolectric.buildActivity(LoginPhoneActivity.class).setup().get(), "13800016001");
        ApiRequestParams add = new ApiRequestParams();
        int projectId = post(add.getCrowdfundingProjectAddUrl("古琴复刻", "一张仲尼式古琴", "2000", "2030-06-30",
                "沈禾", "320501199001011234", "13800016001", "江苏省", "苏州市", "姑苏区", "crowd/1.jpg",
                "中国银行", "苏州分行", "沈禾", "6217000000000000"), add);
        ApiRequestParams level = new ApiRequestParams();
        post(level.getPaybackAddUrl(0, projectId, 100, "感谢卡一张", 0, "2030-07-30"), level);
        level = new ApiRequestParams();
        post(level.getPaybackAddUrl(0, projectId, 500, "琴弦一套", 1, "2030-07-30"), level);
        UserInfoModel.getInstance().clear();

        Activity main = AppRun.main();
        CrowdfundingListActivity list = (CrowdfundingListActivity) AppRun.banner(main, "艺术众筹");
        assertEquals("古琴复刻", list.items.get(0).projectName);
        assertEquals("0", commentCount(list));
        list.listView.performItemClick(null, 0, 0);
        CrowdfunDeatailActivity detail = (CrowdfunDeatailActivity) AppRun.next();
        assertEquals("0", detail.crowdfundingModel.supportNum);
        // the detail's body is the project's description page
        String page = ServerReplies.send(false, shadowOf(detail.webView).getLastLoadedUrl(), new RequestParams());
        assertTrue(page, page.contains("<h1>古琴复刻</h1>") && page.contains("一张仲尼式古琴") && page.contains("crowd/1.jpg"));

        // A visitor is sent to sign in first.
        detail.findViewById(R.id.btn_support).performClick();
        Activity login = AppRun.next();
        login.findViewById(R.id.btn_login).performClick();
        signIn(AppRun.next(), "13800016002");
        AppRun.nextStarted();

        detail.findViewById(R.id.btn_support).performClick();
        CrowdfundingSupportListActivity support = (CrowdfundingSupportListActivity) AppRun.next();
        assertEquals(3, support.items.size());
        assertEquals("0人认筹", supporters(support));
        ListView levels = support.listView;
        // the project ends 2030-06-30, its levels are sent 2030-07-30
        assertNotNull(DiscoverScreensTest.find(levels.getAdapter().getView(2, null, levels), "项目结束30天后发送"));

        // Unpaid: the order stays, nothing is counted.
        levels.performItemClick(null, 2, 0);
        BuyGoodsActivity buy = (BuyGoodsActivity) AppRun.next();
        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        PaySuccessActivity result = (PaySuccessActivity) AppRun.next();
        List<Map<String, Object>> orders = CrowdEndpoints.rows(ApiServer.shared(), "cfSupports");
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals(projectId, order.get("projectId"));
        assertEquals(500, order.get("funds"));
        assertEquals(false, order.get("paid"));
        support.onResume();
        AppRun.settle(support);
        assertEquals("0人认筹", supporters(support));

        // The free-amount row, last: its dialog refuses an empty amount and supports with the one typed.
        assertNotNull(DiscoverScreensTest.find(levels.getAdapter().getView(3, null, levels), "我要无偿支持"));
        levels.performItemClick(null, 3, 0);
        EditText amount = (EditText) support.dialogView.findViewById(R.id.tv_text);
        amount.setText("");
        support.dialogView.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        support.dialogView.findViewById(R.id.btn_ok).performClick();
        buy = (BuyGoodsActivity) AppRun.next();
        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        AppRun.next();
        orders = CrowdEndpoints.rows(ApiServer.shared(), "cfSupports");
        order = orders.get(orders.size() - 1);
        assertEquals(50, order.get("funds"));
        assertEquals(null, order.get("paybackId"));

        // Paid: the payment service tells the server, the supporters go up by one.
        b.setPaid(true);
        levels.performItemClick(null, 2, 0);
        buy = (BuyGoodsActivity) AppRun.next();
        buy.findViewById(R.id.pay_now).performClick();
        AppRun.settle(buy);
        AppRun.next();
        orders = CrowdEndpoints.rows(ApiServer.shared(), "cfSupports");
        CrowdEndpoints.paid(ApiServer.shared(), (Integer) orders.get(orders.size() - 1).get("id"));
        support.onResume();
        AppRun.settle(support);
        assertEquals("1人认筹", supporters(support));
        assertEquals(1, support.items.get(1).supportNum);

        // The detail's comments: a comment is listed back, answered on its own screen and liked
        support.finish();
        AppRun.closeFinished();
        detail.findViewById(R.id.image_comment).performClick();
        RichTextCommentListActivity comments = (RichTextCommentListActivity) AppRun.next();
        ((EditText) comments.findViewById(R.id.reply_text)).setText("琴面用什么木");
        comments.findViewById(R.id.btn_send).performClick();
        AppRun.settle(comments);
        DiscoverScreensTest.tap(DiscoverScreensTest.row(comments, "琴面用什么木"), "琴面用什么木");
        Activity replies = AppRun.next();
        ((EditText) replies.findViewById(R.id.reply_text)).setText("老杉木");
        replies.findViewById(R.id.btn_send).performClick();
        AppRun.settle(replies);
        replies.finish();
        AppRun.closeFinished();
        DiscoverScreensTest.row(comments, "琴面用什么木").findViewById(R.id.goodTimes).performClick();
        AppRun.settle(comments);
        comments.finish();
        AppRun.closeFinished();
        detail.findViewById(R.id.image_comment).performClick();
        RichTextCommentModel comment = DiscoverScreensTest.comment((RichTextCommentListActivity) AppRun.next(), "琴面用什么木");
        assertEquals("许帆", comment.userName);
        assertEquals("老杉木", comment.replies.get(0).replyText);
        assertEquals(1, comment.goodTimes);
        assertTrue(comment.praise);

        // The project counts its comment: in its list row and on the detail's comment badge
        CrowdfundingListActivity again = (CrowdfundingListActivity) AppRun.banner(main, "艺术众筹");
        assertEquals("1", commentCount(again));
        again.listView.performItemClick(null, 0, 0);
        CrowdfunDeatailActivity reopened = (CrowdfunDeatailActivity) AppRun.next();
        assertEquals(View.VISIBLE, reopened.bottomHelper.commentCountView.getVisibility());
        assertEquals("1", reopened.bottomHelper.commentCountView.getText().toString());

        // The owner's supporters' orders: the paid support with its supporter and level
        UserInfoModel.getInstance().clear();
        signIn(Robolectric.buildActivity(LoginPhoneActivity.class).setup().get(), "13800016001");
        ApiRequestParams supports = new ApiRequestParams();
        com.ixlelor.artgoer.data.Response3<com.ixlelor.artgoer.data.CrowdfundingOrderVoModel> paid = new com.google.gson.Gson().fromJson(
                ServerReplies.send(false, supports.getCrowdfundingOrderDetailUrl(projectId), supports),
                new CrowdfundingOrderTypeToken(null).getType());
        assertEquals(1, paid.getData().size());
        assertEquals("许帆", paid.getData().get(0).nickname);
        assertEquals("500", paid.getData().get(0).funds);
        assertEquals("琴弦一套", paid.getData().get(0).payback.substance);
    }
}

package com.ixlelor.artgoer.business.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.b;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.WorkShareTest;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.business.me.MyProjectActivity;
import com.ixlelor.artgoer.business.viewhelper.CrowdfundingSupportViewHelper;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.PublishIamgeBean;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CrowdEndpoints;

/**
 * Crowdfunding: from the app's start, the maker opens the own page (the own comment's name),
 * its 我的项目 and 发起项目: the form's checks (no name, no target, an empty description), the end
 * date in the time selector, a picture; then the project's support levels (added with their own
 * check, one deleted) and 提交审核; the home banner lists
 * it, a visitor is asked to sign in to support it, picks a level and pays: unpaid, nothing counts;
 * once the payment service reports the order paid, the supporter count goes up; the levels tell the
 * days from the project's end to the pay-back; the free-amount row asks the amount (an empty one refused);
 * the detail shows the project's description page; a comment on the project is listed, answered and
 * liked, and counted in the list row and on the detail's badge; the supporter's 我的项目 支持 tab lists
 * the project, and its row opens her support order.
 */
@RunWith(RobolectricTestRunner.class)
public class CrowdfundingJobTest {

    @After
    public void cleanUp() {
        b.setPaid(false);
        UserInfoModel.getInstance().clear();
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

    private static String supporters(CrowdfundingSupportListActivity support) {
        return ((TextView) support.findViewById(R.id.tv_current_people)).getText().toString();
    }

    /** The comment count the list's first row shows. */
    private static String commentCount(CrowdfundingListActivity list) {
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        return ((TextView) row.findViewById(R.id.works_comment_count)).getText().toString();
    }

    /** Turns the time selector the row opens to that day and confirms it. */
    private static void pickDay(View row, int year, int month, int day) {
        row.performClick();
        List<View> views = new ArrayList<View>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int[] turnTo = {year, month, day};
        for (int i = 0; i < turnTo.length; i++) {
            NumberPicker wheel = (NumberPicker) views.get(i);
            int old = wheel.getValue();
            wheel.setValue(turnTo[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, turnTo[i]);
        }
        ((Button) views.get(views.size() - 1)).performClick();
    }

    private static void collect(View view, List<View> out) {
        if (view instanceof NumberPicker || view instanceof Button) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The description screen the row opens: an empty text is refused, the typed one kept. */
    private static void describe(View row, String text) throws Exception {
        row.performClick();
        EditDescActivity desc = (EditDescActivity) AppRun.next();
        View ok = ((BaseTitlebar) desc.findViewById(R.id.title_bar)).getRightTextButton();
        ok.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) desc.findViewById(R.id.work_desc)).setText(text);
        ok.performClick();
        assertTrue(desc.isFinishing());
        AppRun.closeFinished();
    }

    /** A support level added on the levels screen's 添加回报. */
    private static void addLevel(CrowdfundingPayBackListActivity levels, String amount, String limit, String substance) throws Exception {
        levels.titleBar.getRightTextButton().performClick();
        AddCrowdfundingActivity add = (AddCrowdfundingActivity) AppRun.next();
        add.titleBar.getRightTextButton().performClick();
        assertEquals("请设置回报金额", ShadowToast.getTextOfLatestToast());
        add.moneyInput.setText(amount);
        ((EditText) add.findViewById(R.id.intputNum)).setText(limit);
        pickDay((View) add.dateView.getParent(), 2030, 7, 30);
        describe((View) add.descView.getParent(), substance);
        add.onResume();
        add.titleBar.getRightTextButton().performClick();
        AppRun.settle(add);
        assertTrue(add.isFinishing());
        AppRun.closeFinished();
        levels.onResume();
        AppRun.settle(levels);
    }

    @Test
    public void postAProjectThenFromTheHomeBannerSupportItAndSeeTheSupportersCount() throws Exception {
        UserInfoModel.getInstance().clear();
        LoginActivity.isShowing = false;
        ApiServer.shared();
        // The maker opens the own page from the own comment on an article, then 我的项目
        Activity own = DiscoverScreensTest.ownPage(AppRun.main(), "13800016001", "沈禾", "想做一张古琴");
        // the maker has no live line: 直播回放 shows the server's refusal
        own.findViewById(R.id.rele_user_livepaly).performClick();
        AppRun.settle(own);
        assertEquals("直播不存在", ShadowToast.getTextOfLatestToast());
        own.findViewById(R.id.rele_user_project).performClick();
        MyProjectActivity mine = (MyProjectActivity) AppRun.next();
        mine.titleBar.getRightTextButton().performClick();
        SendCrowdfundingActivity send = (SendCrowdfundingActivity) AppRun.next();
        send.titleBar.getRightTextButton().performClick();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.inputTitle)).setText("古琴复刻");
        describe((View) send.findViewById(R.id.tv_desc).getParent(), "一张仲尼式古琴");
        send.titleBar.getRightTextButton().performClick();
        assertEquals("请输入众筹金额", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.intputMomey)).setText("2000");
        pickDay((View) send.dayText.getParent(), 2030, 6, 30);
        ((EditText) send.findViewById(R.id.intputName)).setText("沈禾");
        ((EditText) send.findViewById(R.id.intputCard)).setText("320501199001011234");
        ((EditText) send.findViewById(R.id.intputPhone)).setText("13800016001");
        ((EditText) send.findViewById(R.id.intputBankName)).setText("中国银行");
        ((EditText) send.findViewById(R.id.intputBranchName)).setText("苏州分行");
        ((EditText) send.findViewById(R.id.intputBankUserName)).setText("沈禾");
        ((EditText) send.findViewById(R.id.intputBankNum)).setText("6217000000000000");
        ((View) send.addressText.getParent()).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        // One picture, picked in the app's image picker and uploaded
        GridView grid = (GridView) send.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_album).performClick();
        Intent picker = AppRun.nextStarted();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guqin.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        for (long end = System.currentTimeMillis() + 10000; ((PublishIamgeBean) send.imageList.get(0)).getRemotePath() == null
                && System.currentTimeMillis() < end; ) {
            AppRun.settle(send);
        }
        // its cell opens the viewer on the picked pictures only, not the add cell
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity viewer = AppRun.next();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.pageid)).getText().toString());
        viewer.finish();
        AppRun.closeFinished();
        send.onResume();
        send.titleBar.getRightTextButton().performClick();
        CrowdfundingPayBackListActivity payBack = (CrowdfundingPayBackListActivity) AppRun.next();
        List<Map<String, Object>> projects = CrowdEndpoints.rows(ApiServer.shared(), "cfProjects");
        Map<String, Object> posted = projects.get(projects.size() - 1);
        assertEquals("古琴复刻 一张仲尼式古琴 2000 2030-06-30 北京市 6217000000000000", posted.get("projectName") + " " + posted.get("summary")
                + " " + posted.get("totalFunds") + " " + posted.get("completeDate") + " " + posted.get("province") + " "
                + ((Map<?, ?>) posted.get("maker")).get("bankCard"));
        assertTrue(String.valueOf(posted.get("imgPaths")).contains("/uploads/"));
        int projectId = (Integer) posted.get("id");

        // Its support levels: two kept, a third added and deleted
        addLevel(payBack, "100", "", "感谢卡一张");
        addLevel(payBack, "500", "1", "琴弦一套");
        addLevel(payBack, "20", "", "明信片");
        assertEquals(3, payBack.items.size());
        ListView rows = payBack.listView;
        View third = rows.getAdapter().getView(rows.getHeaderViewsCount() + 2, null, rows);
        // each level's row shows its pay-back day
        assertEquals("2030-07-30", ((TextView) third.findViewById(R.id.tv_support_time)).getText().toString());
        third.findViewById(R.id.im_support_dete).performClick();
        DiscoverScreensTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppRun.settle(payBack);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, payBack.items.size());
        payBack.onResume();
        AppRun.settle(payBack);
        assertEquals(2, payBack.items.size());
        // 提交审核 closes the levels and the project form
        payBack.findViewById(R.id.btn_bottom).performClick();
        DiscoverScreensTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(payBack.isFinishing());
        shadowOf(send).receiveResult(payBack.getIntent(), 1000, null);
        assertTrue(send.isFinishing());
        AppRun.closeFinished();
        UserInfoModel.getInstance().clear();

        Activity main = AppRun.main();
        CrowdfundingListActivity list = (CrowdfundingListActivity) AppRun.banner(main, "艺术众筹");
        assertEquals("古琴复刻", list.items.get(0).projectName);
        assertEquals("0", commentCount(list));
        // a pull-up with the network gone gives its page back
        assertEquals(1, AppRun.pullUpOffline(list, list, list.pullListView, "page"));
        list.listView.performItemClick(null, 0, 0);
        CrowdfunDeatailActivity detail = (CrowdfunDeatailActivity) AppRun.next();
        assertEquals("0", detail.crowdfundingModel.supportNum);
        // the detail's body is the project's description page
        String page = ServerReplies.send(false, shadowOf(detail.webView).getLastLoadedUrl(), new RequestParams());
        assertTrue(page, page.contains("<h1>古琴复刻</h1>") && page.contains("一张仲尼式古琴") && page.contains(String.valueOf(posted.get("coverUrl"))));
        // Its share gives WeChat the project's name as text and its cover as image.
        detail.findViewById(R.id.image_share).performClick();
        Intent weixin = WorkShareTest.toWeixin(detail);
        assertTrue(weixin.getStringExtra(Intent.EXTRA_TEXT), weixin.getStringExtra(Intent.EXTRA_TEXT).startsWith("古琴复刻\n"));
        assertTrue(weixin.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(String.valueOf(posted.get("coverUrl"))));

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
        RichTextCommentListActivity asked = (RichTextCommentListActivity) AppRun.next();
        RichTextCommentModel comment = DiscoverScreensTest.comment(asked, "琴面用什么木");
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

        // The supporter's orders, from her own page's 我的项目 (its 支持 tab, her name on her comment opens
        // the page): the project she paid, and her paid support with its level
        DiscoverScreensTest.tap(DiscoverScreensTest.row(asked, "琴面用什么木"), "许帆");
        AppRun.next().findViewById(R.id.rele_user_project).performClick();
        mine = (MyProjectActivity) AppRun.next();
        ViewPager pager = (ViewPager) mine.findViewById(R.id.myviewpager);
        View supported = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        ListView listed = ((PullToRefreshListView) supported.findViewById(R.id.itemlist)).getRefreshableView();
        assertNotNull(DiscoverScreensTest.find(listed.getAdapter().getView(0, null, listed), "古琴复刻"));
        // its 关注 tab lists the projects the maker liked: none
        ListView liked = ((PullToRefreshListView) ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView()
                .findViewById(R.id.itemlist)).getRefreshableView();
        assertEquals(listed.getHeaderViewsCount() + listed.getFooterViewsCount(), liked.getAdapter().getCount());
        listed.performItemClick(null, 0, 0);
        CrowdfundingOrderListActivity paid = (CrowdfundingOrderListActivity) AppRun.next();
        assertEquals(1, paid.items.size());
        assertEquals("许帆", paid.items.get(0).nickname);
        assertEquals("500", paid.items.get(0).funds);
        assertEquals("琴弦一套", paid.items.get(0).payback.substance);
    }

    @Test
    public void theFreeAmountDialogRefusesAnAmountTooLargeForANumber() {
        CrowdfundingSupportListActivity support = Robolectric.buildActivity(CrowdfundingSupportListActivity.class).create().get();
        support.showDialog(new CrowdfundingSupportVoModel());
        ((EditText) support.dialogView.findViewById(R.id.tv_text)).setText("99999999999");
        support.dialogView.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
    }

    /** A level's row shows a pay-back content with a percent sign as written. */
    @Test
    public void aLevelsRowShowsAPercentSignInItsContent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(host).inflate(R.layout.item_crowd_set_support, null, false);
        CrowdfundingSupportVoModel level = new CrowdfundingSupportVoModel();
        level.substance = "会员折扣10%";
        level.paybackDate = "2030-07-30";
        new CrowdfundingSupportViewHelper(host, row).bind(level);
        assertEquals("回报内容：会员折扣10%", ((TextView) row.findViewById(R.id.tv_support_desc)).getText().toString());
    }
}

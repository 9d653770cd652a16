package com.ixlelor.artgoer.business.crowdsourcing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.accout.LoginFlowTest;
import com.ixlelor.artgoer.business.found.LocationActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.PayParmData;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.loopj.android.http.RequestParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.CrowdEndpoints;

/**
 * Crowdsourcing (J17): a signed-in user posts a project in a category with the app's own add request
 * (the posting screens are reached only through ActivityNavigator.openMyCrowdsourcingProject, which
 * nothing calls) and the staff review it; from the app's start, the home banner lists it, a visitor is
 * asked to sign in to take it, bids with a plan, a place and a phone number, and the bid shows in the
 * list, the detail and its takers. Allotting the reward has no route (see README "Job tests").
 */
@RunWith(RobolectricTestRunner.class)
public class CrowdsourcingJobTest {

    @After
    public void cleanUp() {
        UserInfoModel.getInstance().clear();
        System.clearProperty("baidu.location");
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

    @Test
    public void postAProjectThenFromTheHomeBannerAnotherUserBidsAndIsListed() throws Exception {
        String summary = "为一本绘本画十张水彩插画";
        LoginFlowTest.signIn("13800016003", "123456");
        PayParmData project = new PayParmData();
        project.summary = summary;
        project.totalReward = "800";
        project.catagoryId = 1;
        project.completeDate = "2030-06-30";
        project.province = "浙江省";
        project.city = "杭州市";
        project.town = "西湖区";
        project.imgPaths = "crowd/cs1.jpg";
        ApiRequestParams add = new ApiRequestParams();
        String reply = ServerReplies.send(true, add.getCrowdsourcingProjectAddUrl(project, 0), add);
        assertTrue(reply, reply.contains("\"status\":\"200\""));
        CrowdEndpoints.audited(ApiServer.shared(), Integer.parseInt(reply.replaceAll(".*\"data\":\"(\\d+)\".*", "$1")));
        UserInfoModel.getInstance().clear();

        Activity main = AppRun.main();
        CrowdsourcingListActivity list = (CrowdsourcingListActivity) AppRun.banner(main, "艺术众创");
        int row = row(list, summary);
        assertEquals("插画设计", list.projects.get(row).crowdsourcingCatagoryName);
        assertEquals("0", list.projects.get(row).orderNum);
        assertEquals("0", list.projects.get(row).commentNum);
        CrowdsourcingDeatailActivity detail = open(list, row);
        assertEquals("参与用户 (0)", detail.headerHelper.titleText.getText().toString());
        // its body is the project's description page
        String page = ServerReplies.send(false, shadowOf(detail.headerHelper.webView).getLastLoadedUrl(), new RequestParams());
        assertTrue(page, page.contains("<p>" + summary + "</p>") && page.contains("crowd/cs1.jpg"));
        assertEquals("接单", detail.bottomHelper.supportButton.getText().toString());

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

        // The bid: a plan, a place picked from the fix, a phone number; sent from the title bar.
        detail.bottomHelper.supportButton.performClick();
        AddCrowdsourcingActivity bid = (AddCrowdsourcingActivity) AppRun.next();
        ((EditText) bid.findViewById(R.id.inputText)).setText("十年绘本插画经验，两周内交初稿");
        ((EditText) bid.findViewById(R.id.ed_phone)).setText("13800016004");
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
        detail = open(list, row);
        assertEquals("参与用户 (1)", detail.headerHelper.titleText.getText().toString());
        assertEquals("已接单", detail.bottomHelper.supportButton.getText().toString());
        assertFalse(detail.bottomHelper.supportButton.isEnabled());
        detail.headerHelper.userList.performClick();
        Activity takers = AppRun.next();
        assertTrue(AppRun.read(takers).texts.toString(), AppRun.read(takers).texts.toString().contains("陆远"));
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
}

/*
 * Launches the app's screens from one place. Almost every method builds an explicit Intent for a
 * single Activity class and puts the caller's values under string extra keys, which have to match
 * what that screen reads. It then calls startActivity, or startActivityForResult on the context
 * cast to Activity when the caller needs an answer back. A few methods pass objects outside the
 * Intent, either through static fields on BuyGoodsActivity or through the application's putExtra
 * store. A shared static stack records activities through pushActivity and popActivity, and
 * finishAllActivities finishes what it holds after openMainActivity or openLoadBanner start their
 * screen. Some launches also log an analytics event, and queryWorkOrder sends an HTTP request
 * instead of opening a screen.
 */
package com.ixlelor.artgoer.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.business.accout.LoginRegisterActivity;
import com.ixlelor.artgoer.business.accout.RegisterNextActivity;
import com.ixlelor.artgoer.business.accout.ResetPasswordActivity;
import com.ixlelor.artgoer.business.comment.CommentDetailActivity;
import com.ixlelor.artgoer.business.crowdfunding.AddCrowdfundingActivity;
import com.ixlelor.artgoer.business.crowdfunding.CrowdfunDeatailActivity;
import com.ixlelor.artgoer.business.crowdfunding.CrowdfundingListActivity;
import com.ixlelor.artgoer.business.crowdfunding.CrowdfundingOrderListActivity;
import com.ixlelor.artgoer.business.crowdfunding.CrowdfundingPayBackListActivity;
import com.ixlelor.artgoer.business.crowdfunding.CrowdfundingSupportListActivity;
import com.ixlelor.artgoer.business.crowdfunding.EditDescActivity;
import com.ixlelor.artgoer.business.crowdfunding.SendCrowdfundingActivity;
import com.ixlelor.artgoer.business.crowdsourcing.AddCrowdsourcingActivity;
import com.ixlelor.artgoer.business.crowdsourcing.BuyCrowdsourcingGoodsActivity;
import com.ixlelor.artgoer.business.crowdsourcing.CrowdsourcingDeatailActivity;
import com.ixlelor.artgoer.business.crowdsourcing.CrowdsourcingListActivity;
import com.ixlelor.artgoer.business.crowdsourcing.CrowdsourcingPayListActivity;
import com.ixlelor.artgoer.business.crowdsourcing.CrowdsourcingTypeListActivity;
import com.ixlelor.artgoer.business.crowdsourcing.OrderListUsersActivity;
import com.ixlelor.artgoer.business.crowdsourcing.SendCrowdsourcingActivity;
import com.ixlelor.artgoer.business.design.AddWatermarkActivity;
import com.ixlelor.artgoer.business.design.DesginListActivity;
import com.ixlelor.artgoer.business.design.DesginSelectImageActivity;
import com.ixlelor.artgoer.business.design.DesginSelectTypeActivity;
import com.ixlelor.artgoer.business.exhibition.ArtHomeWorkActivity;
import com.ixlelor.artgoer.business.exhibition.ArtsListActivity;
import com.ixlelor.artgoer.business.exhibition.ArtsLivePlayActivity;
import com.ixlelor.artgoer.business.exhibition.ExhibitionDetailActivity;
import com.ixlelor.artgoer.business.exhibition.ExhibitionRecommentActivity;
import com.ixlelor.artgoer.business.exhibition.HomeBuyActivity;
import com.ixlelor.artgoer.business.exhibition.HomeSearchActivity;
import com.ixlelor.artgoer.business.exhibition.RichTextActivity;
import com.ixlelor.artgoer.business.exhibition.TopicTextActivity;
import com.ixlelor.artgoer.business.exhibition.SpecialExhibitionActivity;
import com.ixlelor.artgoer.business.found.CommunityTagListActivity;
import com.ixlelor.artgoer.business.found.ExibtionFoundActivity;
import com.ixlelor.artgoer.business.found.FoundTopcTabActivity;
import com.ixlelor.artgoer.business.found.LocationActivity;
import com.ixlelor.artgoer.business.found.SendTopicActivity;
import com.ixlelor.artgoer.business.found.TopicGroupActivity;
import com.ixlelor.artgoer.business.found.TopicGroupHomeActivity;
import com.ixlelor.artgoer.business.me.AboutActivity;
import com.ixlelor.artgoer.business.me.ArtgoerInfoActivity;
import com.ixlelor.artgoer.business.me.ArtgoerUserActivity;
import com.ixlelor.artgoer.business.me.ArtistSpeckRecorderActivity;
import com.ixlelor.artgoer.business.me.ArtsHomeActivity;
import com.ixlelor.artgoer.business.me.FeedbookActivity;
import com.ixlelor.artgoer.business.me.MyCollectActivity;
import com.ixlelor.artgoer.business.me.MyCommentActivity;
import com.ixlelor.artgoer.business.me.MyCrowdsourcingProjectActivity;
import com.ixlelor.artgoer.business.me.MyProjectActivity;
import com.ixlelor.artgoer.business.me.MySpecialActivity;
import com.ixlelor.artgoer.business.me.MyTopicActivity;
import com.ixlelor.artgoer.business.me.SetSwitchPushActivity;
import com.ixlelor.artgoer.business.me.SettingActivity;
import com.ixlelor.artgoer.business.start.AndyViewPagerActivity;
import com.ixlelor.artgoer.business.start.BannerH5Activity;
import com.ixlelor.artgoer.business.start.LoadBannerActivity;
import com.ixlelor.artgoer.business.store.AddAddressActivity;
import com.ixlelor.artgoer.business.store.ChooseReasonReturnActivity;
import com.ixlelor.artgoer.business.store.ListPageActivity;
import com.ixlelor.artgoer.business.store.LogisticsDetailActivity;
import com.ixlelor.artgoer.business.store.MyCustomizeDiyActivity;
import com.ixlelor.artgoer.business.store.MyOrderActivity;
import com.ixlelor.artgoer.business.store.OrderDetailsActivity;
import com.ixlelor.artgoer.business.store.OriginalArtActivity;
import com.ixlelor.artgoer.business.store.ReasonReturnActivity;
import com.ixlelor.artgoer.business.store.ReturnPolicyActivity;
import com.ixlelor.artgoer.business.store.SalesReturnActivity;
import com.ixlelor.artgoer.business.store.ShoppingAddressActivity;
import com.ixlelor.artgoer.business.store.SpecialActivity;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.data.GoodsCustomDiyModel;
import com.ixlelor.artgoer.data.LableVoModel;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.data.PayParmData;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.im.chathx.ChatActivity;
import com.ixlelor.artgoer.im.chathx.RecorderVideoActivity;
import com.ixlelor.artgoer.live.activity.LivePeopleListActivity;
import com.ixlelor.artgoer.live.activity.LivePlayActivity;
import com.ixlelor.artgoer.live.activity.LiveStartEndActivity;
import com.ixlelor.artgoer.live.activity.LiveUserActivity;
import com.ixlelor.artgoer.live.activity.MediaNewPreviewActivity;
import com.ixlelor.artgoer.live.activity.NEVideoPlayerActivity;
import com.ixlelor.artgoer.ui.activity.ArtGoodsCartsActivity;
import com.ixlelor.artgoer.ui.activity.ArtGoodsDetailActivity;
import com.ixlelor.artgoer.ui.activity.ArtScoreActivity;
import com.ixlelor.artgoer.ui.activity.ArtistAuthEditActivity;
import com.ixlelor.artgoer.ui.activity.ArtistAuthQAActivity;
import com.ixlelor.artgoer.ui.activity.ArtistWorkListActivity;
import com.ixlelor.artgoer.ui.activity.AttentionActivity;
import com.ixlelor.artgoer.ui.activity.AttentionGalleryActivity;
import com.ixlelor.artgoer.ui.activity.AttentionTalentActivity;
import com.ixlelor.artgoer.ui.activity.BuyGoodsActivity;
import com.ixlelor.artgoer.ui.activity.CreateTypeListActivity;
import com.ixlelor.artgoer.ui.activity.EditTextActivity;
import com.ixlelor.artgoer.ui.activity.EditTextSingleActivity;
import com.ixlelor.artgoer.ui.activity.EditUserInfoActivity;
import com.ixlelor.artgoer.ui.activity.EnlistActivity;
import com.ixlelor.artgoer.ui.activity.FansActivity;
import com.ixlelor.artgoer.ui.activity.GalleryDescActivity;
import com.ixlelor.artgoer.ui.activity.GalleryFansActivity;
import com.ixlelor.artgoer.ui.activity.HuoDongActivity;
import com.ixlelor.artgoer.ui.activity.LawActivity;
import com.ixlelor.artgoer.ui.activity.LikeWrokActivity;
import com.ixlelor.artgoer.ui.activity.MyMeassageActivity;
import com.ixlelor.artgoer.ui.activity.OrganisationListActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationHomeOldActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationHomePageActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationWorkActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationWorkOldActivity;
import com.ixlelor.artgoer.ui.activity.PaySuccessActivity;
import com.ixlelor.artgoer.ui.activity.PersonalCommentActivity;
import com.ixlelor.artgoer.ui.activity.PhotographyInfoActivity;
import com.ixlelor.artgoer.ui.activity.PublishWorksActivity;
import com.ixlelor.artgoer.ui.activity.ReportActivity;
import com.ixlelor.artgoer.ui.activity.RichTextCommentDetailActivity;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;
import com.ixlelor.artgoer.ui.activity.SearchActivity;
import com.ixlelor.artgoer.ui.activity.SetPriceActivity;
import com.ixlelor.artgoer.ui.activity.ShowLocalImageActivity;
import com.ixlelor.artgoer.ui.activity.ShowSingleBigImageActivity;
import com.ixlelor.artgoer.ui.activity.ShowWorkBigImageActivity;
import com.ixlelor.artgoer.ui.activity.TalentListActivity;
import com.ixlelor.artgoer.ui.activity.TopicLabelByTuwenActivity;
import com.ixlelor.artgoer.ui.activity.UmengAttentListActivity;
import com.ixlelor.artgoer.ui.activity.UmengPraiseListActivity;
import com.ixlelor.artgoer.ui.activity.UmengReplyListActivity;
import com.ixlelor.artgoer.ui.activity.UserDisplayActivity;
import com.ixlelor.artgoer.ui.activity.UserIntroduceActivity;
import com.ixlelor.artgoer.ui.activity.UserPublishWorksActivity;
import com.ixlelor.artgoer.ui.activity.WebLoadActivity;
import com.ixlelor.artgoer.ui.activity.WorksActivity;
import com.ixlelor.artgoer.ui.activity.WorksDescActivity;
import com.ixlelor.artgoer.ui.activity.WorksFansActivity;
import com.ixlelor.artgoer.ui.activity.WorksSizeActivity;
import com.ixlelor.artgoer.ui.activity.TopicSearchParams;
import com.ixlelor.artgoer.ui.activity.TopicParams;
import com.ixlelor.artgoer.ui.activity.GalleryDescParams;
import com.ixlelor.artgoer.ui.activity.TopicExtra;
import com.ixlelor.artgoer.ui.activity.PhotographyInfoParams;
import com.ixlelor.artgoer.ui.activity.ReplyTarget;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Has no instance state, since every member is static. Callers reach it as
 * ActivityNavigator.openX(context, ...), and the context they pass decides which task and which
 * calling Activity the new screen starts from and reports results to.
 */
public class ActivityNavigator {

    /**
     * Public, static and app-wide, so any code can read or change it. It holds strong references
     * to the activities pushed into it until they are popped. pushActivity keeps each activity at
     * most once, popActivity removes one, and finishAllActivities finishes entries without taking
     * them out.
     */
    public static Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * Plain launch with no extras. The same shape repeats for many screens below, where only the
     * target class differs.
     */
    public static void openSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Nests the extras in a Bundle stored under the key "bundle", so the receiving screen must
     * first unwrap that Bundle before it can read "current_tag" and "total_data". Calling
     * putExtras would have put them at the top level instead.
     */
    public static void openFoundTopicTab(Context context, int showIndex, List<LableVoModel> list) {
        Intent intent = new Intent(context, FoundTopcTabActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("current_tag", showIndex);
        // The cast needs the list's runtime class to be Serializable, as ArrayList is. A list type
        // that is not Serializable throws ClassCastException here. A null list passes the cast and
        // is stored as null.
        bundle.putSerializable("total_data", (Serializable) list);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Full form of the topic launch, which openHuatiHomeWithComment and openHuatiHomeDefault both
     * funnel into. The topic id goes under "id", not "topicId", next to "advId" and
     * "comment_position".
     */
    public static void openHuatiHome(Context context, int topicId, int commentPosition, int advId) {
        Intent intent = new Intent(context, TopicTextActivity.class);
        intent.putExtra("id", topicId);
        intent.putExtra("advId", advId);
        intent.putExtra("comment_position", commentPosition);
        context.startActivity(intent);
    }

    public static void openHomeSearch(Context context) {
        context.startActivity(new Intent(context, HomeSearchActivity.class));
    }

    public static void openArtsList(Context context) {
        context.startActivity(new Intent(context, ArtsListActivity.class));
    }

    /**
     * The context must be an Activity, because the launch goes through startActivityForResult with
     * request code 1. A non-Activity context, such as the application, makes the cast throw
     * ClassCastException. openChooseReasonReturn uses the same code 1, so the request code alone
     * does not tell those two results apart.
     */
    public static void openLocation(Context context) {
        Intent intent = new Intent(context, LocationActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Request code 1100 is shared with several other launches: login, phone login, login-register,
     * edit user info, user publish works and register-next. onActivityResult in the calling
     * Activity sees the same code for all of them.
     */
    public static void openResetPassword(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        ((Activity) context).startActivityForResult(intent, 1100);
    }

    /**
     * First sends the um_me_collect string as an analytics event through showToast, which displays
     * nothing. The gallery id is stored under "otherUserId", the key the other per-user list
     * screens here also use.
     */
    public static void openMyCollect(Context context, int galleryId) {
        showToast(context, context.getResources().getString(R.string.um_me_collect));
        Intent intent = new Intent(context, MyCollectActivity.class);
        intent.putExtra("otherUserId", galleryId);
        context.startActivity(intent);
    }

    /**
     * Adds a fixed "type" value of "works_comment_detail" next to the ids. The reply user's id
     * goes under "reply_userId", while the other ids use camel-case keys.
     */
    public static void openCommentDetail(Context context, int exhibitId, int commentId, int replyUserId, int workId){
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("exhibitId", exhibitId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("workId", workId);
        intent.putExtra("reply_userId", replyUserId);
        intent.putExtra("type", "works_comment_detail");
        context.startActivity(intent);
    }

    /**
     * Same pattern as the other per-user screens: the id is stored under "otherUserId" whatever
     * the parameter is called.
     */
    public static void openMyTopic(Context context, int galleryId) {
        Intent intent = new Intent(context, MyTopicActivity.class);
        intent.putExtra("otherUserId", galleryId);
        context.startActivity(intent);
    }

    public static void openMySpecial(Context context, int otherUserId) {
        Intent intent = new Intent(context, MySpecialActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        context.startActivity(intent);
    }

    public static void openAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void openArtgoerInfo(Context context) {
        context.startActivity(new Intent(context, ArtgoerInfoActivity.class));
    }

    public static void openSetSwitchPush(Context context) {
        context.startActivity(new Intent(context, SetSwitchPushActivity.class));
    }

    /**
     * Only this launch checks for a null context, and a null context simply does nothing. The
     * static LoginActivity.isShowing flag is set before starting. While it stays true, later calls
     * do nothing, so only one login screen is started until something clears the flag.
     */
    public static void openLogin(Context context) {
        if (context != null && !LoginActivity.isShowing) {
            LoginActivity.isShowing = true;
            Intent intent = new Intent(context, LoginActivity.class);
            ((Activity) context).startActivityForResult(intent, 1100);
        }
    }

    /**
     * Request code 1100, the same one openLogin uses, so the caller handles both login paths
     * through one result branch.
     */
    public static void openLoginPhone(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        ((Activity) context).startActivityForResult(intent, 1100);
    }

    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, FeedbookActivity.class);
        context.startActivity(intent);
    }

    /**
     * Like openMyCollect, it first sends the um_me_introduce string as an analytics event, then
     * starts the screen.
     */
    public static void openUserIntroduce(Context context) {
        showToast(context, context.getResources().getString(R.string.um_me_introduce));
        Intent intent = new Intent(context, UserIntroduceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses request code 1101, which no other method here uses, so the caller can recognise the
     * settings result by its code alone.
     */
    public static void openSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        ((Activity) context).startActivityForResult(intent, 1101);
    }

    /**
     * Java picks the putExtra(String, Serializable) overload for the boxed Integer, because no
     * unboxing is needed to match it. A null userId is therefore stored as a null extra instead of
     * throwing on unboxing. The launch uses request code 1102.
     */
    public static void openArtgoerUser(Context context, Integer userId) {
        Intent intent = new Intent(context, ArtgoerUserActivity.class);
        intent.putExtra("otherUserId", userId);
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    /**
     * Records the um3_3_0_baidu_click_9 analytics event by resource id before building the Intent,
     * then passes the tag id under "tag_id".
     */
    public static void openSendTopic(Context context, int tagId) {

        AnalyticsUtil.onEventByResId(context, R.string.um3_3_0_baidu_click_9);
        Intent intent = new Intent(context, SendTopicActivity.class);
        intent.putExtra("tag_id", tagId);
        context.startActivity(intent);
    }

    /**
     * Started for a result with code 1100, like the login screens, so the caller's result branch
     * for that code runs after editing too.
     */
    public static void openEditUserInfo(Context context) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        ((Activity) context).startActivityForResult(intent, 1100);
    }

    /**
     * The galleryId parameter is stored under "otherUserId". The same holds for openFans,
     * openLikeWork, openMyComment and openUserDisplay just below.
     */
    public static void openAttention(Context context, int galleryId) {
        Intent intent = new Intent(context, AttentionActivity.class);
        intent.putExtra("otherUserId", galleryId);
        context.startActivity(intent);
    }

    public static void openFans(Context context, int galleryId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("otherUserId", galleryId);
        context.startActivity(intent);
    }

    public static void openLikeWork(Context context, int galleryId) {
        Intent intent = new Intent(context, LikeWrokActivity.class);
        intent.putExtra("otherUserId", galleryId);
        context.startActivity(intent);
    }

    public static void openMyComment(Context context, int galleryId) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        intent.putExtra("otherUserId", galleryId);
        context.startActivity(intent);

    }

    public static void openUserDisplay(Context context, int galleryId) {
        Intent intent = new Intent(context, UserDisplayActivity.class);
        intent.putExtra("otherUserId", galleryId);
        context.startActivity(intent);
    }

    /**
     * Same boxed-Integer overload and request code 1102 as openArtgoerUser; only the target screen
     * differs.
     */
    public static void openPersonalComment(Context context, Integer userId) {
        Intent intent = new Intent(context, PersonalCommentActivity.class);
        intent.putExtra("otherUserId", userId);
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    /**
     * Shortcut that fixes advId at 0 and keeps the caller's comment position.
     */
    public static void openHuatiHomeWithComment(Context context, int topicId, int commentPosition) {
        openHuatiHome(context, topicId, commentPosition, 0);
    }

    /**
     * Fixes commentPosition at 0, and through openHuatiHomeWithComment also advId at 0. For
     * example, openHuatiHomeDefault(ctx, 7) ends as openHuatiHome(ctx, 7, 0, 0).
     */
    public static void openHuatiHomeDefault(Context context, int topicId) {
        openHuatiHomeWithComment(context, topicId, 0);
    }

    /**
     * Request code 1100 again, joining the login and reset-password launches.
     */
    public static void openLoginRegister(Context context) {
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        ((Activity) context).startActivityForResult(intent, 1100);
    }

    /**
     * Request code 1102 is shared by nine launches here: user home, personal comment, this list,
     * both organization home pages, topic label, both attention lists and the talent list.
     */
    public static void openOrganisationList(Context context) {
        Intent intent = new Intent(context, OrganisationListActivity.class);
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    /**
     * The "scourceTable" extra is put only when the string is non-empty. For null or "" input the
     * receiving screen finds the key absent, not an empty value.
     */
    public static void openOrganizationHomePage(Context context, int galleryId, String scourceTable) {
        Intent intent = new Intent(context, OrganizationHomePageActivity.class);
        intent.putExtra("galleryId", galleryId);
        if (!StringUtils.isEmpty(scourceTable)) {
            intent.putExtra("scourceTable", scourceTable);
        }
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    /**
     * Same launch and request code as openOrganizationHomePage, but it targets the older screen
     * and has no source-table extra.
     */
    public static void openOrganizationHomeOld(Context context, int galleryId) {
        Intent intent = new Intent(context, OrganizationHomeOldActivity.class);
        intent.putExtra("galleryId", galleryId);
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    public static void openTopicHomeList(Context context) {
        Intent intent = new Intent(context, TopicGroupActivity.class);
        context.startActivity(intent);
    }

    /**
     * Whatever the caller's context, this puts the fixed gallery id 5642 and the source table
     * "default" next to the label id and name. Only the label fields vary between calls.
     */
    public static void openTopicLabelByTuwen(Context context, int topicLabelId, String topicLabelName) {
        Intent intent = new Intent(context, TopicLabelByTuwenActivity.class);
        intent.putExtra("topicLabelId", topicLabelId);
        intent.putExtra("topicLabelName", topicLabelName);
        intent.putExtra("galleryId", 5642);
        intent.putExtra("scourceTable", "default");
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    /**
     * Per-user list started for a result with code 1102, like openAttentionGallery below.
     */
    public static void openAttentionTalent(Context context, int galleryId) {
        Intent intent = new Intent(context, AttentionTalentActivity.class);
        intent.putExtra("otherUserId", galleryId);
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    public static void openAttentionGallery(Context context, int galleryId) {
        Intent intent = new Intent(context, AttentionGalleryActivity.class);
        intent.putExtra("otherUserId", galleryId);
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    /**
     * Resolves the string through the context's Resources and hands the text to showToast. An
     * unknown resId throws Resources.NotFoundException before anything is logged.
     */
    protected static void showToastResource(Context context, int resId) {
        String str = context.getResources().getString(resId);
        showToast(context, str);
    }

    /**
     * Shows nothing on screen. Its one effect is an analytics event whose id is the given text,
     * sent through AnalyticsUtil.onEvent. Because it is protected, code in the same package or in
     * subclasses can call it too.
     */
    protected static void showToast(Context context, String str) {

        AnalyticsUtil.onEvent(context, str);
    }

    /**
     * A workId of 0 marks the launch as a topic: "isTopic" is set to true only in that case, while
     * "worksId" is put in both cases. For exhibitId 3 and workId 0, the extras are exhibitId 3,
     * isTopic true and worksId 0.
     */
    public static void openWorksFans(Context context, int exhibitId, int workId) {
        Intent intent = new Intent(context, WorksFansActivity.class);
        intent.putExtra("exhibitId", exhibitId);
        if (workId == 0) {
            intent.putExtra("isTopic", true);
        }
        intent.putExtra("worksId", workId);
        context.startActivity(intent);
    }

    public static void openArtScore(Context context) {
        context.startActivity(new Intent(context, ArtScoreActivity.class));
    }

    /**
     * Request code 1100, shared with the login-flow launches.
     */
    public static void openUserPublishWorks(Context context) {
        Intent intent = new Intent(context, UserPublishWorksActivity.class);
        ((Activity) context).startActivityForResult(intent, 1100);
    }

    /**
     * Unlike the per-user screens, this stores the id under "galleryId".
     */
    public static void openGalleryFans(Context context, int galleryId) {
        Intent intent = new Intent(context, GalleryFansActivity.class);
        intent.putExtra("galleryId", galleryId);
        context.startActivity(intent);
    }

    /**
     * The params object goes under "ActivityParams". The call only compiles because
     * GalleryDescParams matches a Parcelable or Serializable putExtra overload, and that also lets
     * it cross into the new screen.
     */
    public static void openGalleryDesc(Context context, GalleryDescParams params) {
        Intent intent = new Intent(context, GalleryDescActivity.class);
        intent.putExtra("ActivityParams", params);
        context.startActivity(intent);
    }

    /**
     * Request code 10016, which openDesginSelectImage also uses.
     */
    public static void openPublishWorks(Context context) {
        Intent intent = new Intent(context, PublishWorksActivity.class);
        ((Activity)context).startActivityForResult(intent, 10016);
    }

    /**
     * The second argument is stored under "sendType", and openRichTextCommentDetail uses the same
     * key.
     */
    public static void openRichTextCommentList(Context context, int id, int sendTypeCategory0) {
        Intent intent = new Intent(context, RichTextCommentListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("sendType", sendTypeCategory0);
        context.startActivity(intent);
    }

    /**
     * The reply target goes under the long key "RichTextCommentDetailActivity.Params", so the
     * screen has to read that exact string.
     */
    public static void openRichTextCommentDetail(Context context, ReplyTarget target, int sendType) {
        Intent intent = new Intent(context, RichTextCommentDetailActivity.class);
        intent.putExtra("RichTextCommentDetailActivity.Params", target);
        intent.putExtra("sendType", sendType);
        context.startActivity(intent);
    }

    public static void openCommunityTagList(Context context) {
        Intent intent = new Intent(context, CommunityTagListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The crowdsourcing id goes under the generic key "id", as it does in openCrowdsourcingPayList
     * and openOrderListUsers.
     */
    public static void openCrowdsourcingDetail(Context context, int id) {
        Intent intent = new Intent(context, CrowdsourcingDeatailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openCrowdsourcingPayList(Context context, int id) {
        Intent intent = new Intent(context, CrowdsourcingPayListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openCrowdsourcingList(Context context) {
        context.startActivity(new Intent(context, CrowdsourcingListActivity.class));
    }

    public static void openShoppingAddress(Context context) {
        context.startActivity(new Intent(context, ShoppingAddressActivity.class));
    }

    public static void openAddCrowdsourcing(Context context, int crowdfundingRequirementId) {//参与众筹需求
        // Request code 2000 belongs to this launch alone, and the requirement id travels under
        // "id".
        Intent intent = new Intent(context, AddCrowdsourcingActivity.class);
        intent.putExtra("id", crowdfundingRequirementId);
        ((Activity) context).startActivityForResult(intent, 2000);
    }

    /**
     * The payment parameters go in the Intent under "payParmData", not through a static field as
     * the BuyGoodsActivity launches do.
     */
    public static void openBuyCrowdsourcingGoods(Context context, PayParmData payParmData) {
        Intent intent = new Intent(context, BuyCrowdsourcingGoodsActivity.class);
        intent.putExtra("payParmData", payParmData);
        context.startActivity(intent);
    }

    public static void openDesginList(Context context) {
        context.startActivity(new Intent(context, DesginListActivity.class));
    }

    /**
     * The caller supplies the request code and the "need" flag. openShoppingAddress starts the
     * same screen with neither the flag nor a result, so that screen then gets whatever default it
     * reads for "need".
     */
    public static void openShoppingAddressForResult(Context context, boolean needRestult, int requstCode) {
        Intent intent = new Intent(context, ShoppingAddressActivity.class);
        intent.putExtra("need", needRestult);
        ((Activity) context).startActivityForResult(intent, requstCode);
    }

    public static void openHomeBuy(Context context) {
        context.startActivity(new Intent(context, HomeBuyActivity.class));
    }

    public static void openOrderListUsers(Context context, int id) {
        Intent intent = new Intent(context, OrderListUsersActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openMyCustomizeDiy(Context context) {
        context.startActivity(new Intent(context, MyCustomizeDiyActivity.class));
    }

    /**
     * The goods bean goes in the Intent under "goodsBean", and openAddWatermark does the same for
     * its screen.
     */
    public static void openDesginSelectType(Context context, StoreGoodsBean goodsBean) {
        Intent intent = new Intent(context, DesginSelectTypeActivity.class);
        intent.putExtra("goodsBean", goodsBean);
        context.startActivity(intent);
    }

    /**
     * overridePendingTransition is called straight after the start, so the new screen enters with
     * anim_bottom_in while the current one stays put with anim_stay. Android applies the override
     * only right after a start or finish.
     */
    public static void openDesginSelectImage(Context context, int goodsClass) {
        Intent intent = new Intent(context, DesginSelectImageActivity.class);
        intent.putExtra("goodsClass", goodsClass);
        ((Activity) context).startActivityForResult(intent, 10016);
        ((Activity) context).overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    public static void openAddWatermark(Context context, StoreGoodsBean goodsBean) {
        Intent intent = new Intent(context, AddWatermarkActivity.class);
        intent.putExtra("goodsBean", goodsBean);
        context.startActivity(intent);
    }

    /**
     * Store-item entry to the detail screen, which puts "goodsId". openArtGoodsDetailByDiy puts
     * "diyId" instead, so only one of the two keys is present per launch.
     */
    public static void openArtGoodsDetail(Context context, int goodsId) {
        Intent intent = new Intent(context, ArtGoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    public static void openArtGoodsDetailByDiy(Context context, int diyId) {
        Intent intent = new Intent(context, ArtGoodsDetailActivity.class);
        intent.putExtra("diyId", diyId);
        context.startActivity(intent);
    }

    /**
     * The parameter names differ from the extra keys: coverPath is stored as "mediaPath", userId
     * as "roomId" and channelId as "liveId". playLiveVideo uses the same five keys for the player
     * screen.
     */
    public static void openMediaPreview(Context context, String coverPath, String userId, String channelId, LiveOnfferLine data, boolean isPushHorizontal) {
        Intent intent = new Intent(context, MediaNewPreviewActivity.class);
        intent.putExtra("mediaPath", coverPath);
        intent.putExtra("roomId", userId);
        intent.putExtra("liveId", channelId);
        intent.putExtra("liveData", data);
        intent.putExtra("landscape", isPushHorizontal);
        context.startActivity(intent);
    }

    /** 继续购买 */
    public static void openBuyGoodsList(Context context, List<GoodsCartsModel> cartsModels) {
        // Hands the cart list to BuyGoodsActivity through its static cartGoods field instead of
        // the Intent. The field keeps the reference after launch. This method leaves the other
        // static inputs it shares with the methods below as they were.
        Intent intent = new Intent(context, BuyGoodsActivity.class);
        BuyGoodsActivity.cartGoods = cartsModels;
        context.startActivity(intent);
    }

    /** 购买作品 */
    public static void openBuyGoodsWithWork(Context context, ExhibitWorkVoModel exhibitWork) {
        // Sets only the static exhibitWork field before the start and puts no extras on the
        // Intent.
        BuyGoodsActivity.exhibitWork = exhibitWork;
        context.startActivity(new Intent(context, BuyGoodsActivity.class));
    }

    /** 购买商品 */
    public static void openBuyGoodsWithNum(Context context, StoreGoodsBean storeGoods, int buyNumber) {
        // The goods go through the static storeGoods field, while the quantity travels as the
        // "buy_num" extra, so the two arrive by different routes.
        BuyGoodsActivity.storeGoods = storeGoods;
        Intent intent = new Intent(context, BuyGoodsActivity.class);
        intent.putExtra("buy_num", buyNumber);
        context.startActivity(intent);
    }

    /** 购买DIY商品 */
    public static void openBuyGoodsWithDiy(Context context, StoreGoodsBean storeGoods, GoodsCustomDiyModel diyModel, int buyNumber) {
        // Sets both static fields before startActivity, so they are already in place when the new
        // screen is created. The quantity again goes under "buy_num".
        BuyGoodsActivity.storeGoods = storeGoods;
        BuyGoodsActivity.customDiy = diyModel;
        Intent intent = new Intent(context, BuyGoodsActivity.class);
        intent.putExtra("buy_num", buyNumber);
        context.startActivity(intent);
    }

    public static void openBuyGoodsForCrowdfunding(Context context, CrowdfundingSupportVoModel supportModel) {
        // The support model is handed over statically and the quantity is fixed at 1.
        BuyGoodsActivity.supportModel = supportModel;
        Intent intent = new Intent(context, BuyGoodsActivity.class);
        intent.putExtra("buy_num", 1);
        context.startActivity(intent);
    }

    /**
     * putExtras copies "type" and "ExhibitWorkVoModel" to the top level of the extras, unlike
     * openFoundTopicTab, which nests its Bundle. The start goes through an Activity cast, so a
     * non-Activity context throws ClassCastException even though no result is asked for.
     */
    public static void openSetPrice(Context context, int type, ExhibitWorkVoModel workVoModel) {
        Intent intent = new Intent(context, SetPriceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("ExhibitWorkVoModel", workVoModel);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
    }

    /**
     * workNum must not be null, because equals is called on it. A value of "12" gives the title
     * 共12件作品, and "" gives an empty title. The um_to_exhibit_detail event is logged before the
     * screen starts.
     */
    public static void openExhibitionDetail(Context context, int exhibitId, String workNum) {
        Intent intent = new Intent(context, ExhibitionDetailActivity.class);
        intent.putExtra("exhibitId", exhibitId);
        if (!workNum.equals("")) {
            intent.putExtra("title", "共" + workNum + "件作品");
        } else {
            intent.putExtra("title", "");
        }
        showToastResource(context, R.string.um_to_exhibit_detail);
        context.startActivity(intent);
    }

    /**
     * Only the look type comes from the caller. "isHot" is fixed to true and "exibtion_type" to 1,
     * whereas openExibtionFound lets the caller choose that type.
     */
    public static void openExhibitionRecommend(Context context, int lookType) {
        Intent intent = new Intent(context, ExhibitionRecommentActivity.class);
        intent.putExtra("look_type", lookType);
        intent.putExtra("isHot", true);
        intent.putExtra("exibtion_type", 1);
        context.startActivity(intent);
    }

    public static void openExibtionFound(Context context, int exibtionType) {
        Intent intent = new Intent(context, ExibtionFoundActivity.class);
        intent.putExtra("exibtion_type", exibtionType);
        context.startActivity(intent);
    }

    /**
     * The key "labelIds" carries a String here but an int in openCrowdsourcingTypeList, so each
     * target screen has to read it with its own type.
     */
    public static void openCreateTypeList(Context context, String goodslabelIds, int requestCode) {
        Intent intent = new Intent(context, CreateTypeListActivity.class);
        intent.putExtra("labelIds", goodslabelIds);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openCrowdsourcingTypeList(Context context, int labelIds, int requstCode) {
        Intent intent = new Intent(context, CrowdsourcingTypeListActivity.class);
        intent.putExtra("labelIds", labelIds);
        ((Activity) context).startActivityForResult(intent, requstCode);
    }

    /**
     * Copies every key of the caller's Bundle into the Intent and adds none of its own, so the
     * caller owns the whole set of extras.
     */
    public static void openAddAddress(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openChooseReasonReturn(Context context) {
        Intent intent = new Intent(context, ChooseReasonReturnActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * The status string is stored under "num" and the goods id under "goodsId". The Intent is
     * built empty and given its class through setClass, which targets the component just as the
     * two-argument constructor does.
     */
    public static void openReasonReturn(Context context, String status, int userGoodsId) {
        Intent intent = new Intent();
        intent.putExtra("num", status);
        intent.putExtra("goodsId", userGoodsId);
        intent.setClass(context, ReasonReturnActivity.class);
        context.startActivity(intent);
    }

    public static void openMyOrder(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens order details by id string under "orderId". openOrderDetails opens the same screen
     * with any Bundle the caller builds.
     */
    public static void openOrderDetailsById(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openOrderDetails(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, OrderDetailsActivity.class);
        context.startActivity(intent);
    }

    public static void openArtGoodsCarts(Context context) {
        Intent intent = new Intent(context, ArtGoodsCartsActivity.class);
        context.startActivity(intent);
    }

    public static void openOrganizationWork(Context context, int galleryId) {
        Intent intent = new Intent(context, OrganizationWorkActivity.class);
        intent.putExtra("galleryId", galleryId);
        context.startActivity(intent);
    }

    /**
     * The total is stored as an int under "workNum", while openExhibitionDetail takes its work
     * count as a String.
     */
    public static void openOrganizationWorkOld(Context context, int galleryId, int total) {
        Intent intent = new Intent(context, OrganizationWorkOldActivity.class);
        intent.putExtra("galleryId", galleryId);
        intent.putExtra("workNum", total);
        context.startActivity(intent);
    }

    /**
     * The group id goes under "topicGroupid". openTopicGroupHomeDefault calls this with advId 0.
     */
    public static void openTopicGroupHome(Context context, int topicGroupid, int advId) {
        Intent intent = new Intent(context, TopicGroupHomeActivity.class);
        intent.putExtra("topicGroupid", topicGroupid);
        intent.putExtra("advId", advId);
        context.startActivity(intent);
    }

    public static void openTopicGroupHomeDefault(Context context, int topicGroupid) {
        openTopicGroupHome(context, topicGroupid, 0);
    }

    /**
     * Uses the key "params" as openEnlist does, but each carries a different type: TopicExtra here
     * and TopicParams there.
     */
    public static void openHuoDong(Context context, TopicExtra extra) {
        Intent intent = new Intent(context, HuoDongActivity.class);
        intent.putExtra("params", extra);
        context.startActivity(intent);
    }

    public static void openEnlist(Context context, TopicParams topicParams) {
        Intent intent = new Intent(context, EnlistActivity.class);
        intent.putExtra("params", topicParams);
        context.startActivity(intent);
    }

    /**
     * The support model and project id travel together. The project key is "projectId" here, while
     * openCrowdfunDetail uses "id" for the same kind of value.
     */
    public static void openAddCrowdfunding(Context context, CrowdfundingSupportVoModel crowdfundingSupportVoModel, int projectId) {
        Intent intent = new Intent(context, AddCrowdfundingActivity.class);
        intent.putExtra("crowdfundingSupportVoModel", crowdfundingSupportVoModel);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    public static void openCrowdfundingSupportList(Context context, CrowdfundingVoModel crowdfundingVoModel) {
        Intent intent = new Intent(context, CrowdfundingSupportListActivity.class);
        intent.putExtra("crowdfundingVoModel", crowdfundingVoModel);
        context.startActivity(intent);
    }

    /**
     * The type string is stored under "isRecommend", the same key openListPage fills from its last
     * argument.
     */
    public static void openOriginalArt(Context context, int id, String type) {
        Intent intent = new Intent(context, OriginalArtActivity.class);
        intent.putExtra("isRecommend", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openListPage(Context context, int id, String isRecommend) {
        Intent intent = new Intent(context, ListPageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isRecommend", isRecommend);
        context.startActivity(intent);
    }

    /**
     * Compares the target with the current user's id from the UserInfoModel singleton. When they
     * are equal, it shows a fixed toast telling the user they cannot chat with themselves and
     * starts nothing.
     */
    public static void openChat(Context context, int userId, String userName, String userPic) {
        if (userId != UserInfoModel.getInstance().getId()) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", userName);
            intent.putExtra("userPic", userPic);
            context.startActivity(intent);
        } else {
            ToastUtil.show(context, "不能和自己聊天");
        }
    }

    /**
     * Wraps a single work in a one-element list with position 0 and workCount 1, so a lone work
     * takes the same path as a list. openWorks(ctx, w) behaves like openWorksList(ctx, [w],
     * params) with position 0 and workCount 1.
     */
    public static void openWorks(Context context, ExhibitWorkVoModel workVoModel) {
        List<ExhibitWorkVoModel> list = new ArrayList<ExhibitWorkVoModel>();
        list.add(workVoModel);
        WorksParams params = new WorksParams();
        params.position = 0;
        params.workCount = 1;
        openWorksList(context, list, params);
    }

    public static void openWorksList(Context context, List<ExhibitWorkVoModel> list, WorksParams params) {
        // The list is kept on the application object under "workslist", not in the Intent, and a
        // later call replaces the entry. The params travel in the Intent under "params". The
        // um_to_work_detail event is logged before the start.
        ArtGoerApplication.getInstance().putExtra("workslist", list);
        Intent intent = new Intent(context, WorksActivity.class);
        intent.putExtra("params", params);
        showToastResource(context, R.string.um_to_work_detail);
        context.startActivity(intent);
    }

    public static void openWorksDesc(Context context) {
        context.startActivity(new Intent(context, WorksDescActivity.class));
    }

    public static void openWorksSize(Context context) {
        context.startActivity(new Intent(context, WorksSizeActivity.class));
    }

    /**
     * Sets "isHome" explicitly. openArtsHomeById omits it, so that screen then reads its own
     * default for the flag.
     */
    public static void openArtsHome(Context context, int artsId, boolean isHome) {
        Intent intent = new Intent(context, ArtsHomeActivity.class);
        intent.putExtra("artsId", artsId);
        intent.putExtra("isHome", isHome);
        context.startActivity(intent);
    }

    public static void openArtsHomeById(Context context, int artsId) {
        Intent intent = new Intent(context, ArtsHomeActivity.class);
        intent.putExtra("artsId", artsId);
        context.startActivity(intent);
    }

    public static void openWorkBigImage(Context context, Bitmap imagre, ArrayList<String> content, int clickPosition, int workCount) {
        // 传递Bitmap对象
        ArtGoerApplication.getInstance().putExtra("maximage", imagre);
        // The bitmap is stored in the application's extra store under "maximage", and only the
        // first URL of content is sent, with the fixed suffix appended. content needs at least one
        // entry, or get(0) throws IndexOutOfBoundsException. For ["u1","u2"], only
        // "u1?imageView/0/w/1024/q/80" goes out.
        Intent intent = new Intent(context, ShowWorkBigImageActivity.class);
        intent.putExtra("picUrl", content.get(0) + "?imageView/0/w/1024/q/80");
        // clickPosition is passed on separately from content, so it can point past the single URL
        // that is sent. "workcount" tells the screen how many works there are.
        intent.putExtra("position", clickPosition);
        intent.putExtra("workcount", workCount);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }

    public static void openWorkBigImageWithBean(Context context, Bitmap imagre, ArrayList<String> content, BigImageBean bean, int workCount) {
        // 传递Bitmap对象
        ArtGoerApplication.getInstance().putExtra("maximage", imagre);
        // Same as openWorkBigImage, except the position comes from bean.position and the bean
        // itself goes under "basebean". A null bean throws NullPointerException when its position
        // is read.
        Intent intent = new Intent(context, ShowWorkBigImageActivity.class);
        intent.putExtra("picUrl", content.get(0) + "?imageView/0/w/1024/q/80");
        intent.putExtra("position", bean.position);
        intent.putExtra("basebean", bean);
        intent.putExtra("workcount", workCount);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }

    /**
     * Concatenation turns a null picUrl into "null" followed by the suffix instead of failing. The
     * fade_in and hold transition runs right after the start.
     */
    public static void openSingleBigImage(Context context, String picUrl) {
        Intent intent = new Intent(context, ShowSingleBigImageActivity.class);
        intent.putExtra("picUrl", picUrl + "?imageView/0/w/1024/q/80");
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }

    public static void openLaw(Context context, int type) {
        Intent intent = new Intent(context, LawActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The second id is stored under "reportCommentId" and the user under "reportUserId".
     */
    public static void openReport(Context context, int userId, int replayId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportUserId", userId);
        intent.putExtra("reportCommentId", replayId);
        context.startActivity(intent);
    }

    public static void openTalentList(Context context) {
        Intent intent = new Intent(context, TalentListActivity.class);
        ((Activity) context).startActivityForResult(intent, 1102);
    }

    public static void openArtistAuthQA(Context context) {
        context.startActivity(new Intent(context, ArtistAuthQAActivity.class));
    }

    /**
     * Adds a "type" string; openArtistAuthQA above starts the same screen without one.
     */
    public static void openArtistAuthQAWithType(Context context, String type) {
        Intent intent = new Intent(context, ArtistAuthQAActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openArtistAuthEdit(Context context) {
        context.startActivity(new Intent(context, ArtistAuthEditActivity.class));
    }

    public static void openArtistSpeckRecorder(Context context) {
        context.startActivity(new Intent(context, ArtistSpeckRecorderActivity.class));
    }

    public static void openPhotographyInfo(Context context, PhotographyInfoParams params) {
        Intent intent = new Intent(context, PhotographyInfoActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    /**
     * Passes the URL and a numeric page type; this method does not check either value.
     */
    public static void openWebLoad(Context context, String webUrl, int webType) {
        Intent intent = new Intent(context, WebLoadActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("webType", webType);
        context.startActivity(intent);
    }

    /**
     * Carries the token and profile fields into the next registration step, with request code
     * 1100, so the result joins the login-flow branch.
     */
    public static void openRegisterNext(Context context, int userId, int type, String token, String userPic, String userName) {
        Intent intent = new Intent(context, RegisterNextActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("token", token);
        intent.putExtra("userPic", userPic);
        intent.putExtra("userName", userName);
        ((Activity) context).startActivityForResult(intent, 1100);
    }

    /**
     * openEditText and openEditTextSingle put the same "title" and "text_content" keys, and the
     * caller-supplied requestCode lets one Activity tell several edited fields apart.
     */
    public static void openEditText(Context context, String title, String text, int requestCode) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text_content", text);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openEditTextSingle(Context context, String title, String text, int requestCode) {
        Intent intent = new Intent(context, EditTextSingleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text_content", text);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openEditDesc(Context context, int type) {
        Intent intent = new Intent(context, EditDescActivity.class);
        intent.putExtra("desc_type", type);
        context.startActivity(intent);
    }

    /**
     * "scourceTable" is added only when type is non-empty. The marketing pair is added only when
     * scrourceType is "1" and description is non-empty. ("1","desc") sets both, while ("2","desc")
     * or ("1","") sets neither. The isEmpty test runs before equals on scrourceType.
     */
    public static void openRichText(Context context, int topicId, String type, String scrourceType, String description) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("id", topicId);
        if (!StringUtils.isEmpty(type)) {
            intent.putExtra("scourceTable", type);
        }
        if (!StringUtils.isEmpty(scrourceType) && scrourceType.equals("1")
                && !StringUtils.isEmpty(description)) {
            intent.putExtra("scourceType", scrourceType);
            intent.putExtra("marketingDesc", description);
        }
        context.startActivity(intent);
    }

    /**
     * The list is stored on the application under "LocalImageList", and only the clicked position
     * goes in the Intent.
     */
    public static void openLocalImages(Context context, List<Object> list, int clickPosition) {
        ArtGoerApplication.getInstance().putExtra("LocalImageList", list);
        Intent intent = new Intent(context, ShowLocalImageActivity.class);
        intent.putExtra("position", clickPosition);
        context.startActivity(intent);
    }

    public static void openArtsLivePlay(Context context) {
        Intent intent = new Intent(context, ArtsLivePlayActivity.class);
        context.startActivity(intent);
    }

    /**
     * The search params go under the key "ArtistWorkListActivity.Params", the same naming pattern
     * as the comment-detail launch.
     */
    public static void openArtistWorkList(Context context, TopicSearchParams topicSearchParams) {
        Intent intent = new Intent(context, ArtistWorkListActivity.class);
        intent.putExtra("ArtistWorkListActivity.Params", topicSearchParams);
        context.startActivity(intent);
    }

    /**
     * Fixes "isHot" to true and "sortType" to 1, with no caller input.
     */
    public static void openHotArtHomeWork(Context context) {
        Intent intent = new Intent(context, ArtHomeWorkActivity.class);
        intent.putExtra("isHot", true);
        intent.putExtra("sortType", 1);
        context.startActivity(intent);
    }

    public static void openLiveStartEnd(Context context) {
        Intent intent = new Intent(context, LiveStartEndActivity.class);
        context.startActivity(intent);
    }

    /**
     * The live entry goes under "liveOnfferLine". openLivePlay below passes a different type under
     * "liveUserPlayLine".
     */
    public static void openLiveUser(Context context, LiveOnfferLine liveOnfferLine) {
        Intent intent = new Intent(context, LiveUserActivity.class);
        intent.putExtra("liveOnfferLine", liveOnfferLine);
        context.startActivity(intent);
    }

    /**
     * When StringUtils.isEmpty reports the path empty, it shows a fixed toast saying the live room
     * has exited and starts nothing. Otherwise it uses the same extras as openMediaPreview.
     */
    public static void playLiveVideo(Context context, String mediaPath, String roomId, String liveId, LiveOnfferLine data, boolean horizontalMode) {
        if (StringUtils.isEmpty(mediaPath)) {
            ToastUtil.show(context, "直播间已退出");
        } else {
            Intent intent = new Intent(context, NEVideoPlayerActivity.class);
            intent.putExtra("mediaPath", mediaPath);
            intent.putExtra("roomId", roomId);
            intent.putExtra("liveId", liveId);
            intent.putExtra("liveData", data);
            intent.putExtra("landscape", horizontalMode);
            context.startActivity(intent);
        }
    }

    /**
     * Request code 10003 belongs to this launch alone. openRecorderVideo uses 10002.
     */
    public static void openLivePlay(Context context, LiveUserPlayLine userPlayLine) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra("liveUserPlayLine", userPlayLine);
        ((Activity) context).startActivityForResult(intent, 10003);
    }

    public static void openLivePeopleList(Context context) {
        Intent intent = new Intent(context, LivePeopleListActivity.class);
        context.startActivity(intent);
    }

    /**
     * contains compares with equals, so pushing the same activity twice leaves one entry. push
     * adds it at the top.
     */
    public static void pushActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * Removes and returns the given activity, or the top entry when null is passed. Returns null
     * instead of throwing when the stack is empty or the activity is not in it.
     */
    public static Activity popActivity(Activity activity) {
        Activity activityLast;
        // The size check comes first, so pop() is never reached on an empty stack and
        // EmptyStackException cannot occur.
        if (activityStack.size() <= 0) {
            activityLast = null;
        } else if (activity == null) {
            activityLast = activityStack.pop();
        } else {
            // Stack.remove(Object) removes the first equal element wherever it sits, not only the
            // top. The ternary turns its boolean result into the activity or null.
            activityLast = activityStack.remove(activity) ? activity : null;
        }

        return activityLast;
    }

    /**
     * Walks the stack from index 0 upward and calls finish() on each entry. Entries are not
     * removed here, so the stack still holds them after the loop.
     */
    public static void finishAllActivities() {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                activityStack.get(i).finish();
            }
        }
    }

    /**
     * setFlags replaces any other flags on the Intent with FLAG_ACTIVITY_CLEAR_TOP alone.
     * MainActivity is started before the tracked activities are finished, so the task is never
     * left without a screen to show.
     */
    public static void openMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        //清除栈内所有activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        finishAllActivities();
    }

    /** 跳转到开始页面 */
    public static void openAndyViewPager(Context context, boolean isSetting) {
        // The flag goes under "isSetting", and the class is set through setClass on an empty
        // Intent.
        Intent intent = new Intent();
        intent.setClass(context, AndyViewPagerActivity.class);
        intent.putExtra("isSetting", isSetting);
        context.startActivity(intent);
    }

    /** 跳转到广告页面 */
    public static void openLoadBanner(Context context, AdvListModel bean) {
        // Uses the same order as openMainActivity: it starts the ad screen first, then finishes
        // every activity held in the stack.
        Intent intent = new Intent(context, LoadBannerActivity.class);
        intent.putExtra("advListModel", bean);
        context.startActivity(intent);
        finishAllActivities();
    }

    /** 跳转到广告H5页面 */
    public static void openBannerH5(Context context, AdvListModel bean) {
        // Uses the same "advListModel" key as openLoadBanner but finishes nothing, so the current
        // screens stay behind it.
        Intent intent = new Intent(context, BannerH5Activity.class);
        intent.putExtra("advListModel", bean);
        context.startActivity(intent);
    }

    /** 跳转到录制小视频 */
    public static void openRecorderVideo(Context context) {
        // Request code 10002, with no extras, so the caller matches the returned video by that
        // code.
        Intent intent = new Intent();
        intent.setClass(context, RecorderVideoActivity.class);
        ((Activity)context).startActivityForResult(intent, 10002);
    }

    /** 跳转物流详情 */
    public static void openLogisticsDetail(Context context, String company, String number) {
        // The company and tracking number go under "thirdLogisticCompany" and "thirdLogisticNo".
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("thirdLogisticCompany", company);
        intent.putExtra("thirdLogisticNo", number);
        context.startActivity(intent);
    }

    /** 跳转众筹列表 */
    public static void openCrowdfundingList(Context context) {
        Intent intent = new Intent(context, CrowdfundingListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The project id travels under "id" here, under "projectId" for the pay-back list and under
     * "projecctid" for the order list.
     */
    public static void openCrowdfunDetail(Context context, int projectId) {
        Intent intent = new Intent(context, CrowdfunDeatailActivity.class);
        intent.putExtra("id", projectId);
        context.startActivity(intent);
    }

    /** 跳转回报列表 */
    public static void openCrowdfundingPayBackList(Context context, int projectId) {
        // Request code 1000, used only by this launch.
        Intent intent = new Intent(context, CrowdfundingPayBackListActivity.class);
        intent.putExtra("projectId", projectId);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    /** 跳转众筹订单列表 */
    public static void openCrowdfundingOrderList(Context context, int projecctid) {
        Intent intent = new Intent(context, CrowdfundingOrderListActivity.class);
        intent.putExtra("projecctid", projecctid);
        context.startActivity(intent);
    }

    /** 跳转我的众筹项目 */
    public static void openMyProject(Context context) {
        Intent intent = new Intent(context, MyProjectActivity.class);
        context.startActivity(intent);
    }

    /** 跳转我的需求 */
    public static void openMyCrowdsourcingProject(Context context) {
        Intent intent = new Intent(context, MyCrowdsourcingProjectActivity.class);
        context.startActivity(intent);
    }

    /** 跳转发起众筹 */
    public static void openSendCrowdfunding(Context context) {
        Intent intent = new Intent(context, SendCrowdfundingActivity.class);
        context.startActivity(intent);
    }

    /** 跳转发起需求 */
    public static void openSendCrowdsourcing(Context context) {
        Intent intent = new Intent(context, SendCrowdsourcingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order number string goes under "orderId" and the price as an int under "pay_price",
     * together with the success flag and state.
     */
    public static void openPaySuccess(Context context, String orderNumber, UserAddressModel mUserAddress, boolean success, int payPrice, int state) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("orderId", orderNumber);
        intent.putExtra("mUserAddressModel", mUserAddress);
        intent.putExtra("pay_price", payPrice);
        intent.putExtra("success", success);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    /** 跳转特展 */
    public static void openSpecialExhibition(Context context, int specialId, String title) {
        // Special exhibitions use the keys "specialId" and "title". openSpecial sends the same
        // kind of values under "id" and "name".
        Intent intent = new Intent(context, SpecialExhibitionActivity.class);
        intent.putExtra("specialId", specialId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** 跳转专题 */
    public static void openSpecial(Context context, int specialId, String title) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("id", specialId);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    /** 跳转到退货政策 */
    public static void openReturnPolicy(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReturnPolicyActivity.class);
        context.startActivity(intent);
    }

    /** 跳转到退货 */
    public static void openSalesReturn(Context context, int detailId) {
        // An int detail id is stored under "orderId", the same key openOrderDetailsById fills with
        // a String.
        Intent intent = new Intent();
        intent.putExtra("orderId", detailId);
        intent.setClass(context, SalesReturnActivity.class);
        context.startActivity(intent);
    }

    /** 跳转到点赞列表 */
    public static void openUmengPraiseList(Context context) {
        // The praise, reply and attention lists are built the same way, and only the class
        // differs.
        Intent intent = new Intent();
        intent.setClass(context, UmengPraiseListActivity.class);
        context.startActivity(intent);
    }

    /** 跳转到回复列表 */
    public static void openUmengReplyList(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UmengReplyListActivity.class);
        context.startActivity(intent);
    }

    /** 跳转到关注列表 */
    public static void openUmengAttentList(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UmengAttentListActivity.class);
        context.startActivity(intent);
    }

    public static void openMyMessage(Context context) {
        context.startActivity(new Intent(context, MyMeassageActivity.class));
    }

    /** 查询作品订单 */
    public static void queryWorkOrder(Context context, int id) {

        // Builds the URL with getWorkDetailUrl(id) and logs it, with the params, at verbose level.
        // It then passes the URL, params and a new ExhibitWorkResponseHandler tied to the context
        // to the HttpHelper client's get. Nothing is returned, so any response is left to that
        // handler.
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getWorkDetailUrl(id);
        Logger.verbose("作品订单：" + url + "?" + params.toString());
        HttpHelper.getClient().get(url, params, new ExhibitWorkResponseHandler(context));
    }

}

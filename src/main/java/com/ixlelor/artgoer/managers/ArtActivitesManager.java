/*
 * Central launcher for the app's screens: each static method builds an Intent for one target
 * activity, puts the caller's values in as extras, and starts it from the given context. Values
 * not sent as extras (work lists, bitmaps, local image lists) are first stored in the application
 * object under a fixed key, before the launch, so they are in place when the new screen starts.
 * Selected launches also record an analytics event through setOnEvent just before starting. A
 * shared static stack tracks activities, and toMain uses it to finish every tracked screen after
 * opening the main screen. Methods that cast the context to Activity need an Activity context, and
 * those using startActivityForResult return results to that activity under codes 1100, 1101 or
 * 1102.
 */
package com.ixlelor.artgoer.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.business.accout.LoginRegisterActivity;
import com.ixlelor.artgoer.business.accout.RegisterNextActivity;
import com.ixlelor.artgoer.business.accout.ResetPasswordActivity;
import com.ixlelor.artgoer.business.comment.CommentDetailActivity;
import com.ixlelor.artgoer.business.exhibition.ExhibitionDetailActivity;
import com.ixlelor.artgoer.business.exhibition.SpecialExhibitionActivity;
import com.ixlelor.artgoer.business.me.AboutActivity;
import com.ixlelor.artgoer.business.me.ArtgoerInfoActivity;
import com.ixlelor.artgoer.business.me.FeedbookActivity;
import com.ixlelor.artgoer.business.me.SetSwitchPushActivity;
import com.ixlelor.artgoer.business.me.SettingActivity;
import com.ixlelor.artgoer.business.start.AndyViewPagerActivity;
import com.ixlelor.artgoer.business.start.StartActivity;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.im.chathx.ChatActivity;
import com.ixlelor.artgoer.ui.activity.ArtistAuthActivity;
import com.ixlelor.artgoer.ui.activity.ArtistListActivity;
import com.ixlelor.artgoer.ui.activity.ArtistWorksActivity;
import com.ixlelor.artgoer.ui.activity.AttentionActivity;
import com.ixlelor.artgoer.ui.activity.AttentionGalleryActivity;
import com.ixlelor.artgoer.ui.activity.AttentionTalentActivity;
import com.ixlelor.artgoer.ui.activity.DisplayListActivity;
import com.ixlelor.artgoer.ui.activity.EditCommentActivity;
import com.ixlelor.artgoer.ui.activity.EnlistActivity;
import com.ixlelor.artgoer.ui.activity.FansActivity;
import com.ixlelor.artgoer.ui.activity.GalleryDescActivity;
import com.ixlelor.artgoer.ui.activity.GalleryFansActivity;
import com.ixlelor.artgoer.ui.activity.HotWorkActivity;
import com.ixlelor.artgoer.ui.activity.HuoDongActivity;
import com.ixlelor.artgoer.ui.activity.OrganisationListActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationHomePageActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationWorkActivity;
import com.ixlelor.artgoer.ui.activity.PersonalCommentActivity;
import com.ixlelor.artgoer.ui.activity.PersonalHomePageActivity;
import com.ixlelor.artgoer.ui.activity.PublishWorksActivity;
import com.ixlelor.artgoer.ui.activity.ReportActivity;
import com.ixlelor.artgoer.ui.activity.SearchActivity;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;
import com.ixlelor.artgoer.ui.activity.ShowLocalImageActivity;
import com.ixlelor.artgoer.ui.activity.ShowSingleBigImageActivity;
import com.ixlelor.artgoer.ui.activity.TalentListActivity;
import com.ixlelor.artgoer.ui.activity.WorksActivity;
import com.ixlelor.artgoer.ui.activity.WorksDescriptionActivity;
import com.ixlelor.artgoer.ui.activity.WorksFansActivity;
import com.ixlelor.artgoer.ui.activity.WorksLabelActivity;
import com.ixlelor.artgoer.ui.activity.WorksSizeActivity;
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ArtActivitesManager {

    /**
     * Records a named analytics event for this context through MobclickAgent; selected launch
     * methods call it right before starting their screen.
     */
    protected static void setOnEvent(Context _context, String eventName) {
        MobclickAgent.onEvent(_context, eventName);
    }

    /**
     * Looks up the event name from a string resource id, so callers pass R.string ids; an unknown
     * id makes getResources().getString throw Resources.NotFoundException.
     */
    protected static void setOnEvent(Context _context, int strId) {
        setOnEvent(_context, _context.getResources().getString(strId));
    }

    /**
     * Activity堆栈
     */
    public static Stack<Activity> activities = new Stack<>();

    /**
     * 添加Activity到堆栈
     */
    public static void pushStackActivity(Activity activity) {
        // The same instance is never pushed twice; pushing an activity that is already tracked
        // leaves it where it is rather than moving it to the top.
        if (!activities.contains(activity))
            activities.push(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity peekStackActivity() {
        // Returns null on an empty stack instead of letting Stack.peek throw EmptyStackException.
        return activities.size() > 0 ? activities.peek():null;
    }

    /**
     * 从堆栈中移除指定的Activity（传入null时弹出最后一个压入的）
     */
    public static Activity popStackActivity(Activity activity) {
        // Removes the passed Activity wherever it sits and returns it, or null if it is not
        // tracked. A null argument removes the top entry, returning null on an empty stack.
        if (activity != null)
            return activities.remove(activity) ? activity : null;
        return activities.size() > 0 ? activities.pop() :null;
    }

    /**
     * 清除所有Activity
     */
    public static void clearActivity() {
        // Drops every reference without finishing any activity; the field is set when the class
        // loads, so the null check only matters if something assigns null to this public field.
        if(activities != null)
            activities.clear();
    }

    /**
     * 结束所有Activity
     */
    public static void clearFinishActivity() {
        if(activities != null) {
            // Finishes each tracked activity from bottom to top, but the loop itself removes
            // nothing, so the entries stay on the stack until popStackActivity or clearActivity
            // removes them.
            for (int i = 0; i < activities.size(); i++)
                activities.get(i).finish();
        }
    }


    /**
     * 显示引导页
     * @param mContext
     */
    public static void toSplash(Context mContext) {
        // Starts the start screen with no extras; toSettingWelcome opens the same activity with
        // isSetting set to true.
        Intent intent = new Intent(mContext, StartActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * 跳转到首页
     * @param mContext
     */
    public static void toMain(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the task
        // instead of stacking a second copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        // Runs after the launch, so every activity recorded in the stack is asked to finish once
        // the main screen has been requested; an activity that was never pushed is not reached
        // here.
        clearFinishActivity();
    }

    /**
     * 跳转到欢迎引导页
     *
     * @param _context
     */
    public static void toWelcome(Context _context, boolean isSetting) {
        Intent intent = new Intent();
        intent.setClass(_context, AndyViewPagerActivity.class);
        // The isSetting flag goes unchanged to AndyViewPagerActivity; toSettingWelcome sends the
        // same key to StartActivity instead.
        intent.putExtra("isSetting", isSetting);
        _context.startActivity(intent);
    }

    /**
     * 跳转到展览详情页
     *
     * @param mContext
     * @param exhibitId
     */
    public static void toDisplayDetail(Context mContext, int exhibitId, String title) {
        Intent intent = new Intent(mContext, ExhibitionDetailActivity.class);
        intent.putExtra("exhibitId", exhibitId);
        // A non-empty title is wrapped into a sentence, for example "12" becomes "共12件作品"; an
        // empty title sends an empty string, and a null title throws NullPointerException at
        // equals.
        if (!title.equals("")) {
            intent.putExtra("title", "共" + title + "件作品");
        } else {
            intent.putExtra("title", "");
        }
        // The event is recorded before the screen starts, using the to_exhibit_detail string
        // resource as the event name.
        setOnEvent(mContext, R.string.to_exhibit_detail);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到专题展详情页
     *
     * @param mContext
     * @param specialId
     */
    public static void toSpecialExhibit(Context mContext, int specialId, String title) {
        // Unlike toDisplayDetail, the title is passed as given and no analytics event is recorded.
        Intent intent = new Intent(mContext, SpecialExhibitionActivity.class);
        intent.putExtra("specialId", specialId);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到作品详情页
     *
     * @param mContext
     * @param model
     */
    public static void toWorks(Context mContext, ExhibitWorkVoModel model) {
        //存数据
        List<ExhibitWorkVoModel> list = new ArrayList<>();
        // Wraps a single model as a one-item list at position 0 with workCount 1, so the list
        // overload below serves both cases.
        list.add(model);
        WorksActivity.Params mParams = new WorksActivity.Params();
        mParams.position = 0;
        mParams.workCount = 1;
        toWorks(mContext, list, mParams);
    }

    /**
     * 跳转到作品详情页（作品列表）
     *
     * @param mContext
     * @param params
     */
    public static void toWorks(Context mContext, List<ExhibitWorkVoModel> list, WorksActivity.Params params) {
        //存数据
        ArtGoerApplication.getInstance().setObject("workslist", list);
        // The list travels through the application object under "workslist" rather than the
        // intent, and is stored before startActivity so it is in place when the screen opens.
        Intent intent = new Intent(mContext, WorksActivity.class);
        // params goes in as an extra, so WorksActivity.Params must be Serializable or Parcelable
        // for this call to compile.
        intent.putExtra("params", params);
        setOnEvent(mContext, R.string.to_work_detail);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到聊天详情页
     *
     * @param mContext
     * @param userId
     */
    public static void toChat(Context mContext, int userId, String userNmae, String userPic) {
        // Compares against the logged-in user's id from UserInfoModel; trying to chat with
        // yourself shows a message instead of launching.
        if (userId != UserInfoModel.getInstance().getId()) {
            // The cast below requires mContext to be an Activity; any other context throws
            // ClassCastException.
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", userNmae);
            intent.putExtra("userPic", userPic);
            ((Activity) mContext).startActivity(intent);
        } else {
            ArtUtils.showMsg(mContext, "不能和自己聊天");
        }
    }

    /**
     * 跳转到登录页
     *
     * @param mContext
     */
    public static void toLogin(Context mContext) {
        // The static flag (the one openLogin reads) stops a second login screen opening while one is
        // already up; a null context does nothing. The flag is set before launching, and LoginActivity
        // resets it when it closes.
        if (mContext != null && !LoginActivity.isShowing) {
            LoginActivity.isShowing = true;
            // Request code 1100 delivers the login result to the calling activity's
            // onActivityResult; the cast requires an Activity context.
            Intent intent = new Intent(mContext, LoginActivity.class);
            ((Activity) mContext).startActivityForResult(intent, 1100);
        }
    }

    /**
     *
     * @param mContext
     * 在服务层或者非Activity的context调用toLogin(),需要设置flag，否则以下错误
     * Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
     */
    public static void toLoginService(Context mContext) {
            // Unlike toLogin, this skips the isShowing check and does not set the flag, so
            // repeated calls can open several login screens.
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
    }

    /**
     * 跳转到注册页
     *
     * @param mContext
     */
    public static void toRegister(Context mContext) {
        // Shares request code 1100 with the other account screens (login, phone login,
        // registration step, password reset), so the caller's onActivityResult cannot tell them
        // apart by code alone.
        Intent intent = new Intent(mContext, LoginRegisterActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 1100);
    }


    /**
     * 跳转到注册扩展页
     *
     * @param mContext
     */
    public static void toRegisterFinish(Context mContext, int userId, int type, String token,
                                        String userPic, String userName) {
        // Carries the new account's id, type, token, picture and name to the follow-up
        // registration step; none are checked here, so null strings are passed through as they
        // are.
        Intent intent = new Intent(mContext, RegisterNextActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("token", token);
        intent.putExtra("userPic", userPic);
        intent.putExtra("userName", userName);
        ((Activity) mContext).startActivityForResult(intent, 1100);
    }

    /**
     * 跳转到手机登录页
     *
     * @param mContext
     */
    public static void toPhoneLogin(Context mContext) {
        // Uses the same shared request code 1100 as the other account screens.
        Intent intent = new Intent(mContext, LoginPhoneActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 1100);
    }

    /**
     * 跳转到设置-版本信息页
     *
     * @param mContext
     */
    public static void toCurrentVersion(Context mContext) {
        // The Activity cast means only an Activity context works here; unlike toLoginService, no
        // FLAG_ACTIVITY_NEW_TASK is added.
        Intent intent = new Intent(mContext, ArtgoerInfoActivity.class);
        ((Activity) mContext).startActivity(intent);
    }


    /**
     * 跳转到设置-消息推送开关页
     *
     * @param mContext
     */
    public static void toSetSwitch(Context mContext) {
        Intent intent = new Intent(mContext, SetSwitchPushActivity.class);
        ((Activity) mContext).startActivity(intent);
    }

    /**
     * 跳转到设置-修改密码
     *
     * @param mContext
     */
    public static void toResetPassword(Context mContext) {
        Intent intent = new Intent(mContext, ResetPasswordActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 1100);
    }

    /**
     * 跳转到个人主页
     *
     * @param mContext
     * @param otherUserId
     */
    public static void toPersonalHomePage(Context mContext, Integer otherUserId) {
        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
        // otherUserId is an Integer, so Java picks putExtra's Serializable overload and a null id
        // is stored rather than unboxed.
        intent.putExtra("otherUserId", otherUserId);
        // The event is logged before the launch; the result returns under request code 1102,
        // shared with the organization home page and the list screens.
        setOnEvent(mContext, R.string.to_personal_home);
        ((Activity) mContext).startActivityForResult(intent, 1102);
    }

    /**
     * 跳转到机构主页
     *
     * @param mContext
     * @param galleryId
     */
    public static void toOrganizationHomePage(Context mContext, int galleryId) {
        Intent intent = new Intent(mContext, OrganizationHomePageActivity.class);
        // galleryId is a primitive int, unlike otherUserId on the personal page, so it cannot be
        // null.
        intent.putExtra("galleryId", galleryId);
        setOnEvent(mContext, R.string.to_organization_home);
        ((Activity) mContext).startActivityForResult(intent, 1102);
    }

    /**
     * 跳转到设置页
     *
     * @param mContext
     */
    public static void toSetting(Context mContext) {
        // Request code 1101 is used only by this settings launch, so the caller can recognize
        // results coming back from settings.
        Intent intent = new Intent(mContext, SettingActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 1101);
    }

    /**
     * 跳转到设置-关于我们
     *
     * @param mContext
     */
    public static void toSettingAbout(Context mContext) {
        Intent intent = new Intent(mContext, AboutActivity.class);
        ((Activity) mContext).startActivity(intent);
    }

    /**
     * 跳转到设置-意见反馈
     *
     * @param mContext
     */
    public static void toSettingFeedback(Context mContext) {
        Intent intent = new Intent(mContext, FeedbookActivity.class);
        ((Activity) mContext).startActivity(intent);
    }

    /**
     * 从设置跳转到欢迎页
     *
     * @param mContext
     */
    public static void toSettingWelcome(Context mContext) {
        Intent intent = new Intent(mContext, StartActivity.class);
        // Opens StartActivity with isSetting true, while toSplash opens it without the flag and
        // toWelcome sends the flag to AndyViewPagerActivity.
        intent.putExtra("isSetting", true);
        ((Activity) mContext).startActivity(intent);
    }

    /**
     * 跳转到查看作品大图
     *
     * @param mContext
     * @param mBitmap
     * @param picUrls
     * @param bean
     * @param workcount
     */
    public static void toBigImage(Context mContext, Bitmap mBitmap, ArrayList<String> picUrls, BigImageBean bean, int workcount) {
        //存数据
        ArtGoerApplication.getInstance().setObject("maximage", mBitmap);

        // The bitmap goes through the application object under "maximage", not the intent, and is
        // stored before the launch.
        Intent intent = new Intent(mContext, ShowBigImageActivity.class);
        // Only the first URL is sent, with a fixed query suffix appended verbatim, e.g. "a.jpg"
        // becomes "a.jpg?imageView/0/w/1024/q/80"; an empty list throws IndexOutOfBoundsException.
        intent.putExtra("picUrl", picUrls.get(0)+ "?imageView/0/w/1024/q/80");
        intent.putExtra("position", bean.position);
        // The position comes from the bean and the whole bean is also sent as "basebean", so
        // BigImageBean must be Serializable or Parcelable.
        intent.putExtra("basebean", bean);
        intent.putExtra("workcount", workcount);
        // overridePendingTransition must follow startActivity directly to apply the fade-in to
        // this launch; it needs an Activity context, so the cast fails for any other.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.hold); //渐现
    }

    /**
     * 跳转到查看作品大图
     *
     * @param mContext
     * @param mBitmap
     * @param picUrls
     * @param position
     * @param workcount
     */
    public static void toBigImage(Context mContext, Bitmap mBitmap, ArrayList<String> picUrls, int position, int workcount) {
        //存数据
        ArtGoerApplication.getInstance().setObject("maximage", mBitmap);

        // Same as the bean overload, but with an explicit position and no "basebean" extra.
        Intent intent = new Intent(mContext, ShowBigImageActivity.class);
        intent.putExtra("picUrl", picUrls.get(0)+ "?imageView/0/w/1024/q/80");
        intent.putExtra("position", position);
        intent.putExtra("workcount", workcount);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.hold); //渐现
    }

    /**
     * 跳转到查看作品大图
     *
     * @param mContext
     * @param picUrls
     *
     */
    public static void toSingleBigImage(Context mContext,  String picUrls) {
        Intent intent = new Intent(mContext, ShowSingleBigImageActivity.class);
        // Appends the same suffix as toBigImage to the single URL; a null picUrls becomes the text
        // "null" followed by the suffix.
        intent.putExtra("picUrl",picUrls + "?imageView/0/w/1024/q/80");
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.hold); //渐现
    }

    /**
     * 跳转到粉丝列表
     *
     * @param mContext
     * @param otherUserId
     */
    public static void toFans(Context mContext, int otherUserId) {
        Intent intent = new Intent(mContext, FansActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到关注列表
     *
     * @param mContext
     * @param otherUserId
     */
    public static void toAttenttion(Context mContext, int otherUserId) {
        Intent intent = new Intent(mContext, AttentionActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到机构列表页
     *
     * @param mContext
     */
    public static void toOrganisationList(Context mContext) {
        // Request code 1102 here is shared with the talent, artist and attention lists and both
        // home pages.
        Intent intent = new Intent(mContext, OrganisationListActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 1102);
    }

    /**
     * 跳转到 展览列表页
     *
     * @param _context
     */
    public static void toDisplayList(Context _context) {
        // Without extras, TimeCode and CityCode are absent from the intent, not empty.
        Intent intent = new Intent(_context, DisplayListActivity.class);
        _context.startActivity(intent);
    }


    /**
     * 跳转到带参的 展览列表页
     *
     * @param _context
     * @param _TimeCode
     * @param _CityCode
     */
    public static void toDisplayList(Context _context, String _TimeCode,
                                     String _CityCode) {
        Intent intent = new Intent(_context, DisplayListActivity.class);
        // Both codes are passed as given; null values are stored as null extras.
        intent.putExtra("TimeCode", _TimeCode);
        intent.putExtra("CityCode", _CityCode);
        _context.startActivity(intent);
    }

    /**
     * 跳转到达人列表页
     *
     * @param mContext
     */
    public static void toTalentList(Context mContext) {
        Intent intent = new Intent(mContext, TalentListActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 1102);
    }


    /**
     * 跳转到艺术家精彩列表·
     *
     * @param mContext
     */
    public static void toArtistList(Context mContext, int userType) {
        Intent intent = new Intent(mContext, ArtistListActivity.class);
        intent.putExtra("userType", userType);
        ((Activity) mContext).startActivityForResult(intent, 1102);
    }


    /**
     * 跳转到作品粉丝列表
     *
     * @param mContext
     */
    public static void toWorksFans(Context mContext, int exhibitId, int worksId) {
        Intent intent = new Intent(mContext, WorksFansActivity.class);
        intent.putExtra("exhibitId", exhibitId);
        intent.putExtra("worksId", worksId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到机构粉丝列表
     *
     * @param mContext
     */
    public static void toGalleryFans(Context mContext, int galleryId) {
        Intent intent = new Intent(mContext, GalleryFansActivity.class);
        intent.putExtra("galleryId", galleryId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到投诉页面
     *
     * @param mContext
     */
    public static void toReport(Context mContext, int reportUserId, int reportCommentId) {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("reportUserId", reportUserId);
        intent.putExtra("reportCommentId", reportCommentId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到投诉页面
     *
     * @param mContext
     */
    public static void toReport(Context mContext, int reportUserId) {
        // Delegates with -1 as reportCommentId, so ReportActivity always receives that extra.
        toReport(mContext, reportUserId, -1);
    }

    /**
     * 跳转到编辑评论
     */
    public static void toEditComment(Context mContext, EditCommentActivity.Params params, int requestCode) {
        // The caller chooses the request code, unlike most launches here, which fix it to 1100 or
        // 1102; params goes under "ActivityParams".
        Intent Postavt = new Intent(mContext, EditCommentActivity.class);
        Postavt.putExtra("ActivityParams", params);
        ((Activity) mContext).startActivityForResult(Postavt, requestCode);
    }

    /**
     * 跳转到机构简介
     */
    public static void toGalleryDesc(Context mContext, GalleryDescActivity.Params params) {
        // Uses the same "ActivityParams" key as toEditComment but a plain startActivity, so no
        // result comes back.
        Intent Postavt = new Intent(mContext, GalleryDescActivity.class);
        Postavt.putExtra("ActivityParams", params);
        mContext.startActivity(Postavt);
    }

    /**
     * 跳转到机构作品列表页面
     *
     * @param mContext
     */
    public static void toOrganizationWorksPage(Context mContext, int galleryId, int workNum) {
        Intent intent = new Intent(mContext, OrganizationWorkActivity.class);
        intent.putExtra("galleryId", galleryId);
        intent.putExtra("workNum", workNum);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到精彩作品列表页面
     *
     * @param mContext
     */
    public static void toHotWorksPage(Context mContext) {
        Intent intent = new Intent(mContext, HotWorkActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * 跳转到个人评论列表页面
     *
     * @param mContext
     * @param otherUserId
     */
    public static void toPersonalComment(Context mContext, Integer otherUserId) {
        Intent intent = new Intent(mContext, PersonalCommentActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        ((Activity) mContext).startActivityForResult(intent, 1102);

    }

    /**
     * 跳转到个人关注艺术家列表页面
     *
     * @param mContext
     * @param otherUserId
     */
    public static void toAttentionTalent(Context mContext, int otherUserId) {
        Intent intent = new Intent(mContext, AttentionTalentActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        ((Activity) mContext).startActivityForResult(intent, 1102);

    }

    /**
     * 跳转到个人关注机构列表页面
     *
     * @param mContext
     * @param otherUserId
     */
    public static void toAttentionGallery(Context mContext, int otherUserId) {
        Intent intent = new Intent(mContext, AttentionGalleryActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        ((Activity) mContext).startActivityForResult(intent, 1102);

    }

    /**
     * 跳转到作品描述页面
     *
     * @param context
     * @param description
     */
    public static void toWorksDescription(Context context, String description) {
        Intent intent = new Intent(context, WorksDescriptionActivity.class);
        intent.putExtra("description", description);
        context.startActivity(intent);

    }

    /**
     * 作品评论详情页
     */
    public static Intent toWorksCommentDetail(Activity frag, int exhibitId, int commentId, int replyUserId, int workId) {
        // Builds and returns the intent without starting it, so the caller launches it, for
        // example with startActivityForResult and its own request code; its extras match the
        // Context overload below and must be kept in step with it.
        Intent Postavt = new Intent(frag, CommentDetailActivity.class);
        Postavt.putExtra("exhibitId", exhibitId);
        Postavt.putExtra("commentId", commentId);
        Postavt.putExtra("workId", workId);
        // The reply user goes under "reply_userId", with an underscore, unlike the camel-case keys
        // around it.
        Postavt.putExtra("reply_userId", replyUserId);
        Postavt.putExtra("type", "works_comment_detail");
        return Postavt;
    }

    /**
     * 作品评论详情页
     */
    public static void toWorksCommentDetail(Context _context, int exhibitId, int commentId, int replyUserId, int workId) {
        // Same extras as the Activity overload, but launched directly with no result.
        Intent Postavt = new Intent(_context, CommentDetailActivity.class);
        Postavt.putExtra("exhibitId", exhibitId);
        Postavt.putExtra("commentId", commentId);
        Postavt.putExtra("workId", workId);
        Postavt.putExtra("reply_userId", replyUserId);
        Postavt.putExtra("type", "works_comment_detail");
        _context.startActivity(Postavt);
    }


    public static void toSearch(Context _context){
        Intent intent =new Intent(_context,SearchActivity.class);
        _context.startActivity(intent);
    }

    public static void toHuoDong(Context _context, HuoDongActivity.Params _params){
        Intent intent =new Intent(_context,HuoDongActivity.class);
        // Params travel as a single "params" extra, the same key that toWorks and toEnlist use.
        intent.putExtra("params", _params);
        _context.startActivity(intent);
    }

    public static void toEnlist(Context _context,EnlistActivity.Params _params){
        Intent intent =new Intent(_context,EnlistActivity.class);
        intent.putExtra("params", _params);
        _context.startActivity(intent);
    }

    /**
     * 跳转到艺术家认证页
     * @param _context
     */
    public static void toArtistAuth(Context _context){
        Intent intent =new Intent(_context, ArtistAuthActivity.class);
        _context.startActivity(intent);
    }

    /**
     * 跳转到 发布作品
     * @param _context
     */
    public static void toPublishWorks(Context _context){
        Intent intent =new Intent(_context, PublishWorksActivity.class);
        _context.startActivity(intent);
    }

    public static void toShowLocalImage(Context _context,List<Object> itemdata) {
        // 存数据
        ArtGoerApplication.getInstance().setObject("LocalImageList", itemdata);
        // The image list is stored under "LocalImageList" before the launch, and the intent itself
        // carries nothing.
        Intent intent = new Intent(_context, ShowLocalImageActivity.class);
        _context.startActivity(intent);
    }

    /**
     * 跳转到作品标签选择页
     * @param _context
     */
    public static void toWorksLabel(Context _context) {
        // Started with plain startActivity, so no result comes back through onActivityResult; the
        // same holds for toWorksSize.
        Intent intent = new Intent(_context, WorksLabelActivity.class);
        _context.startActivity(intent);
    }
    /**
     * 跳转到作品尺寸选择页
     * @param _context
     */
    public static void toWorksSize(Context _context) {
        Intent intent = new Intent(_context, WorksSizeActivity.class);
        _context.startActivity(intent);
    }

    /**
     * 跳转到画家作品列表页
     * @param _context
     * @param otherUserId
     * @param otherUserName
     */
    public static void toArtistWorks(Context _context, int otherUserId, String otherUserName) {
        Intent intent = new Intent(_context, ArtistWorksActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        intent.putExtra("otherUserName", otherUserName);
        _context.startActivity(intent);
    }
}

/*
 * Fragment-side launchers for comment, organization, profile and list screens: each builds an
 * intent with the fragment's host activity as context and starts it through
 * Fragment.startActivityForResult, so the result is delivered to that fragment's onActivityResult.
 * Every method needs the fragment to be attached, since getActivity() supplies the context.
 */
package com.ixlelor.artgoer.managers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.comment.CommentDetailActivity;
import com.ixlelor.artgoer.ui.activity.EditCommentActivity;
import com.ixlelor.artgoer.ui.activity.EditCommentParams;
import com.ixlelor.artgoer.ui.activity.OrganisationListActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationHomePageActivity;
import com.ixlelor.artgoer.ui.activity.PersonalHomePageActivity;
import com.ixlelor.artgoer.ui.activity.TalentListActivity;

public class ArtFragmentsManager {

    /**
     * Records an analytics event through MobclickAgent, the same helper as in ArtActivitesManager.
     */
    protected static void setOnEvent(Context _context, String eventName) {
        MobclickAgent.onEvent(_context, eventName);
    }
    /**
     * Resolves the event name from a string resource; a null context, as from a detached
     * fragment's getActivity(), throws NullPointerException here.
     */
    protected static void setOnEvent(Context _context, int strId) {
        setOnEvent(_context, _context.getResources().getString(strId));
    }

    /**
     * 跳到评论列表页
     *
     * @param frag
     * @param exhibitId
     */

    public static void toCommentDetail(Fragment frag, int exhibitId) {
        // Opens the comment screen in "exhibit_comment" mode with the fixed request code 4.
        Intent Postavt = new Intent(frag.getActivity(), CommentDetailActivity.class);
        Postavt.putExtra("exhibitId", exhibitId);
        Postavt.putExtra("type", "exhibit_comment");
        frag.startActivityForResult(Postavt, 4);
    }

    public static void toDisplayCommentDetail(Fragment frag, int exhibitId, int commentId, int replyUserId, int requestCode) {
        // Unlike the works variant below, no "type" extra is set; the caller chooses the request
        // code.
        Intent Postavt = new Intent(frag.getActivity(), CommentDetailActivity.class);
        Postavt.putExtra("exhibitId", exhibitId);
        Postavt.putExtra("commentId", commentId);
        Postavt.putExtra("reply_userId", replyUserId);
        frag.startActivityForResult(Postavt, requestCode);
    }

    public static void toWorksCommentDetail(Fragment frag, int exhibitId, int commentId, int replyUserId, int workId, int requestCode) {
        Intent Postavt = new Intent(frag.getActivity(), CommentDetailActivity.class);
        Postavt.putExtra("exhibitId", exhibitId);
        Postavt.putExtra("commentId", commentId);
        Postavt.putExtra("workId", workId);
        Postavt.putExtra("reply_userId", replyUserId);
        Postavt.putExtra("type", "works_comment_detail");
        frag.startActivityForResult(Postavt, requestCode);
    }

    /**
     * 写评论
     *
     * @param frag
     * @param imagePath
     */

    public static void toWriteWorksComment(Fragment frag, int exhibitId, int workId, String imagePath) {
        // Writing a works comment uses the fixed request code 2 and passes the work image path
        // under "WorksImgPath".
        Intent Postavt = new Intent(frag.getActivity(), CommentDetailActivity.class);
        Postavt.putExtra("exhibitId", exhibitId);
        Postavt.putExtra("workId", workId);
        Postavt.putExtra("type", "works_comment");
        Postavt.putExtra("WorksImgPath", imagePath);
        frag.startActivityForResult(Postavt, 2);
    }

    /**
     * 跳转到编辑评论
     */
    public static void toEditComment(Fragment frag, EditCommentParams params, int requestCode) {
        Intent Postavt = new Intent(frag.getActivity(), EditCommentActivity.class);
        Postavt.putExtra("ActivityParams", params);
        frag.startActivityForResult(Postavt, requestCode);
    }

    /**
     * 跳转到机构详情页
     *
     * @param frag
     * @param galleryId
     */
    public static void toOrganizationHomePage(Fragment frag, int galleryId) {
        // The event is logged before the intent is built and started, the reverse of the order in
        // toPersonalHomePage.
        setOnEvent(frag.getActivity(), R.string.to_organization_home);
        Intent intent = new Intent(frag.getActivity(), OrganizationHomePageActivity.class);
        intent.putExtra("galleryId", galleryId);
        frag.startActivityForResult(intent, 1102);
    }

    /**
     * 跳转到机构列表页
     * @param frag
     */
    public static void toOrganisationList(Fragment frag) {
        Intent intent = new Intent(frag.getActivity(), OrganisationListActivity.class);
        frag.startActivityForResult(intent, 1102);
    }

    /**
     * 跳转到个人主页
     *
     * @param frag
     * @param otherUserId
     */
    public static void toPersonalHomePage(Fragment frag, Integer otherUserId) {
        Intent intent = new Intent(frag.getActivity(), PersonalHomePageActivity.class);
        // The Integer id goes in through the Serializable overload, so null is kept rather than
        // unboxed.
        intent.putExtra("otherUserId", otherUserId);
        setOnEvent(frag.getActivity(), R.string.to_personal_home);
        frag.startActivityForResult(intent, 1102);
    }

    /**
     * 跳转到达人列表页
     * @param frag
     */
    public static void toTalentList(Fragment frag) {
        Intent intent = new Intent(frag.getActivity(), TalentListActivity.class);
        frag.startActivityForResult(intent, 1102);
    }
}

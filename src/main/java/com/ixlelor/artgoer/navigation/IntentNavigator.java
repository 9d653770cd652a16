/*
 * Static helpers that start activities from a fragment with startActivityForResult, so results
 * return to that fragment's onActivityResult. Each call builds its Intent from
 * fragment.getActivity(), so the fragment must be attached. The comment screens all use
 * CommentDetailActivity and are told apart by the extras they carry.
 */
package com.ixlelor.artgoer.navigation;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.comment.CommentDetailActivity;
import com.ixlelor.artgoer.business.me.ArtgoerUserActivity;
import com.ixlelor.artgoer.ui.activity.EditCommentActivity;
import com.ixlelor.artgoer.ui.activity.EditCommentParams;
import com.ixlelor.artgoer.ui.activity.OrganisationListActivity;
import com.ixlelor.artgoer.ui.activity.OrganizationHomeOldActivity;
import com.ixlelor.artgoer.ui.activity.TalentListActivity;

public class IntentNavigator {

    /**
     * 展馆列表
     */
    public static void openOrganisationList(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(),OrganisationListActivity.class);
        // 1102 is shared by the organisation list, user profile, talent list and organisation
        // home, so the request code alone can't tell which one returned.
        fragment.startActivityForResult(intent,1102);
    }

    /**
     * 展览评论
     */
    public static void openCommentDetail(Fragment fragment,int exhibitId) {
        Intent intent = new Intent(fragment.getActivity(),CommentDetailActivity.class);
        intent.putExtra("exhibitId",exhibitId);
        // The "type" extra picks the comment mode: exhibit_comment here, works_comment_detail and
        // works_comment below. openCommentReply sends no type.
        intent.putExtra("type","exhibit_comment");
        fragment.startActivityForResult(intent,4);
    }

    public static void openCommentReply(Fragment fragment,int exhibitId,int commentId,int replyUserId,int requestCode) {
        Intent it = new Intent(fragment.getActivity(),CommentDetailActivity.class);
        it.putExtra("exhibitId",exhibitId);
        it.putExtra("commentId",commentId);
        it.putExtra("reply_userId",replyUserId);
        // The caller chooses the request code here, unlike the fixed codes 4 and 2 used by the
        // exhibit and works comment screens.
        fragment.startActivityForResult(it,requestCode);
    }

    public static void openWorkCommentDetail(Fragment fragment,int exhibitId,int commentId,int replyUserId,int workId,int requestCode) {
        Intent it = new Intent(fragment.getActivity(),CommentDetailActivity.class);
        it.putExtra("exhibitId",exhibitId);
        it.putExtra("commentId",commentId);
        it.putExtra("workId",workId);
        it.putExtra("reply_userId",replyUserId);
        it.putExtra("type", "works_comment_detail");
        fragment.startActivityForResult(it, requestCode);
    }


//    打开作品评论页面
    /**
     * @param exhibitId 展览id
     * @param workId 作品id
     */
    public static void openWorkComment(Fragment fragment,int exhibitId,int workId,String imgPath) {
        Intent intent = new Intent(fragment.getActivity(), CommentDetailActivity.class);
        intent.putExtra("exhibitId", exhibitId);
        intent.putExtra("workId", workId);
        intent.putExtra("type", "works_comment");
        intent.putExtra("WorksImgPath",imgPath);
        fragment.startActivityForResult(intent, 2);
        // Must follow the start call, so the new screen slides in from the bottom while the
        // current one holds still.
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.hold);
    }

    public static void openEditComment(Fragment fragment,EditCommentParams params,int requestCode) {
        Intent it = new Intent(fragment.getActivity(), EditCommentActivity.class);
        // EditCommentParams travels as a single extra under the key ActivityParams, so the
        // receiving screen must read that key.
        it.putExtra("ActivityParams", params);
        fragment.startActivityForResult(it, requestCode);
    }

    /**
     * 打开用户详情页
     */
    public static void openUserProfile(Fragment fragment,Integer otherUserId){
        Intent intent = new Intent(fragment.getActivity(),ArtgoerUserActivity.class);
        // A boxed Integer goes through putExtra's Serializable overload, so a null id is stored as
        // null rather than failing on unboxing.
        intent.putExtra("otherUserId", otherUserId);
        fragment.startActivityForResult(intent,1102);
    }

    public static void openTalentList(Fragment fragment){
        Intent intent = new Intent(fragment.getActivity(),TalentListActivity.class);
        fragment.startActivityForResult(intent,1102);
    }

    /**
     * 展馆主页
     */
    public static void openOrganizationHome(Fragment fragment,int galleryId){
        Intent intent = new Intent(fragment.getActivity(),OrganizationHomeOldActivity.class);
        intent.putExtra("galleryId", galleryId);
        fragment.startActivityForResult(intent,1102);
    }

}

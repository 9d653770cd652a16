/*
 * Builds loopj RequestParams objects that carry both the request fields and the endpoint URL for
 * the app's REST calls. The constructor seeds a token field from the UserInfoModel singleton. If
 * there is no logged-in token, it wipes the stored user and puts a fixed default token instead.
 * Each getter lazily builds the shared url builder from BASE_URL plus an endpoint path, usually
 * embedding the current user id, then puts any endpoint-specific fields and returns the string.
 * Because url is built only once, the first getter called on an instance decides the path. Later
 * getters return that same path while still adding their own fields, so each request needs a fresh
 * instance.
 */
package com.ixlelor.artgoer.core.net;

import com.loopj.android.http.RequestParams;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;

/**
 * Marked Serializable so a prepared instance can be stored or handed over with both its fields and
 * its url builder.
 */
public class ArtRequestParams extends RequestParams implements Serializable {
    /**
     * Pinned so serialized instances keep matching this class as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Root that every endpoint path is appended to, resolved once when the class loads. Paths
     * below are appended without a leading slash, so it is expected to end with one, e.g. BASE_URL
     * + "login".
     */
    private static final String BASE_URL = ServerAddress.of("http://203.0.113.10:8084/artgoer/api/v1/");
    /**
     * Null until the first URL getter runs, then reused by every later getter on this instance,
     * whichever one is called. For example, calling getLoginUrl() and then getTrends() returns the
     * login path both times.
     */
    private StringBuilder url;

    public ArtRequestParams() {
        UserInfoModel.getInstance();
        // Both checks must pass: a non-null token is still not sent unless the model also reports
        // a login.
        if (UserInfoModel.getInstance().getToken() != null && UserInfoModel.getInstance().isLogin()) {
            put("token", UserInfoModel.getInstance().getToken());
        } else {
            // The stored user is cleared and synced before the default token is put, so other
            // readers of the singleton see the logged-out state. URL getters called later read the
            // user id from this cleared model.
            UserInfoModel.getInstance().clear();
            UserInfoModel.getInstance().sync();
            setDefaultToken();
        }
    }

    /**
     * Clamps the value to a 1-based page: 0 or -3 becomes 1, while 4 stays 4. The returned value
     * is the one actually put, so callers can keep it as the page the server was asked for. A
     * second call replaces the earlier pageIndex, because put stores one value per key.
     */
    public int setPageIndex(int pageIndex) {
        if (pageIndex <= 0) {
            pageIndex = 1;
        }
        put("pageIndex", pageIndex);
        return pageIndex;
    }

    /**
     * Replaces whatever token the constructor put, since put keeps one value per key. The public
     * user/0 endpoints call it, so they always send this fixed token whether or not someone is
     * logged in.
     */
    private void setDefaultToken() {
        put("token", "DEFAULT_TOKEN_PLACEHOLDER");
    }

    @SuppressWarnings("unused")
    private void clearToken() {
        remove("token");
    }

    /**
     * Example: with user id 42 and exhibitId 7 the result is BASE_URL + "user/42/exhibit/7". It
     * adds no fields beyond the constructor's token.
     */
    public String getExhibitDetailUrl(int exhibitId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId);
        }
        return url.toString();
    }

    /**
     * The path carries the current user id but takes no other id, so user 42 gives BASE_URL +
     * "user/42/exhibits". Paging, if wanted, comes from a separate setPageIndex call.
     */
    public String getExhibitHomeUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibits");
        }
        return url.toString();
    }

    /**
     * This listing is requested as user 0 rather than the current user, with both sort values as
     * fields and the default token forced, so the request does not depend on login. The argument
     * order is (timeSort, citySort), the reverse of getHomeList(citySort, timeSort).
     */
    public String getDisplayUrl(String timeSort, String citySort) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/0/exhibits_new_union");
        }
        put("citySort", citySort);
        put("timeSort", timeSort);
        setDefaultToken();
        return url.toString();
    }

    /**
     * Same user-0 pattern as getDisplayUrl, but with a single sortType field on the exhibits_new
     * path.
     */
    public String getExhibitUrl(String sortType) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/0/exhibits_new");
        }
        put("sortType", sortType);
        setDefaultToken();
        return url.toString();
    }

    /**
     * Topic exhibits: specialId 3 with user 42 gives BASE_URL + "user/42/topic/3/exhibits".
     */
    public String getSpecialExhibitUrl(int specialId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/topic/").append(specialId).append("/exhibits");
        }
        return url.toString();
    }

    /**
     * The marketing topic list is always fetched as user 0 with the default token, whatever the
     * login state.
     */
    public String getSpecialUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/0/topicsmarketing");
        }
        setDefaultToken();
        return url.toString();
    }

    /**
     * Sends the current user id twice: once in the path and once as the userId field. Both are
     * read from the singleton at call time, except that the path keeps the id from the first call
     * if url was already built.
     */
    public String getEnlistUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/marketing/enterfornew");
        }
        put("userId", UserInfoModel.getInstance().getId());
        return url.toString();
    }


    /**
     * Watch and unwatch differ only in the last path segment. galleryId 9 with user 42 gives
     * ".../user/42/gallery/9/watch" here and ".../unWatch" below, with the case as written.
     */
    public String getWatchGallery(int galleryId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/watch");
        }
        return url.toString();
    }

    public String getUnWatchGallery(int galleryId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/unWatch");
        }
        return url.toString();
    }

    /**
     * Lists the comments of one exhibit, for example ".../exhibit/7/comments". For a single
     * comment, use getExhibitCommentDetailUrl.
     */
    public String getExhibitCommentUrl(int exhibitId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/comments");
        }
        return url.toString();
    }

    /**
     * Appends the comment id directly after the exhibit, e.g. exhibitId 7 and commentId 30 give
     * ".../exhibit/7/comment/30".
     */
    public String getExhibitCommentDetailUrl(int exhibitId, int commentId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/comment/").append(commentId);
        }
        return url.toString();
    }

    /**
     * This and the following reset, register, login and third-party login paths sit directly under
     * BASE_URL with no user segment, so they never read the stored user id. The token field is
     * whatever the constructor chose.
     */
    public String getPhoneCodeUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("sendSms");
        }
        return url.toString();
    }

    public String getResetUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("resetPwd");
        }
        return url.toString();
    }

    public String getRegisetUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("regist");
        }
        return url.toString();
    }

    public String getLoginUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("login");
        }
        return url.toString();
    }

    public String getThreadLoginUrl() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("thirtyLogin");
        }
        return url.toString();
    }

    /**
     * Takes the user id as an argument instead of reading the singleton, so the path follows the
     * caller: userId 15 gives BASE_URL + "user/15/perfectInfo".
     */
    public String getRegisterFinishUrl(int userId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(userId).append("/perfectInfo");
        }
        return url.toString();
    }

    /**
     * Add-reply and delete-reply share the comment path and differ only in the last segment.
     * Neither puts any field of its own.
     */
    public String getAddReplyUrl(int exhibitId, int commentId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/comment/").append(commentId).append("/addReply");
        }
        return url.toString();
    }

    public String getDelReplyUrl(int exhibitId, int commentId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/comment/").append(commentId).append("/delReply");
        }
        return url.toString();
    }

    /**
     * Uses the same path as getAddCommentOfDisplay but puts no commentText field.
     */
    public String getAddCommentUrl(int exhibitId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/addComment");
        }
        return url.toString();
    }

    /**
     * Older work detail path, which needs the exhibit id: exhibit 7, work 11 gives
     * ".../exhibit/7/work/11".
     */
    public String getWorksDetailUrl_old(int exhibitId, int workId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId);
        }
        return url.toString();
    }

    /**
     * The exhibit_second path needs no exhibit id. It also sends userId and workId as fields, so
     * workId 11 with user 42 gives ".../user/42/exhibit_second/work/11" plus workId=11 and
     * userId=42.
     */
    public String getWorksDetailUrl(int workId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit_second/work/").append(workId);
        }
        put("userId", UserInfoModel.getInstance().getId());
        put("workId", workId);
        return url.toString();
    }

    /**
     * Work comments are nested under both ids, e.g. ".../exhibit/7/work/11/comments".
     */
    public String getWorksCommentUrl(int exhibitId, int workId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comments");
        }
        return url.toString();
    }

    //点赞
    public String getDisplayPraise(int exhibitId, int commentId) {
        // Praise and cancel-praise for an exhibit comment share the path up to the last segment.
        // For example, exhibit 7 and comment 30 give ".../exhibit/7/comment/30/praise".
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/comment/").append(commentId).append("/praise");
        }
        return url.toString();
    }

    //取消点赞
    public String getDisplayCancelPraise(int exhibitId, int commentId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/comment/").append(commentId).append("/cancelPraise");
        }
        return url.toString();
    }

    //点赞
    public String getWorksPraise(int exhibitId, int workId) {
        // Same praise pattern, applied to a work instead of a comment:
        // ".../exhibit/7/work/11/praise".
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/praise");
        }
        return url.toString();
    }

    //取消点赞
    public String getWorksCancelPraise(int exhibitId, int workId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/cancelPraise");
        }
        return url.toString();
    }

    //作品评论点赞
    public String getWorksCommentPraise(int exhibitId, int workId, int commentId) {
        // Three ids nest in order exhibit, work, comment, e.g. (7, 11, 30) gives
        // ".../exhibit/7/work/11/comment/30/praise".
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comment/").append(commentId).append("/praise");
        }
        return url.toString();
    }

    //作品评论取消点赞
    public String getWorksCommentCancelPraise(int exhibitId, int workId, int commentId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comment/").append(commentId).append("/cancelPraise");
        }
        return url.toString();
    }

    //展览添加评论
    public String getAddCommentOfDisplay(int exhibitId, String commentText) {
        // Same path as getAddCommentUrl, plus the text as the commentText field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/addComment");
        }
        put("commentText", commentText);
        return url.toString();
    }

    //作品添加评论
    public String getAddCommentOfWorks(int exhibitId, int workId, String commentText) {
        // The text goes in the commentText field, while the work and exhibit ids go in the path.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/addComment");
        }
        put("commentText", commentText);
        return url.toString();
    }

    /**
     * The path names the current user and otherUserId names the profile asked for; both are sent
     * as given.
     */
    public String getUserInfo(Integer otherUserId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/baseInfo");
        }
        put("otherUserId", otherUserId);
        return url.toString();
    }

    /**
     * Same request shape as getUserInfo, against the new_likes endpoint. getUserLikeInfo_old
     * differs only in using the likes segment.
     */
    public String getUserLikeInfo(Integer otherUserId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/new_likes");
        }
        put("otherUserId", otherUserId);
        return url.toString();
    }

    public String getUserLikeInfo_old(Integer otherUserId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/likes");
        }
        put("otherUserId", otherUserId);
        return url.toString();
    }

    //检查版本更新
    public String getCheckVersionInfo() {
        // The version check is keyed by the current user id in the path and sends no version field
        // here.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/checkVersion");
        }
        return url.toString();
    }

    //作品的评论回复
    public String getAddWorksCommentOfReply(int exhibitId, int workId, int commentId) {
        // Like getAddReplyUrl, but one level deeper, under a work: (7, 11, 30) gives
        // ".../exhibit/7/work/11/comment/30/addReply".
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comment/").append(commentId).append("/addReply");
        }
        return url.toString();
    }

    //关注某人
    public String getWatchUse(int watchUserId) {
        // The user to follow travels as the watchUserId field, not in the path. The unwatch
        // endpoint below uses the same field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/watch");
        }
        put("watchUserId", watchUserId);
        return url.toString();
    }

    //取消关注某人
    public String getUnwatchUse(int watchUserId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/unWatch");
        }
        put("watchUserId", watchUserId);
        return url.toString();
    }

    //查询画廊
    public String getGalleryInfo(int galleryId) {
        // This and the next two gallery getters share the ".../gallery/{galleryId}/" prefix and
        // differ only in the final segment.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/baseInfo");
        }
        return url.toString();
    }

    //获取画廊关联的展览
    public String getGalleryExhibitsInfo(int galleryId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/exhibits");
        }
        return url.toString();
    }

    //获取画廊关联的作品
    public String getGalleryWorkInfo(int galleryId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/works");
        }
        return url.toString();
    }

    //查询发现页作品
    public String getHotWorkInfo() {
        // The discovery lists below are keyed only by the current user id. Paging and filters, if
        // any, come from separate put calls.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/discovery/discoveryAllHotWorksList");
        }
        return url.toString();
    }

    //查看用户动态
    public String getTrends() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/trends");
        }
        return url.toString();
    }

    //意见反馈
    public String getSubmitFeedback() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/submitFeedback");
        }
        return url.toString();
    }

    //推荐的画廊列表
    public String getGalleries() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/recommend/galleries");
        }
        return url.toString();
    }

    //推荐的人才列表
    public String getTalents() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/recommend/talents");
        }
        return url.toString();
    }

    //更多艺术家
    public String getAllArtist() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/discovery/discoveryAllArtist");
        }
        return url.toString();
    }

    //更多收藏家
    public String getAllCollector() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/discovery/discoveryAllCollectorList");
        }
        return url.toString();
    }

    //更多策展人
    public String getAllCurator() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/discovery/discoveryAllCuratorList");
        }
        return url.toString();
    }

    /**
     * Maps userType 2 to the artist list, 5 to the collector list and 4 to the curator list. Any
     * other value, including 0 or a negative number, gets the recommended talents list. Each
     * branch goes through a url-building getter, so on an instance whose url is already set it
     * returns that earlier path.
     */
    public String getAllUser(int userType) {
        if (userType == 2) {
            return getAllArtist();
        }
        if (userType == 5) {
            return getAllCollector();
        }
        if (userType == 4) {
            return getAllCurator();
        }
        //其他类型返回推荐人才
        return getTalents();
    }

    //用户的粉丝列表
    public String getFans(int otherUserId) {
        // The fans, watched galleries, watched users and personal comments getters all name the
        // viewer in the path and the subject in the otherUserId field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/fans");
        }
        put("otherUserId", otherUserId);
        return url.toString();
    }

    //用户关注的画廊列表
    public String getWatchGalleries(int otherUserId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/watchGalleries");
        }
        put("otherUserId", otherUserId);
        return url.toString();
    }

    //用户关注的用户列表
    public String getWatchUsers(int otherUserId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/watchUsers");
        }
        put("otherUserId", otherUserId);
        return url.toString();
    }

    //用户的评论列表
    public String getPersonalComments(int otherUserId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/comments");
        }
        put("otherUserId", otherUserId);
        return url.toString();
    }

/*
画廊粉丝
*/

    public String getGalleryFans(int galleryId) {
        // Gallery fans are addressed by galleryId in the path, with no otherUserId field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/");
            url.append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/fans");
        }
        return url.toString();
    }

    /**
     * Builds the whole path in one chain: (7, 11, 30) gives ".../exhibit/7/work/11/comment/30".
     */
    public String getWorksCommentDetail(int exhibitId, int workId, int commentId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comment/").append(commentId);
        }
        return url.toString();
    }


    /**
     * 删除回复
     */
    public String getWorksDelReplyUrl(int exhibitId, int commentId, int workId, Integer replyId) {
        // The parameters arrive as (exhibitId, commentId, workId), but the path places workId
        // before commentId. So (7, 30, 11, 5) gives ".../exhibit/7/work/11/comment/30/delReply"
        // with replyId=5, the same request getDelReply(7, 11, 30, 5) produces.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comment/").append(commentId).append("/delReply");
        }
        put("replyId", replyId);
        return url.toString();
    }

    /**
     * 作品点赞用户
     */
    public String getPraiseUsers(int exhibitId, int workId) {
        // Lists the users who praised a work: ".../exhibit/7/work/11/praiseUsers".
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/praiseUsers");
        }
        return url.toString();
    }

    /**
     * 举报评论
     */
    public String getReportCommentUrl(int reportUserId, int reportType, String reportReason, int reportCommentId) {
        // Sends the reported user, comment, reason and type as four fields. The path carries only
        // the current user id.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/reportComment");
        }
        put("reportUserId", reportUserId);
        put("reportCommentId", reportCommentId);
        put("reportReason", reportReason);
        put("reportType", reportType);
        return url.toString();
    }

    /**
     * 举报用户
     */
    public String getReportUserUrl(int reportUserId, int reportType, String reportReason) {
        // Like the comment report, but with no reportCommentId field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/reportUser");
        }
        put("reportUserId", reportUserId);
        put("reportReason", reportReason);
        put("reportType", reportType);
        return url.toString();
    }

    public String getReportUrl(int reportUserId, int reportType, String reportReason, int reportCommentId) {
        // A reportCommentId of -1 marks a user report. (5, 1, "r", -1) goes to reportUser and
        // sends no comment id, while any other id, including 0, goes to reportComment.
        if (reportCommentId == -1) {
            return getReportUserUrl(reportUserId, reportType, reportReason);
        }
        return getReportCommentUrl(reportUserId, reportType, reportReason, reportCommentId);
    }

    /**
     * 删除评论
     */
    public String getDelComment(int exhibitId, int workId, int commentId) {
        // The path stops at the work, and the comment to delete travels as the commentId field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/delComment");
        }
        put("commentId", commentId);
        return url.toString();
    }

    /**
     * 删除回复
     */
    public String getDelReply(int exhibitId, int workId, int commentId, int replyId) {
        // Unlike getDelComment, the comment id stays in the path and only replyId is a field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comment/").append(commentId).append("/delReply");
        }
        put("replyId", replyId);
        return url.toString();
    }

    //编辑回复
    public String getEditReply(int exhibitId, int workId, int commentId, int replyId, String replyText) {
        // Path segment edtReply is used exactly as written. The new text is sent as replyText.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comment/").append(commentId).append("/edtReply");
        }
        put("replyId", replyId);
        put("replyText", replyText);
        return url.toString();
    }


    //编辑评论
    public String getEditComment(int exhibitId, int workId, int commentId, String commentText) {
        // The comment id and new text are sent as fields, and the path stops at the work with the
        // edtComment segment.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/edtComment");
        }
        put("commentId", commentId);
        put("commentText", commentText);
        return url.toString();
    }

    public String getEditCommentOrReply(int editType, int exhibitId, int workId, int commentId, int replyId, String txt) {
        // editType 0 edits the comment, and replyId is then ignored. Any other value edits the
        // reply with replyId, with the same txt sent as replyText instead of commentText.
        if (editType == 0) {
            return getEditComment(exhibitId, workId, commentId, txt);
        }
        return getEditReply(exhibitId, workId, commentId, replyId, txt);
    }

    /**
     * 展览城市列表
     */
    public String getCities() {
        // The city list is public, requested as user 0 with the default token.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/0/exhibits_new/cities");
        }
        setDefaultToken();
        return url.toString();
    }

    /**
     * 热门评论
     */
    public String getHotComments() {
        // Hot comments and hot works take no ids beyond the current user in the path.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/hot/comments");
        }
        return url.toString();
    }

    /**
     * 热门作品
     */
    public String getHotWorks() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/hot/exhibitWorker");
        }
        return url.toString();
    }

    /**
     * 关注状态
     */
    public String getWatchStatus(String uids) {
        // The uids string is passed through unchanged as one field.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/watchStatus");
        }
        put("uids", uids);
        return url.toString();
    }

    //搜索画廊
    public String getGallerySearch(String key) {
        // The search term travels as the key field. The talent search below uses the same field
        // name.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/search");
        }
        put("key", key);
        return url.toString();
    }

    //搜索人才
    public String getTalentsSearch(String key) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/talents/search");
        }
        put("key", key);
        return url.toString();
    }

    //申请艺术家认证
    public String getVerifyArtist(String name, String mobileNo, String email) {
        // Sends the applicant's id, name, phone and email as fields. The id is read from the
        // singleton, like the path.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/verifyArtist");
        }
        put("userId", UserInfoModel.getInstance().getId());
        put("userName", name);
        put("mobileNo", mobileNo);
        put("email", email);
        return url.toString();
    }

    //获取艺术家认证状态
    public String getVerifyStatus() {
        // Both the path and the userId field use the current user id.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/findArtistVerifyStatus");
        }
        put("userId", UserInfoModel.getInstance().getId());
        return url.toString();
    }

    //上传图片
    public String updateImage(File image) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/uploadImg");
        }
        // If the file cannot be found, put throws and the trace is printed. The URL is still
        // returned, with no imgFile field added.
        try {
            put("imgFile", image);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url.toString();
    }

    //上传作品信息
    public String getWorksInfo(String worksPic) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/worksInfo");
        }
        // worksPic is sent as a string, next to the current user's id.
        put("userId", UserInfoModel.getInstance().getId());
        put("worksPic", worksPic);
        return url.toString();
    }

    //获取类别
    public String getWorksLabel() {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/worksLabelDatabase");
        }
        return url.toString();
    }


    //获取艺术家作品
    public String getArtistWorks(int userId) {
        // The path uses the current user while the userId field names whose works are listed, so
        // the two can differ.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/listArtistWorks");
        }
        put("userId", userId);
        return url.toString();
    }

    //删除艺术家作品
    public String delArtistWorks(int userId, String worksId) {
        // worksId is a String here, while other ids in this class are int.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/deleteArtistWorksByWorksId");
        }
        put("userId", userId);
        put("worksId", worksId);
        return url.toString();
    }

    /**
     * 展览首页列表
     */
    public String getHomeList() {
        // The home list is public, requested as user 0 with the default token.
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/0/home/listHome");
        }
        setDefaultToken();
        return url.toString();
    }

    /**
     * Same union listing as getDisplayUrl on a home path. Here the arguments come in (citySort,
     * timeSort) order.
     */
    public String getHomeList(String citySort, String timeSort) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/0/exhibits_home_new_union");
        }
        put("citySort", citySort);
        put("timeSort", timeSort);
        setDefaultToken();
        return url.toString();
    }

    /**
     * 发现首页接口列表
     */
    public String getDiscoverUrl() {
        // Discovery home, requested as user 0 with the default token regardless of login.
        if (url == null) {
            url = new StringBuilder(BASE_URL);

            url.append("user/0/discovery/discoveryHome");
        }
        setDefaultToken();
        return url.toString();
    }

    public String getMarketingActivityUrl(int topicId) {
        if (url == null) {
            url = new StringBuilder(BASE_URL);
            url.append("user/0/topic/marketingActivity");
        }
        // The default token and topicId go under different keys, so the order of these two puts
        // does not change the request.
        setDefaultToken();
        put("topicId", topicId);
        return url.toString();
    }
}

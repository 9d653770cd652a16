/*
 * Builds the request address and form fields for each call to the app's HTTP API, on top of the
 * networking library's RequestParams. The constructor always puts a token field first: the
 * logged-in user's token, or a fixed default. Each endpoint getter then does two things. On its
 * first call it fills urlBuilder with a base address plus a path, which usually holds user/ and
 * the current UserInfoModel id. It then puts that endpoint's fields into this same object. Because
 * urlBuilder is only filled while null, create one instance per request, call one endpoint getter,
 * and send the returned string together with the fields it has gathered.
 */
package com.ixlelor.artgoer.core.net;

import com.loopj.android.http.RequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.PayParmData;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.Md5Helper;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.lib.util.codec.FileEncoder;

import java.io.File;
import java.io.Serializable;

public class ApiRequestParams extends RequestParams implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Root for every endpoint except global search. getInsertWorksInfoUrl derives a variant of it
	 * by swapping its /v1/ segment and does not change this constant.
	 */
	private static final String BASE_URL = ServerAddress.of("http://api.service.example:8084/app/api/v1/");

	/**
	 * Root used only by getGlobalSearchUrl; no other getter reads it.
	 */
	private static final String SEARCH_URL = ServerAddress.of("http://search.service.example/");

	/**
	 * Starts as null. The first endpoint getter called on this instance fills it, and every getter
	 * checks for null before appending. So whichever getter runs first fixes the path for the
	 * object's lifetime. Later getters return that same text, but they still add their own fields
	 * to the shared parameter map.
	 */
	private StringBuilder urlBuilder;
	/**
	 * The user's token is sent only when UserInfoModel has a non-null token and also reports
	 * isLogin. A token that is present while isLogin is false takes the else branch. In that
	 * branch the shared model gets clear() and then sync() before the default token is put. So
	 * just constructing params while logged out changes the shared user model.
	 */
	public ApiRequestParams(){
		UserInfoModel userInfo =  UserInfoModel.getInstance();
		if (userInfo.getToken() != null && userInfo.isLogin()){
			this.put("token", userInfo.getToken());
		}else{
			userInfo.clear();
			userInfo.sync();
			putDefaultToken();
		}
	}
	
	/**
	 * 未登录时使用的默认token
	 */
	private void putDefaultToken(){
		// RequestParams.put replaces the value already stored under the same key. The user/0
		// getters call this after construction so they send the default token even when a
		// logged-in token was set.
		this.put("token", "YOUR_DEFAULT_TOKEN");
	}

	/**
	 * The user id is read from UserInfoModel at the moment of the first getter call, not at
	 * construction. For id 42 the path ends in user/42/v3/discoveryGalleries.
	 */
	public String getDiscoveryGalleriesUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v3/discoveryGalleries");
		}
		return urlBuilder.toString();
	}

	/**
	 * 取消订单接口
	 * @param orderId  订单id
	 * @return
	 */
	public String getOrderCancelUrl(int orderId){
		// The path is built only while urlBuilder is null, but orderId is put on every call.
		// Calling this twice on one instance keeps the first path and overwrites orderId with the
		// latest value.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/order/cancel");
		}
		this.put("orderId", orderId);
		return urlBuilder.toString();
	}

	/**
	 * Sends no fields beyond the constructor's token. The only per-user value is the id in the
	 * path.
	 */
	public String getSysMessageListUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/listUserMessage");
		}
		return urlBuilder.toString();
	}

	/**
	 * orderId travels as a form field, not in the path. getOrderCancelUrl and
	 * getRemindLogisticsUrl use the same field, each with its own goods path.
	 */
	public String getReceiveGoodUrl(int orderId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/logistics/receiveGood");
		}
		this.put("orderId", orderId);
		return urlBuilder.toString();
	}

	/**
	 * Takes no input. Two instances created for the same user id return identical strings.
	 */
	public String getCheckUserMessageStatusUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/checkUserMessageStatus");
		}
		return urlBuilder.toString();
	}

	/**
	 * Same shape as getReceiveGoodUrl: a fixed goods/order path plus one orderId field, sent as
	 * its decimal text.
	 */
	public String getRemindLogisticsUrl(int orderId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/order/remindLogistics");
		}
		this.put("orderId", orderId);
		return urlBuilder.toString();
	}

	/**
	 * Adds no fields; all variation is the user id in the path.
	 */
	public String getExhibitsWorksUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v3/disExhibitsWorks");
		}
		return urlBuilder.toString();
	}

	/**
	 * 设置默认地址接口
	 * @param addressId  地址id
	 * @return
	 */
	public String getSetDefaultAddressUrl(int addressId){
		// addressId is a form field. getDeleteAddressUrl sends the same key, so only the path
		// distinguishes setting a default from deleting.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/address/setDefault");
		}
		this.put("addressId", addressId);
		return urlBuilder.toString();
	}

	/**
	 * 获取当前用户没有读的通知消息数量
	 * @return
	 */
	public String getUnreadMessagesPushNumUrl() {
		// Parameterless; the answer depends only on the user id in the path and the token.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/noReadMessagesPushNumFour");
		}
		return urlBuilder.toString();
	}

	/**
	 * sortType is forwarded without range checks. getShowExhibitWorksUrl sends the same key to a
	 * different path.
	 */
	public String getArtistListUrl(int sortType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/v4/artistList");
		}
		this.put("sortType", sortType);
		return urlBuilder.toString();
	}

	/**
	 * Returns the user-scoped listStartUpSecond path and adds no fields.
	 */
	public String getStartUpList(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/home/listStartUpSecond");
		}
		return urlBuilder.toString();
	}

	/**
	 * topicId is sent as a field here. getTopicExhibitsUrl instead embeds a topic id in the path
	 * itself.
	 */
	public String getTopicDetailUrl(int topicId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/topic/topicDetailInfo");
		}
		this.put("topicId", topicId);
		return urlBuilder.toString();
	}

	/**
	 * No fields; only the path varies with the user id.
	 */
	public String getSearchTagUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v3/search/findSearchTag");
		}
		return urlBuilder.toString();
	}

	/**
	 * otherUserId names the profile being looked at, while the path keeps the current user's id.
	 * The two may differ, and both are sent.
	 */
	public String getArtsJoinExhibitsUrl(int otherUserId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/artsJoinExhibits");
		}
		put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * 获取个人积分
	 */
	public String getMyScoreUrl() {
		// No fields are added; the score is tied to the user id in the path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/score/myScore");
		}
		return urlBuilder.toString();
	}

	/**
	 * 艺术家主页信息
	 * @param artistId  艺术家id
	 * @return
	 */
	public String getArtistInfoUrl(int artistId){
		// artistId is a form field. The five artistHome getters (artistInfo, introduce, work,
		// status, exhibit) share this shape and differ only in the final path segment.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/artistHome/artistInfo");
		}
		this.put("artistId", artistId);
		return urlBuilder.toString();
	}

	/**
	 * Path only, no fields.
	 */
	public String getColumnListUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v4/column/columnList");
		}
		return urlBuilder.toString();
	}

	/**
	 * One of the artistHome group; the path ends in introduce, and artistId is sent as a field.
	 */
	public String getArtistIntroduceUrl(int artistId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/artistHome/introduce");
		}
		this.put("artistId", artistId);
		return urlBuilder.toString();
	}

	/**
	 * Path only, no fields.
	 */
	public String getTopicGroupsUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/discovery/v3/topicGroups");
		}
		return urlBuilder.toString();
	}

	/**
	 * 新通知接口
	 */
	public String getMessagesPushListUrl(int msgType){
		// msgType is forwarded unchanged. getMessagesPushListFourUrl sends the same field to the
		// messagesPushListFour path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/messagesPushListThird");
		}
		this.put("msgType", msgType);
		return urlBuilder.toString();
	}

	/**
	 * The current user id is sent twice: in the path and as the userId field. Both are read from
	 * UserInfoModel during this call.
	 */
	public String shareGetScore() {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/score/shareGetScore");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		return urlBuilder.toString();

	}

	/**
	 * Marks a single message by msgId. setAllReadMessagesPushUrl sends msgType instead to act on a
	 * whole type.
	 */
	public String setReadMessagePushUrl(int msgId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/setReadMessagesPush");
		}
		this.put("msgId", msgId);
		return urlBuilder.toString();
	}

	/**
	 * Path only; video paging, if any, comes from normalizePageIndex or the caller's own puts.
	 */
	public String getVideoListUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/video/list");
		}
		return urlBuilder.toString();
	}

	/**
	 * Companion of setReadMessagePushUrl. It sends msgType rather than a message id.
	 */
	public String setAllReadMessagesPushUrl(int msgType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/setAllReadMessagesPush");
		}
		this.put("msgType", msgType);
		return urlBuilder.toString();
	}

	/**
	 * Path only, no fields.
	 */
	public String getCountPlayVideoNumUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/video/countPlayVideoNum");
		}
		return urlBuilder.toString();
	}

	/**
	 * topicId is sent as a field against the specialGraphicComment path.
	 */
	public String getSpecialGraphicCommentUrl(int topicId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/topic/specialGraphicComment");
		}
		this.put("topicId", topicId);
		return urlBuilder.toString();
	}

	//获取我的关注标签
	public String getLabelListUrl(){
		// Like shareGetScore, this repeats the current user id as a userId field on top of the
		// path.
		if(urlBuilder == null){
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
			.append("/discovery/v4/getLabelList");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		return urlBuilder.toString();
	}

	/**
	 * otherUserId selects whose topics are listed; the path still carries the current user.
	 */
	public String getShowUserPublishTopicUrl(int otherUserId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/v4/showUserPublishTopic");
		}
		this.put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * userId duplicates the path id; no other fields.
	 */
	public String getCommunityWatchUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/v4/communityWatch");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		return urlBuilder.toString();
	}

	/**
	 * type is forwarded as given. getCommunityLatestUrl always sends type 1 to its own path.
	 */
	public String getHotTopicsUrl(int type){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/v3/selectHotTopics");
		}
		this.put("type", type);
		return urlBuilder.toString();
	}

	public String getCommunityLatestUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/v4/communityLatest");
		}
		// type is fixed at 1, so this getter cannot request any other value.
		this.put("type", 1);
		return urlBuilder.toString();
	}

	/**
	 * 圈子首页 话题接口
	 */
	public String getImageTextUrl(int type){
		// type is forwarded unchanged to the imageText path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/v3/imageText");
		}
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * 圈子首页 温馨推荐接口
	 */
	public String getCommunityRecommendUrl(){
		// Path only, no fields.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/communityRecommand/v44");
		}
		return urlBuilder.toString();
	}

	/**
	 * topicLabelId is forwarded without checks.
	 */
	public String getTopicListUrl(int topicLabelId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/topic/topicList");
		}
		this.put("topicLabelId", topicLabelId);
		return urlBuilder.toString();
	}

	/**
	 * Path only; the label list is not filtered by any field.
	 */
	public String getCreateTypeLabelUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/v4/allArtistLabelList");
		}
		return urlBuilder.toString();
	}

	/**
	 * topicId is a field here even though the path names a label-based listing.
	 */
	public String getTopicTagsUrl(int topicId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v3/topic/topicHomeByLabel");
		}
		this.put("topicId", topicId);
		return urlBuilder.toString();
	}

	/**
	 * 获取所有分类
	 */
	public String getCrowdsourcingCategoryListUrl() {
		// Path only. The path segment is spelled catagory, as the code has it.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/crowdsourcing/catagory/list");
		}
		return urlBuilder.toString();
	}

	/**
	 * videoId is the only field added.
	 */
	public String getLiveVideoDetailUrl(int videoId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/netease/selectLiveVideoDetail");
		}
		this.put("videoId", videoId);
		return urlBuilder.toString();
	}

	/**
	 * Path only; returns the cart-count endpoint.
	 */
	public String getCartsShowNumUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/goodsCarts/showNum");
		}
		return urlBuilder.toString();
	}

	/**
	 * Sends the current user id as userId, plus labelId.
	 */
	public String showLabelList(int labelId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
			.append("/discovery/v4/showLabelList");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		this.put("labelId", labelId);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getCartsShowUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/goodsCarts/show");
		}
		return urlBuilder.toString();
	}

	/**
	 * sortType is forwarded, same key as getArtistListUrl.
	 */
	public String getShowExhibitWorksUrl(int sortType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v4/showExhibitWorks");
		}
		this.put("sortType", sortType);
		return urlBuilder.toString();
	}

	/**
	 * 获取默认地址接口
	 * @return
	 */
	public String getDefaultAddressUrl(){
		// Path only; no address id is needed.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/address/defaultAddress");
		}
		return urlBuilder.toString();
	}

	/**
	 * artistHome work variant; artistId sent as a field.
	 */
	public String getArtistWorkUrl(int artistId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/artistHome/work");
		}
		this.put("artistId", artistId);
		return urlBuilder.toString();
	}

	/**
	 * Path only, under the customize/showGoods/v44 segment.
	 */
	public String getCustomizeGoodsUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/customize/showGoods/v44");
		}
		return urlBuilder.toString();

	}

	/**
	 * artistHome status variant; artistId sent as a field.
	 */
	public String getArtistStatusUrl(int artistId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/artistHome/status");
		}
		this.put("artistId", artistId);
		return urlBuilder.toString();
	}

	/**
	 * Path only, no fields.
	 */
	public String getCustomizeModelViewUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/customize/showModelView");
		}
		
		return urlBuilder.toString();
	}

	/**
	 * artistHome exhibit variant; artistId sent as a field.
	 */
	public String getArtistExhibits(int artistId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/artistHome/exhibit");
		}
		this.put("artistId", artistId);
		return urlBuilder.toString();
	}

	/**
	 * 自己创建的精弹
	 */
	public String getMyCustomizeUrl(){
		// Path only; the current user in the path selects whose items are listed.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/customize/myCustomize");
		}
		return urlBuilder.toString();
	}

	/**
	 * 获取精弹商品
	 */
	public String getCustomizeGoodsDetail(int goodsId){
		// goodsId is the only field added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/customize/goodsDetail");
		}
		this.put("goodsId", goodsId);
		return urlBuilder.toString();
	}

	/**
	 * Path only; all item fields must come from the caller's own put calls.
	 */
	public String getAddCustomizeUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/customize/addCustomize");
		}
		
		return urlBuilder.toString();
	}

	/**
	 * goodsCartsId selects the cart row. getCartsUpdateNumUrl uses the same key.
	 */
	public String getDeleteCartsGoodsUrl(int goodsCartsId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/goodsCarts/delete");
		}
		this.put("goodsCartsId", goodsCartsId);
		return urlBuilder.toString();
	}

	/**
	 * 设置页码，小于1时按第1页处理
	 * @param pageIndex
	 * @return 实际使用的页码
	 */
	public int normalizePageIndex(int pageIndex){
		// Values at or below zero become 1 before they are stored. So -3 and 0 both send
		// pageIndex=1 and return 1, while 5 is sent and returned unchanged. It does not touch
		// urlBuilder, so it can be called before or after the endpoint getter.
		if (pageIndex <= 0) {
			pageIndex = 1;
		}
		this.put("pageIndex", pageIndex);
		return pageIndex;
	}

	/**
	 * Uses the literal id 0 in the path instead of the current user.
	 */
	public String getHomeBannerUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/0/home/homeBanner");
		}
		// topicType is fixed at 11. putDefaultToken then overwrites the constructor's token, so
		// this request is the same whether or not someone is logged in.
		this.put("topicType", 11);
		putDefaultToken();
		return urlBuilder.toString();
	}

	/**
	 * 获取所有评论
	 * @param exhibitId
	 * @param workId
	 * @return
	 */
	public String getCommentsUrl(int exhibitId, int workId){
		// exhibitId and workId are embedded in the path, not sent as fields. For exhibit 7 and
		// work 3 the path ends in /exhibit/7/work/3/comments.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/comments");
		}

		return urlBuilder.toString();
	}

	/**
	 * Every identifier lives in the path and no fields are added. The ids given on the first
	 * getter call on this instance are the ones used.
	 */
	public String getPraiseSecondUrl(int exhibitId, int workId, int commentId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/comment/").append(commentId).append("/praiseSecond");
		}
		return urlBuilder.toString();
	}

	/**
	 * exhibitId, workId and commentId form the path; only replyId travels as a field.
	 */
	public String getDelReplyUrl(int exhibitId, int workId, int commentId, int replyId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/comment/").append(commentId).append("/delReply");
		}
		this.put("replyId", replyId);
		return urlBuilder.toString();
	}

	/**
	 * 支持它
	 * @return
	 */
	public String getCrowdfundingOrderAddUrl(int projectId, int paybackId, int funds, int isPayback, int payType, int userAddressId) {
		// projectId, userAddressId and payType are always sent.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/support");

		}
		this.put("projectId", projectId);
		// isPayback decides which amount goes out. With 1, the request carries paybackId and no
		// funds, so payback 12 sends isPayback=1 and paybackId=12. Any other value, such as 0 with
		// funds 50, sends isPayback=0 and funds=50 with no paybackId.
		if (isPayback == 1){
			this.put("isPayback", isPayback);
			this.put("paybackId", paybackId);
		}else {
			this.put("isPayback", isPayback);
			this.put("funds", funds);
		}
		
		this.put("userAddressId", userAddressId);
		this.put("payType", payType);
		return urlBuilder.toString();
	}

	/**
	 * type为0时修改评论，否则修改回复
	 */
	public String getCommentSubmitUrl(int type, int exhibitId, int workId, int commentId, int replyId, String text){
		// Type 0 goes to editWorkComment, which sends commentId and the text as fields and ignores
		// replyId. Any other type goes to editWorkCommentReply, which moves commentId into the
		// path and sends replyId plus the text. The text is sent under commentText in one case and
		// replyText in the other.
		return type == 0 ? editWorkComment(exhibitId, workId, commentId, text)
				: editWorkCommentReply(exhibitId, workId, commentId, replyId, text);
	}

	/**
	 * 更改自己的回复
	 * @return
	 */
	public String editWorkCommentReply(int exhibitId, int workId, int commentId, int replyId, String replyText){
		// The text is sent as replyText here, while editWorkComment uses commentText. Callers
		// cannot rely on one key for both.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/comment/").append(commentId).append("/edtReply");
		}
		this.put("replyId", replyId);
		this.put("replyText", replyText);
		return urlBuilder.toString();
	}

	/**
	 * Builds the same delReply path as getDelReplyUrl, but its parameter list takes commentId
	 * before workId. The path itself still places workId before commentId.
	 */
	public String getDelReplyByCommentUrl(int exhibitId, int commentId, int workId, Integer replyId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/comment/").append(commentId).append("/delReply");
		}
		this.put("replyId", replyId);
		return urlBuilder.toString();
	}

	/**
	 * 更改自己的评论
	 * @return
	 */
	public String editWorkComment(int exhibitId, int workId, int commentId, String commentText){
		// The path stops at the work level, and commentId is sent as a field next to commentText.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/edtComment");
		}
		this.put("commentId", commentId);
		this.put("commentText", commentText);
		return urlBuilder.toString();
	}

	/**
	 * 编辑回报，id为0时新增
	 * @return
	 */
	public String getPaybackAddUrl(int id, int projectId, int funds, String content,
			int limitingNum, String payDate){
		// Sends the payback fields to the payback/add path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/payback/add");
		}
		// id is left out when it is 0 and sent otherwise; id 9 adds id=9, id 0 adds nothing.
		if (id != 0) {
			this.put("id", id);
		}
		this.put("projectId", projectId);
		this.put("funds", funds);
		this.put("substance", content);
		this.put("limitingNum", limitingNum);
		// content is sent under the key substance, fare is always 0, and payDate is sent as
		// paybackDate.
		this.put("fare", 0);
		this.put("paybackDate", payDate);

		return urlBuilder.toString();
	}

	/**
	 * topicType is fixed at 6 for work comments. Topic comments use getTopicAddCommentUrl, which
	 * takes topicType from the caller.
	 */
	public String addWorkComment(int exhibitId, int workId, String commentText){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/addComment");
		}
		this.put("commentText", commentText);
		this.put("topicType", 6);
		return urlBuilder.toString();
	}

	/**
	 * 添加回复
	 * @param topicId         话题id
	 * @param parentCommentId 回复id
	 * @param commentText     回复里面的内容
	 * @param parentId        回复那条的父id
	 */
	public String getTopicCommentReplyUrl(int topicId, int parentCommentId, String commentText, int parentId){
		// All four identifiers and the text are sent as fields; only the user id is in the path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/topic/comment/topicCommentAddReplaySecond");
		}
		this.put("topicId", topicId);
		this.put("parentCommentId", parentCommentId);
		this.put("commentText", commentText);
		this.put("parentId", parentId);
		return urlBuilder.toString();
	}

	/**
	 * orderReward is a boxed Double passed straight to put; nothing in this method rounds or
	 * checks it.
	 */
	public String getRewardAllotUrl(int orderId, Double orderReward){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/reward/allot");
		}
		this.put("orderId", orderId);
		this.put("orderReward", orderReward);
		return urlBuilder.toString();
	}

	/**
	 * When StringUtils.isEmpty reports sourceTable empty, the literal default is sent, so
	 * scourceTable is always present. getColumnCollectionUrl applies the same rule, while
	 * getSelectTopicDetailUrl leaves the field out instead.
	 */
	public String getColumnDetailUrl(int columnId, String sourceTable){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v4/column/columnDetail");
		}
		this.put("columnId", columnId);
		if (!StringUtils.isEmpty(sourceTable)) {
			this.put("scourceTable", sourceTable);
		} else {
			this.put("scourceTable", "default");
		}
		return urlBuilder.toString();
	}

	/**
	 * 添加评论
	 */
	public String getTopicAddCommentUrl(int topicId, String commentText, int topicType){
		// topicId, the text and a caller-chosen topicType go out as fields.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/topic/topicAddComment");
		}
		this.put("topicId", topicId);
		this.put("commentText", commentText);
		this.put("topicType", topicType);
		return urlBuilder.toString();
	}

	/**
	 * 设置销售作品，sellType为"1"时传售价
	 */
	public String getSetSellTypeUrl(int workId, String sellType, String price){
		// workId and sellType are always sent.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/work/updateWorkSellType");
		}
		
		put("workId", workId);
		put("sellType", sellType);
		// equals is called on sellType, so sellType must not be null. sellPrice is sent only for
		// the string 1; a sellType of 2 sends no price and ignores the price argument.
		if (sellType.equals("1"))
			put("sellPrice", price);
		return urlBuilder.toString();
	}

	/**
	 * 添加评论接口(带图片)
	 * @param topicId    话题id
	 * @param commentText  评论内容
	 */
	public String addTopicCommentWithImages(int topicId, String commentText, String imgPaths, int topicType){
		// Sends the comment text, topicType, and an image path list that may be empty.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v3/topic/topicAddCommentImage");
		}
		this.put("topicId", topicId);
		this.put("commentText", commentText);
		// An empty or null imgPaths becomes an empty string, so imgPaths is always sent.
		if (StringUtils.isEmpty(imgPaths))
			imgPaths = "";
		this.put("imgPaths", imgPaths);
		this.put("topicType", topicType);
		return urlBuilder.toString();
	}

	public String getGoodsReturnUrl(int orderDetailId, String returnNumber, String returnReason, String remarks,
			String picUrlStr, String userName, String mobileNo){
		// Sends the return request's fields. Only picUrlStr is normalized; the others are put
		// without checks.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/return/goodsReturn");
		}
		put("orderDetailId", orderDetailId);
		put("returnNumber", returnNumber);
		put("returnReason", returnReason);
		put("remarks", remarks);
		// A null or zero-length picUrlStr is replaced by an empty string, so the field is never
		// missing.
		if (picUrlStr != null && picUrlStr.length() > 0) {
			put("picUrlStr", picUrlStr);
		} else {
			put("picUrlStr", "");
		}
		put("userName", userName);
		put("mobileNo", mobileNo);
		return urlBuilder.toString();
	}

	/**
	 * 编辑地址接口
	 */
	public String getAddressUpdateUrl(int id, String receiveName, String provinceName, String cityName,
			String countyTownName, String detailAddress, String mobile, String isDefault){
		// Sends the same fields as getAddressAddUrl plus the id of the address being changed.
		// isDefault is a string here, not an int.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/address/update");
		}
		this.put("id", id);
		this.put("receiveName", receiveName);
		this.put("provinceName", provinceName);
		this.put("cityName", cityName);
		this.put("countyTownName", countyTownName);
		this.put("detailAddress", detailAddress);
		this.put("mobile", mobile);
		this.put("isDefault", isDefault);
		return urlBuilder.toString();
	}

	public String getCrowdsourcingProjectAddUrl(PayParmData data, int payType){
		// Every value except payType is read directly from data, so data must not be null. The key
		// catagoryId matches the field name on PayParmData.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/add");
		}
		put("summary", data.summary);
		put("totalReward", data.totalReward);
		put("catagoryId", data.catagoryId);
		put("completeDate", data.completeDate);
		put("payType", payType);
		put("province", data.province);
		put("city", data.city);
		put("town", data.town);
		put("imgPaths", data.imgPaths);
		return urlBuilder.toString();
	}

	/**
	 * Attaches the File itself as a multipart part under imgFile.
	 */
	public String getArtistUploadImgUrl(File file){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/uploadImg");
		}
		// Putting a File can fail, and the library declares FileNotFoundException. The failure is
		// printed and swallowed here, so the URL still comes back, but the request then has no
		// imgFile part.
		try {  
			this.put("imgFile", file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlBuilder.toString();
	}

	/**
	 * 浏览用户信息
	 * @return
	 */
	public String getBaseInfoUrl(Integer otherUserId){
		// otherUserId is an Integer object; its value is sent as the otherUserId field.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/baseInfoSecond");
		}
		this.put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * Uses the literal user 0 path and forces the default token, so search results do not depend
	 * on who is logged in. exhibitName is the only other field.
	 */
	public String getExhibitSearchUrl(String exhibitName){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/0/exhibits/search");
		}
		this.put("exhibitName", exhibitName);
		putDefaultToken();
		return urlBuilder.toString();
	}

	/**
	 * likeType is sent as text next to otherUserId; the path keeps the current user.
	 */
	public String getLikesTopicAndExhibitUrl(String likeType, int otherUserId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/listLikesTopicAndExhibit");
		}
		this.put("likeType", likeType);
		this.put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * 购物车 计算价格
	 */
	public String getLogisticsCostUrl(String goodsCartsIds, int goodsId, int goodsNum, int orderGenerateSrc){
		// goodsCartsIds is sent under the key goodsCartsIdsStr. Unlike getOrderAddUrl, goodsId is
		// always sent, even when it is 0.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/order/logisticsCost");
		}
		put("goodsCartsIdsStr", goodsCartsIds);
		put("goodsId", goodsId);
		put("goodsNum", goodsNum);
		put("orderGenerateSrc", orderGenerateSrc);
		return urlBuilder.toString();
	}

	/**
	 * Sends the cart or single-item purchase fields to the goods/order/add path.
	 */
	public String getOrderAddUrl(String goodsCartsIds, int goodsId, int goodsNum, int userAddressId, int orderGenerateSrc, int payType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/order/add");
		}
		put("goodsCartsIdsStr", goodsCartsIds);
		// goodsId is sent only when it is greater than zero. With 0 or less, the field is left out
		// and only goodsCartsIdsStr identifies the goods.
		if (goodsId > 0) {
			put("goodsId", goodsId);
		}
		put("goodsNum", goodsNum);
		put("userAddressId", userAddressId);
		// orderSubmitSrc is always 0, while orderGenerateSrc and payType come from the caller.
		put("orderSubmitSrc", 0);
		put("orderGenerateSrc", orderGenerateSrc);
		put("payType", payType);
		return urlBuilder.toString();
	}

	/**
	 * 收藏图片，type为1时传pictureId
	 */
	public String getPictureCollectionUrl(String picPath, int reserved, String pictureName, String pictureDesc, int pictureId, int type){
		// sourceType is always 0. pictureName and pictureDesc are left out when
		// StringUtils.isEmpty reports them empty.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/user/pictureCollection");
		}
		put("picPath", picPath);
		put("sourceType", 0);
		if (!StringUtils.isEmpty(pictureName)) {
			put("pictureName", pictureName);
		}
		if (!StringUtils.isEmpty(pictureDesc)) {
			put("pictureDesc", pictureDesc);
		}
		put("type", type);
		// pictureId is sent only when type is 1. Type 0 with pictureId 8 sends type=0 and no
		// pictureId.
		if (type != 0 && type == 1) {
			put("pictureId", pictureId);
		}
		return urlBuilder.toString();
	}

	//提交众筹信息
	public String getPayInfoUrl(String orderId, CrowdfundingSupportVoModel currentSupport){
		// Sends orderId to the payment/payInfo path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/payment/payInfo");
		}
		put("orderId", orderId);
		// businessType=1 is added only when currentSupport is non-null; the object's contents are
		// never read. getPayInfoWithTypeUrl hits the same path with an explicit businessType.
		if(currentSupport !=null){
			put("businessType", 1);
		}
		return urlBuilder.toString();
	}

	/**
	 * Path under user 0 with the default token. The arguments come in timeSort, citySort order,
	 * the reverse of getExhibitsInitUrl.
	 */
	public String getExhibitsUnion(String timeSort, String citySort){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/0/exhibits_new_union");
		}
		put("citySort", citySort);
		put("timeSort", timeSort);
		putDefaultToken();
		return urlBuilder.toString();
	}

	/**
	 * Takes citySort before timeSort; isRecommend is an int here, but a string in
	 * getGoodsByCategoryUrl.
	 */
	public String getExhibitsInitUrl(String citySort, String timeSort, int isRecommend){
		if (urlBuilder == null) {
			// Builds the user/0 path in the same expression that creates the builder. Together
			// with putDefaultToken below, this makes the call independent of login.
			urlBuilder = new StringBuilder(BASE_URL).append("user/0/v3/disExhibitsAndInit");
		}
		put("citySort", citySort);
		put("timeSort", timeSort);
		put("isRecommend", isRecommend);
		putDefaultToken();
		return urlBuilder.toString();
	}

	/**
	 * Sends the current user id as userId, along with the three contact fields as given.
	 */
	public String getVerifyArtistUrl(String userName, String mobileNo, String email){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/verifyArtist");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		this.put("userName", userName);
		this.put("mobileNo", mobileNo);
		this.put("email", email);
		return urlBuilder.toString();
	}

	/**
	 * 新更新接口
	 * @param labelIds
	 * @param personalProfile
	 * @param cityName
	 * @param joinExhibition
	 * @return
	 */
	public String getUpdateProfileUrl(String labelIds, String personalProfile, String cityName, String joinExhibition){
		// labelIds is a single preformatted string; any joining of ids happens in the caller.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/editIntro");
		}
		this.put("labelIds", labelIds);
		this.put("personalProfile", personalProfile);
		this.put("cityName", cityName);
		this.put("joinExhibition", joinExhibition);
		return urlBuilder.toString();
	}

	/**
	 * 发布话题
	 */
	public String getAddTopicUrl(String topicDesc, String imgPaths, String labelIds, String cityPosition, String topicVideo){
		// topicType is fixed at 5, and userId repeats the path id. imgPaths and topicVideo are
		// left out when empty.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v4/topic/addMyTopic");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		this.put("topicType", 5);
		if (!StringUtils.isEmpty(imgPaths))
			this.put("imgPaths", imgPaths);
		if (!StringUtils.isEmpty(topicVideo))
			this.put("topicVideo", topicVideo);
		this.put("topicDesc", topicDesc);
		this.put("labelIds", labelIds);
		// cityPosition is checked with length(), so it must not be null. An empty string simply
		// leaves the field out.
		if (cityPosition.length() != 0){
			this.put("cityPosition", cityPosition);
		}
		return urlBuilder.toString();
	}

	public String getVerifyApplyUrl(String userName, String verifyMobileNo, String graduatedCollege, String labelIds,
			String cityName, String joinExhibition, String code){
		// Sends the verification form fields with the code passed through Md5Helper.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/verifyApply");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		this.put("userName", userName);
		this.put("verifyMobileNo", verifyMobileNo);
		this.put("graduatedCollege", graduatedCollege);
		this.put("labelIds", labelIds);
		this.put("cityName", cityName);
		this.put("joinExhibition", joinExhibition);
		// The code is not sent as typed. Its bytes, in the platform default charset, go through
		// Md5Helper.encode, and that result is sent. A null code throws here, after the earlier
		// fields are already in the map.
		this.put("code", Md5Helper.getInstance().encode(code.getBytes()));
		return urlBuilder.toString();
	}

	/**
	 * 添加众筹项目
	 * 
	 * @param projName
	 * @param projSummary
	 * @param totalFunds
	 * @param completeDate
	 * @return
	 */
	public String getCrowdfundingProjectAddUrl(String projName, String projSummary, String totalFunds,
			String completeDate, String userName, String idNumber,
			String mobilePhone, String province, String city, String town,
			String imgPaths, String bankName, String branchName,
			String bankUserName, String bankCard) {
		// Puts the project, identity and bank fields under server-side keys that differ from the
		// argument names.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/add");
		}

		this.put("projectName", projName);
		this.put("summary", projSummary);
		this.put("totalFunds", totalFunds);
		this.put("completeDate", completeDate);
		// userName is sent as name, and bankUserName is sent as userName further down. Likewise
		// projName becomes projectName and projSummary becomes summary. totalFunds and
		// completeDate are strings passed through unparsed.
		this.put("name", userName);
		this.put("idNumber", idNumber);
		this.put("mobilePhone", mobilePhone);
		this.put("province", province);
		this.put("city", city);
		this.put("town", town);
		this.put("imgPaths", imgPaths);
		this.put("bankName", bankName);
		this.put("branchName", branchName);
		this.put("bankCard", bankCard);
		this.put("userName", bankUserName);

		return urlBuilder.toString();
	}

	/**
	 * Path only, no fields.
	 */
	public String getReadMoreTopicUrl(){
		if(urlBuilder == null){
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
			.append("/topic/readMore");
		}
		return urlBuilder.toString();
	}

	/**
	 * Same msgType field as getMessagesPushListUrl, sent to the messagesPushListFour path.
	 */
	public String getMessagesPushListFourUrl(int msgType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/messagesPushListFour");
		}
		this.put("msgType", msgType);
		return urlBuilder.toString();
	}

	/**
	 * 获取所有正在直播的列表
	 */
	public String getLiveVideoListUrl() {
		// Path only; lists live videos with no filter field.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/netease/selectLiveVideoList");
		}
		return urlBuilder.toString();
	}

	/**
	 * type picks which of the user's crowdfunding projects are listed; it is forwarded unchecked.
	 */
	public String getMyCrowdfundingProjectUrl(int type){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/myProject");
		}
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getRecordByUserUrl() {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/netease/selectRecordByUser");
		}
		return urlBuilder.toString();
	}

	/**
	 * Crowdsourcing counterpart of getMyCrowdfundingProjectUrl, with the same type field.
	 */
	public String getMyCrowdsourcingProjectUrl(int type){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/myProject");
		}
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getLookRecordUrl() {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/netease/lookRecord");
		}
		return urlBuilder.toString();
	}

	/**
	 * projectId is the only field added.
	 */
	public String getCrowdfundingDetailUrl(int projectId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/detail");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * Path only; the counting presumably uses fields the caller adds.
	 */
	public String getCountBannerViewerNumUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/home/countBannerViewerNum");
		}
		return urlBuilder.toString();
	}

	/**
	 * 获取留言列表
	 * @return
	 */
	public String getCrowdfundingCommentListUrl(int projectId) {
		// projectId selects whose comments are listed; paging comes from normalizePageIndex if
		// used.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/comment/list");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getAdvertisement(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/advertisement");
		}
		return urlBuilder.toString();
	}

	/**
	 * 支持详情
	 * @return
	 */
	public String getCrowdfundingSupportItUrl(int projectId) {
		// projectId is the only field added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/supportIt");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * Path only; no advertisement id is put here.
	 */
	public String addAdvertisementViewer(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/advertisement/addViewerNum");
		}
		return urlBuilder.toString();
	}

	/**
	 * 回报列表
	 * 
	 * @param projectId
	 * @return
	 */
	public String getPaybackListUrl(int projectId) {
		// projectId is the only field added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/payback/list");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getArtBuy(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/home/artBuy");
		}
		return urlBuilder.toString();
	}

	/**
	 * 删除回报
	 * 
	 */
	public String getPaybackDeleteUrl(int paybackId) {
		// paybackId is the only field added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/payback/delete");
		}
		this.put("paybackId", paybackId);
		return urlBuilder.toString();
	}

	/**
	 * 众筹项目列表
	 * @return
	 */
	public String getCrowdfundingListUrl() {
		// Path only; list filters, if any, come from separate put calls.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/list");
		}
		return urlBuilder.toString();
	}

	/**
	 * projectId is the only field added.
	 */
	public String getCrowdfundingOrderDetailUrl(int projectId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/order/detail");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * 悬赏项目列表
	 * @return
	 */
	public String getCrowdsourcingListUrl() {
		// Path only.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/list");
		}
		return urlBuilder.toString();
	}

	/**
	 * projectId is the only field added.
	 */
	public String getCrowdsourcingOrderListUrl(int projectId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/order/list");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * projectId is the only field added.
	 */
	public String getCrowdsourcingDetailUrl(int projectId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/detail");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * projectId is the only field added.
	 */
	public String getCrowdsourcingOrderUserListUrl(int projectId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/order/userList");
		}
		this.put("projectId", projectId);
		return urlBuilder.toString();
	}

	/**
	 * 我的 营销信息
	 */
	public String getMarketingEnterUrl(){
		// userId repeats the current user id already in the path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/marketing/enterfornew");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		return urlBuilder.toString();
	}

	/**
	 * 获取画廊信息
	 */
	public String getExhibitUrl(int exhibitId){
		// The exhibit id is the last path segment, and no fields are added. Exhibit 15 gives a
		// path ending in /exhibit/15.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId);
		}
		return urlBuilder.toString();
	}

	/**
	 * 评论详情接口
	 * @param topicId           话题id
	 * @param topicCommentId    评论id
	 */
	public String getTopicCommentDetailUrl(int topicId, int topicCommentId){
		// Both ids are fields; the path is the same for every comment.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/topic/topicCommentDetail");
		}
		this.put("topicId", topicId);
		this.put("topicCommentId", topicCommentId);
		return urlBuilder.toString();
	}

	/**
	 * All three ids are in the path, and no fields are added.
	 */
	public String getCancelPraiseUrl(int exhibitId, int workId, int commentId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/comment/").append(commentId).append("/cancelPraise");
		}
		return urlBuilder.toString();
	}

	/**
	 * Called directly, or through getReportUrl when reportCommentId is -1. It never sends
	 * reportCommentId.
	 */
	public String reportUser(int reportUserId, int reportType, String reportReason){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/reportUser");
		}
		this.put("reportUserId", reportUserId);
		this.put("reportReason", reportReason);
		this.put("reportType", reportType);
		return urlBuilder.toString();
	}

	/**
	 * Adds reportCommentId to the same three fields that reportUser sends.
	 */
	public String reportComment(int reportUserId, int reportType, String reportReason, int reportCommentId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/reportComment");
		}
		this.put("reportUserId", reportUserId);
		this.put("reportCommentId", reportCommentId);
		this.put("reportReason", reportReason);
		this.put("reportType", reportType);
		return urlBuilder.toString();
	}

	/**
	 * 评论列表接口
	 * @return
	 */
	public String getUserComments(int otherUserId, String version){
		// version is sent as text alongside otherUserId.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/comments");
		}
		this.put("version", version);
		this.put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * 搜索接口，每次取15条
	 * @param key
	 * @return
	 */
	public String getGlobalSearchUrl(int searchType, String key, int from){
		// The only getter built on SEARCH_URL; the path carries no user id, although the
		// constructor's token is still attached.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(SEARCH_URL);
			urlBuilder.append("app-search/search");
		}
		put("searchType", searchType);
		put("key", key);
		put("from", from);
		// size is fixed at 15, and from is forwarded without adjustment, so any paging arithmetic
		// belongs to the caller.
		put("size", 15);
		return urlBuilder.toString();
	}

	/**
	 * Unlike getArtistUploadImgUrl, which attaches the File itself, this sends the file's contents
	 * as an encoded string under imgFile.
	 */
	public String getUploadImgUrl(File file){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/uploadImg");
		}
		try {
			// Every step, including file.getAbsolutePath(), runs inside the try. A null or
			// unreadable file is printed and swallowed, and the URL is returned without an imgFile
			// field.
			this.put("imgFile", FileEncoder.encodeBase64(FileEncoder.readBytes(file.getAbsolutePath())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlBuilder.toString();
	}

	/**
	 * 获取新赞列表
	 * @param otherUserId
	 * @return
	 */
	public String getNewLikesUrl(Integer otherUserId) {
		// otherUserId is an Integer object; no null check is made before put.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/new_likes");
		}
		put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * key is sent as given to the gallery search path.
	 */
	public String searchGallery(String key) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/search");
		}
		put("key", key);
		return urlBuilder.toString();
	}

	/**
	 * 屏幕
	 */
	public String updateScreen(String liveVideoId, int screentype) {
		// screentype is sent under the key screenType.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/netease/updateScreen");
		}
		this.put("liveVideoId", liveVideoId);
		this.put("screenType", screentype);
		return urlBuilder.toString();
	}

	/**
	 * workIds is a preformatted string; activityId is also a string.
	 */
	public String getActivitySignUpUrl(String workIds, String activityId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/addCurrentUserWorksInfo");
		}
		put("activityId", activityId);
		put("workIds", workIds);
		return urlBuilder.toString();
	}

	/**
	 * 加入直播
	 * 
	 * @param anchorId
	 * @param roomId
	 * @param cid
	 * @return
	 */
	public String getJoinLiveVideoUrl(String anchorId, String roomId, String cid) {
		// anchorId, cid and roomId are all strings, passed without checks.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/netease/joinLiveVideo");
		}

		this.put("anchorId", anchorId);
		this.put("cid", cid);
		this.put("roomId", roomId);

		return urlBuilder.toString();
	}

	/**
	 * Sends the crowdsourcing order fields to the project/order path.
	 */
	public String getCrowdsourcingOrderUrl(String leaveWords, String imgPaths, String sendLocation, String mobile){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/order");
		}
		put("leaveWords", leaveWords);
		// Empty or null imgPaths is sent as an empty string, so the field is always present.
		if (!StringUtils.isEmpty(imgPaths)) {
			put("imgPaths", imgPaths);
		} else {
			put("imgPaths", "");
		}
		put("sendLocation", sendLocation);
		put("mobile", mobile);
		return urlBuilder.toString();
	}

	/**
	 * 添加地址接口
	 */
	public String getAddressAddUrl(String receiveName, String provinceName, String cityName, String countyTownName,
			String detailAddress, String mobile, String isDefault){
		// Same fields as getAddressUpdateUrl, minus id.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/address/add");
		}
		this.put("receiveName", receiveName);
		this.put("provinceName", provinceName);
		this.put("cityName", cityName);
		this.put("countyTownName", countyTownName);
		this.put("detailAddress", detailAddress);
		this.put("mobile", mobile);
		this.put("isDefault", isDefault);
		return urlBuilder.toString();
	}

	/**
	 * 该接口走v3版本地址
	 */
	public String getInsertWorksInfoUrl(){
		// Targets the same user-scoped path style, but under the v3 root.
		if (urlBuilder == null) {
			// String.replace swaps every /v1/ in the base for /v3/ and returns a new string, so
			// BASE_URL is unchanged. A base without a /v1/ segment would be used as it is.
			urlBuilder = new StringBuilder(BASE_URL.replace("/v1/", "/v3/"));
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/photographActivity/insertWorksInfo");
		}
		return urlBuilder.toString();
	}

	/**
	 * The topic id is a path segment, not a field.
	 */
	public String getTopicExhibitsUrl(int topicId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/topic/").append(topicId)
					.append("/exhibits");
		}
		return urlBuilder.toString();
	}

	/**
	 * Overloaded. This two-int version embeds the exhibit and work ids in the path. The three-int
	 * getPraiseUrl further down targets topics and sends its ids as fields.
	 */
	public String getPraiseUrl(int exhibitId, int workId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId)
					.append("/work/").append(workId).append("/praise");
		}
		return urlBuilder.toString();
	}

	/**
	 * Adds no fields at all, so any reply text the request carries comes from the caller's own put
	 * calls.
	 */
	public String addWorkCommentReply(int exhibitId, int workId, int commentId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/comment/").append(commentId).append("/addReplySecond");
		}
		return urlBuilder.toString();
	}

	/**
	 * 话题详情接口
	 * @param topicId  话题id
	 */
	public String getSelectTopicDetailUrl(int topicId, int topicType, String scrStable){
		// Sends topicId and topicType, and scourceTable only when it is non-empty.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
		    urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/discovery/v3/selectTopicDetailInfo");
		    
		}
		this.put("topicId", topicId);
		this.put("topicType", topicType);
		if (!StringUtils.isEmpty(scrStable)) {
			this.put("scourceTable", scrStable);
		}
		// clientType is always 1. Unlike getColumnDetailUrl, an empty source table leaves
		// scourceTable out rather than sending default.
		this.put("clientType", 1);
		return urlBuilder.toString();
	}

	/**
	 * reportCommentId为-1时举报用户，否则举报评论
	 */
	public String getReportUrl(int reportUserId, int reportType, String reportReason, int reportCommentId){
		// -1 is the only value that builds a reportUser request, with no reportCommentId field.
		// Any other value, including 0, builds reportComment and sends that id.
		return reportCommentId == -1 ? reportUser(reportUserId, reportType, reportReason)
				: reportComment(reportUserId, reportType, reportReason, reportCommentId);
	}

	/**
	 * The userId field comes from the argument, not from UserInfoModel, so it may name a different
	 * user than the path does.
	 */
	public String getDeleteArtistWorksUrl(int userId, String worksId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/deleteArtistWorksByWorksId");
		}
		this.put("userId", userId);
		this.put("worksId", worksId);
		return urlBuilder.toString();
	}

	/**
	 * 留言回复
	 */
	public String getCrowdfundingReplyUrl(int commentId, String commentTxt, int parentId){
		// The text key is commentTxt, matching the crowdfunding comment add getter.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/comment/reply");
		}
		this.put("commentId", commentId);
		this.put("commentTxt", commentTxt);
		this.put("parentId", parentId);
		return urlBuilder.toString();
	}

	/**
	 * 上传视频
	 * @param file
	 */
	public String getUploadMp4Url(File file){
		// Attaches the video File under videoFile. A failing put is printed and swallowed, and the
		// URL is still returned.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/uploadMp4");
		}
		try {
			this.put("videoFile", file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlBuilder.toString();
	}

	/**
	 * key is sent as given to the talents search path.
	 */
	public String searchTalents(String key){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/talents/search");
		}
		put("key", key);
		return urlBuilder.toString();
	}

	/**
	 * Same path as getPayInfoUrl, but businessType is always sent with the caller's value.
	 */
	public String getPayInfoWithTypeUrl(String orderId, int businessType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/payment/payInfo");
		}
		put("orderId", orderId);
		put("businessType", businessType);
		return urlBuilder.toString();
	}

	/**
	 *退出直播
	 * 
	 * @param roomId
	 * @param cid
	 * @return
	 */
	public String getOutLiveVideoUrl(String roomId, String cid) {
		// Sends cid and roomId, but no anchorId, unlike getJoinLiveVideoUrl.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/netease/outLiveVideo");
		}
	
		this.put("cid", cid);
		this.put("roomId", roomId);
	
		return urlBuilder.toString();
	}

	/**
	 * 发送手机验证码
	 * @return
	 */
	public String getSendSmsUrl(){
		// The path has no user segment; the constructor's token is still attached.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("sendSms");
		}
		return urlBuilder.toString();
	}

	/**
	 * The gallery id is a path segment; no fields are added.
	 */
	public String getGalleryWatchUrl(int galleryId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/watch");
		}
		return urlBuilder.toString();
	}

	/**
	 * Exhibit and work ids are path segments; no fields are added.
	 */
	public String getCancelExhibitPraiseUrl(int exhibitId, int workId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId)
					.append("/work/").append(workId).append("/cancelPraise");
		}
		return urlBuilder.toString();
	}

	/**
	 * The comment id is the final path segment; no fields are added.
	 */
	public String getWorkCommentDetail(int exhibitId, int workId, int commentId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/comment/").append(commentId);
		}
		return urlBuilder.toString();
	}

	/**
	 * scourceTable falls back to default exactly as in getColumnDetailUrl; type is forwarded.
	 */
	public String getColumnCollectionUrl(int type, int columnId, String sourceTable){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v3/column/columnCollection");
		}
		this.put("columnId", columnId);
		if (!StringUtils.isEmpty(sourceTable)) {
			this.put("scourceTable", sourceTable);
		} else {
			this.put("scourceTable", "default");
		}
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * 商品列表
	 * @param categoryId  分类id
	 * @return
	 */
	public String getGoodsByCategoryUrl(int categoryId, String isRecommend){
		// isRecommend is sent as a string here, unlike the int in getExhibitsInitUrl.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/goodsByCategoryId");
		}
		this.put("categoryId", categoryId);
		this.put("isRecommend", isRecommend);
		return urlBuilder.toString();
	}

	/**
	 * 添加评论
	 */
	public String getCommentAddUrl(int tableId, String commentTxt, int type) {
		// tableId and type together identify what is being commented on. getCommentListUrl reads
		// with the same pair.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/comment/add");
		}
		this.put("tableId", tableId);
		this.put("commentTxt", commentTxt);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * 开始上传MP3文件
	 * @param file
	 * @return
	 */
	public String uploadAudio(File file) {
		// file.getPath() is read for the log line before the try, so a null file throws here
		// instead of being swallowed. The audio file is attached under imgFile, the same key the
		// image upload uses.
		Logger.verbose("文件路径:" + file.getPath());
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/uploadMp3");
		}
		try {
			this.put("imgFile", file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlBuilder.toString();
	}

	/**
	 * key is sent as given to the arts search path.
	 */
	public String getArtsSearchUrl(String key){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/arts/search");
		}
		this.put("key", key);
		return urlBuilder.toString();
	}

	/**
	 * picCategoriesId is a string, while goodsId is an int.
	 */
	public String getCustomizePictureUrl(String picCategoriesId, int goodsId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/customize/showPicture/v44");
		}
		this.put("picCategoriesId", picCategoriesId);
		this.put("goodsId", goodsId);
		return urlBuilder.toString();
	}

	/**
	 * 删除直播
	 * 
	 * @param cid
	 * @param roomId
	 * @return
	 */
	public String getLeaveRoomUrl(String cid, String roomId) {
		// Same cid and roomId fields as getOutLiveVideoUrl, sent to the endLiveVideo path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/netease/endLiveVideo");
		}

		this.put("cid", cid);
		this.put("roomId", roomId);

		return urlBuilder.toString();
	}

	/**
	 * Path only, no fields.
	 */
	public String getSetClientTypeUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/setClientType");
		}
		return urlBuilder.toString();
	}

	/**
	 * The gallery id is a path segment, paired with getGalleryWatchUrl.
	 */
	public String getGalleryUnWatchUrl(int galleryId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/unWatch");
		}
		return urlBuilder.toString();
	}

	/**
	 * 评论点赞接口（普通评论）
	 * @param topicId  话题id
	 * @param topicCommentId  评论id
	 */
	public String getTopicCommentPraiseUrl(int topicId, int topicCommentId){
		// Both ids are fields. getCancelTopicCommentPraiseUrl sends the same pair to its own path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
		    urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/topic/comment/praiseSecond");
		}
		this.put("topicId", topicId);
		this.put("topicCommentId", topicCommentId);
		return urlBuilder.toString();
	}

	/**
	 * exhibit and work ids are in the path, and commentId is sent as a field.
	 */
	public String getDelCommentUrl(int exhibitId, int workId, int commentId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId).append("/work/")
					.append(workId).append("/delComment");
		}
		this.put("commentId", commentId);
		return urlBuilder.toString();
	}

	/**
	 * 留言
	 */
	public String getCrowdfundingCommentAddUrl(int projectId, String commentTxt){
		// projectId plus commentTxt; the reply variant is getCrowdfundingReplyUrl.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/comment/add");
		}
		this.put("projectId", projectId);
		this.put("commentTxt", commentTxt);
		return urlBuilder.toString();
	}

	/**
	 * 评论回复
	 */
	public String getCommentReplyUrl(int parentCommentId, String commentTxt, int parentId) {
		// parentCommentId, commentTxt and parentId are all fields; the path only identifies the
		// user.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/comment/reply");
		}
		this.put("parentCommentId", parentCommentId);
		this.put("commentTxt", commentTxt);
		this.put("parentId", parentId);
		return urlBuilder.toString();
	}

	/**
	 * verifyMobileNo is sent as given; no format check is done here.
	 */
	public String getVerifyCodeUrl(String verifyMobileNo){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/verify/sendCode");
		}
		this.put("verifyMobileNo", verifyMobileNo);
		return urlBuilder.toString();
	}

	/**
	 * 重置密码
	 * @return
	 */
	public String getResetPwdUrl(){
		// The path has no user segment, so it works before login with the default token.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("resetPwd");
		}
		return urlBuilder.toString();
	}

	/**
	 * The exhibit id is a path segment; no fields are added.
	 */
	public String getExhibitComments(int exhibitId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/exhibit/").append(exhibitId)
					.append("/comments");
		}
		return urlBuilder.toString();
	}

	/**
	 * 取消话题评论点赞（普通评论）
	 * @param topicId  话题id
	 * @param topicCommentId  评论id
	 */
	public String getCancelTopicCommentPraiseUrl(int topicId, int topicCommentId){
		// Same field pair as getTopicCommentPraiseUrl. The path segment is spelled canclePraise,
		// as the code has it.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/topic/comment/canclePraise");
		}
		this.put("topicId", topicId);
		this.put("topicCommentId", topicCommentId);
		return urlBuilder.toString();
	}

	/**
	 * 话题点赞
	 */
	public String getPraiseUrl(int topicId, int type, int topicType){
		// Topic overload of getPraiseUrl. topicId, type and topicType are all sent as fields.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/topic/praise");
		}
		this.put("topicId", topicId);
		this.put("type", type);
		this.put("topicType", topicType);
		return urlBuilder.toString();
	}

	/**
	 * worksPic is sent as given, with userId repeating the path id.
	 */
	public String getUploadWorkUrl(String worksPic){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/v4/uploadWork");
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		this.put("worksPic", worksPic);
		return urlBuilder.toString();
	}

	/**
	 * 注册接口
	 * @return
	 */
	public String getRegistUrl(){
		// The path has no user segment; registration fields come from the caller's own puts.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("regist");
		}
		return urlBuilder.toString();
	}

	/**
	 * 获取浏览用户信息
	 * @param userInfoId
	 * @return
	 */
	public String getPerfectInfoUrl(int userInfoId){
		// The path uses the userInfoId argument, not UserInfoModel's id, so it can target a user
		// other than the current one.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(userInfoId)
					.append("/perfectInfo");
		}
		return urlBuilder.toString();
	}

	/**
	 * 获取所有点赞人
	 * @param exhibitId
	 * @param workId
	 * @return
	 */
	public String getPraiseUsersUrl(int exhibitId, int workId){
		// Ids in the path; no fields are added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/exhibit/").append(exhibitId).append("/work/").append(workId).append("/praiseUsers");
		}
		return urlBuilder.toString();
	}

	/**
	 * goodsNumber here but goodsNum in the order getters; the keys are not interchangeable.
	 */
	public String getCartsAddUrl(int goodsId, int goodsNumber, int orderGenerateSrc){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/goodsCarts/add");
		}
		put("goodsId", goodsId);
		put("goodsNumber", goodsNumber);
		put("orderGenerateSrc", orderGenerateSrc);
		return urlBuilder.toString();
	}

	/**
	 * type is sent as a string.
	 */
	public String getMyOrdersUrl(String type){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/order/show");
		}
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * 登陆
	 * @return
	 */
	public String getLoginUrl(){
		// The path has no user segment; credentials come from the caller's own puts.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("login");
		}
		return urlBuilder.toString();
	}

	/**
	 * 作品详情界面接口
	 * @param workId//作品Id
	 */
	public String getWorkDetailUrl(int workId){
		// workId appears both in the path and as a field, and userId repeats the current user id.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/exhibit/WorkDetailV4/").append(workId);
		}
		this.put("userId", UserInfoModel.getInstance().getId());
		this.put("workId", workId);
		return urlBuilder.toString();
	}

	/**
	 * Both topicId and exhibitId are always sent, even if one of them is 0.
	 */
	public String getAddLikesTopicAndExhibitUrl(int topicId, int exhibitId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/addLikesTopicAndExhibit");
		}
		this.put("topicId", topicId);
		this.put("exhibitId", exhibitId);
		return urlBuilder.toString();
	}

	/**
	 * content is the only field added.
	 */
	public String getSendMessageUrl(String content){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/userSendMessage");
		}
		this.put("content", content);
		return urlBuilder.toString();
	}

	/**
	 * The path has no user segment.
	 */
	public String getThirtyLoginUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("thirtyLogin");
		}
		return urlBuilder.toString();
	}

	/**
	 * topicId is the only field added.
	 */
	public String getTopicCommentListUrl(int topicId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/topic/listTopicCommentSecond");
		}
		this.put("topicId", topicId);
		return urlBuilder.toString();
	}

	/**
	 * Mirror of getAddLikesTopicAndExhibitUrl; it sends the same two fields to the delete path.
	 */
	public String getDeleteLikesTopicAndExhibitUrl(int topicId, int exhibitId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/deleteLikesTopicAndExhibit");
		}
		this.put("topicId", topicId);
		this.put("exhibitId", exhibitId);
		return urlBuilder.toString();
	}

	/**
	 * columnListId is a single string, sent unsplit.
	 */
	public String getColumnListByIdsUrl(String columnListId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/column/columnListByIds");
		}
		this.put("columnListId", columnListId);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getUserMessageCount() {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/hasUserMessageNum");
		}
		return urlBuilder.toString();
	}

	/**
	 * 关注用户接口
	 * @param watchUserId  被关注人id
	 */
	public String getWatchUrl(int watchUserId){
		// watchUserId is the user being followed. getUnWatchUrl sends the same key.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/watchSecond");
		}
		this.put("watchUserId", watchUserId);
		return urlBuilder.toString();
	}

	/**
	 * 删除话题
	 * @param topicId
	 * @return
	 */
	public String getDelTopicUrl(int topicId, int topicGroupId){
		// Sends topicId and topicGroupId together.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/topic/delTopicByIdSecond");
		}
		this.put("topicId", topicId);
		this.put("topicGroupId", topicGroupId);
		return urlBuilder.toString();
	}

	/**
	 * 修改个人简介
	 * @param personalProfile   个人简介
	 */
	public String getUpdatePersonalProfileUrl(String personalProfile){
		// personalProfile is the only field added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/updatePersonalProfile");
		}
		this.put("personalProfile", personalProfile);
		return urlBuilder.toString();
	}

	/**
	 * Path only; any version number comes from the caller's own puts.
	 */
	public String getCheckVersionUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/checkVersion");
		}
		return urlBuilder.toString();
	}

	/**
	 * 关注--》取消关注
	 * @param watchUserId   被取消关注的人id
	 */
	public String getUnWatchUrl(int watchUserId){
		// Same watchUserId field as getWatchUrl, sent to the unWatch path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/unWatch");
		}
		this.put("watchUserId", watchUserId);
		return urlBuilder.toString();
	}

	/**
	 * otherUserId and commentId are both sent.
	 */
	public String getDelMyCommentsUrl(int otherUserId, int commentId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/user/delMyComments");
		}
		this.put("otherUserId", otherUserId);
		this.put("commentId", commentId);
		return urlBuilder.toString();
	}

	/**
	 * activityId is a string, the same key used by getActivitySignUpUrl.
	 */
	public String getActivityWorksUrl(String activityId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/listCurrentUserWorksInfo");
		}
		this.put("activityId", activityId);
		return urlBuilder.toString();
	}

	/**
	 * 精品 列表
	 */
	public String getAllHotWorksListUrl(){
		// Path only.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/discoveryAllHotWorksList");
		}
		return urlBuilder.toString();
	}

	/**
	 * The gallery id is a path segment; no fields are added.
	 */
	public String getGalleryBaseInfoUrl(int galleryId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId)
					.append("/baseInfo");
		}
		return urlBuilder.toString();
	}

	/**
	 * type and otherUserId are sent as given.
	 */
	public String getMyCollectionsUrl(int type, int otherUserId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/user/myCollections");
		}
		this.put("otherUserId", otherUserId);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * otherUserId is a string here, while most getters take an int.
	 */
	public String getUserVersion(String otherUserId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/getUserVersion");
		}
		this.put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * 意见反馈
	 */
	public String getSubmitFeedbackUrl(){
		// Path only; feedback text comes from the caller's own puts.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/submitFeedback");
		}
		return urlBuilder.toString();
	}

	/**
	 * The gallery id is a path segment.
	 */
	public String getGalleryExhibitsUrl(int galleryId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId)
					.append("/exhibits");
		}
		return urlBuilder.toString();
	}

	/**
	 * Same two fields as getMyCollectionsUrl, sent to the myComments path.
	 */
	public String getMyCommentsUrl(int type, int otherUserId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/v3/user/myComments");
		}
		this.put("type", type);
		this.put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * liveVideoId is a string, sent as the only field.
	 */
	public String getLiveStartUrl(String liveVideoId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/netease/startLiveVideo/v44");
		}
		this.put("liveVideoId", liveVideoId);
		return urlBuilder.toString();
	}

	/**
	 * 获取推荐画廊
	 * @return
	 */
	public String getRecommendGalleriesUrl(){
		// Path only.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/recommend/galleries");
		}
		return urlBuilder.toString();
	}

	/**
	 * 搜索画廊下所有作品
	 * @param galleryId
	 * @return
	 */
	public String getGalleryWorks(int galleryId) {
		// The gallery id is a path segment; no fields are added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId)
					.append("/works");
		}
		return urlBuilder.toString();
	}

	//标签接口
	public String getNewTopicGroupDetailUrl(int labelId, int labelType){
	     // labelType is sent under the key type.
	     if(urlBuilder == null){
	    	 urlBuilder = new StringBuilder(BASE_URL);
	    	 urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
	    	 .append("/discovery/v4/newTopicGroupDetail");
	     }
	     this.put("labelId", labelId);
	     this.put("type", labelType);
	     return urlBuilder.toString();
	 }

	/**
	 * channelStatus is always 1; only liveVideoId varies.
	 */
	public String updateChannelStatus(String liveVideoId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/netease/updateChannelStatus");
		}
		this.put("liveVideoId", liveVideoId);
		this.put("channelStatus", 1);
		return urlBuilder.toString();
	}

	/**
	 * 获取推荐艺术家
	 * @return
	 */
	public String getRecommendTalentsUrl(){
		// Also the fallback target of getDiscoveryUrlByType for any type other than 2, 5 or 4.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/recommend/talents");
		}
		return urlBuilder.toString();
	}

	/**
	 * 获取画廊作品
	 */
	public String getMoreExhibitWorks(int exhibitId){
		// exhibitId is sent as a field, not a path segment.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/discovery/v3/moreExhibitWorks");
		}
		this.put("exhibitId", exhibitId);
		return urlBuilder.toString();
	}

	/**
	 * businessId and businessType are sent as a pair.
	 */
	public String getGoodsRelationUrl(int businessId, int businessType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/relation");
		}
		this.put("businessId", businessId);
		this.put("businessType", businessType);
		return urlBuilder.toString();
	}

	/**
	 * 更新直播房间人数
	 * @param cid
	 * @return
	 */
	public String updateLiveVideoPeople(String cid) {
		// cid is the only field added.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/netease/updateLiveVideoPeople");
		}
		this.put("cid", cid);
		return urlBuilder.toString();
	}

	/**
	 * 艺术家 列表
	 */
	public String getAllArtists(){
		// Path only; it is the type 2 target of getDiscoveryUrlByType.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/discoveryAllArtist");
		}
		return urlBuilder.toString();
	}

	/**
	 * 按类型选择列表：2艺术家，5收藏家，4策展人，其他为推荐艺术家
	 */
	public String getDiscoveryUrlByType(int type){
		// Picks a getter by code. Type 2 gives the artist list, 5 collectors and 4 curators.
		// Anything else, such as 0 or 3, gives recommended talents. Only the chosen getter runs,
		// so it alone fills urlBuilder.
		return type == 2 ? getAllArtists() : type == 5 ? getAllCollectors() : type == 4 ? getAllCurators() : getRecommendTalentsUrl();
	}

	/**
	 * 商品详情接口，diyId大于0时按diyId查询
	 * @param goodsId    商品id
	 * @return
	 */
	public String getGoodsDetailUrl(int goodsId, int diyId){
		// Sends either diyId or goodsId, never both.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/goodsDetail");
		}
		// A diyId above zero takes precedence. diyId 7 with goodsId 3 sends only diyId=7, while
		// diyId 0 sends goodsId=3.
		if (diyId > 0) {
			this.put("diyId", diyId);
		} else {
			this.put("goodsId", goodsId);
		}
		return urlBuilder.toString();
	}

	/**
	 * topicLabelName is sent as given.
	 */
	public String getTopicByLabelNameUrl(String topicLabelName) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v4/topic/topicListByDefineLabel");
		}
		this.put("topicLabelName", topicLabelName);
		return urlBuilder.toString();
	}

	/**
	 * 收藏家 列表
	 */
	public String getAllCollectors(){
		// Path only; type 5 target of getDiscoveryUrlByType.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/discoveryAllCollectorList");
		}
		return urlBuilder.toString();
	}

	/**
	 * otherUserId selects whose fans are listed.
	 */
	public String getFansUrl(int otherUserId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/fans");
		}
		put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * goodsId and type are sent as given.
	 */
	public String getGoodsLikesUrl(int goodsId, int type){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/goodsLikes");
		}
		this.put("goodsId", goodsId);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * 订单详情接口
	 * @param orderId
	 * @return
	 */
	public String getOrderDetailUrl(String orderId){
		// orderId is a string here, while getOrderCancelUrl takes an int.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/order/orderDetail");
		}
		this.put("orderId", orderId);
		return urlBuilder.toString();
	}

	/**
	 * 策展人 列表
	 */
	public String getAllCurators(){
		// Path only; type 4 target of getDiscoveryUrlByType.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/discovery/discoveryAllCuratorList");
		}
		return urlBuilder.toString();
	}

	/**
	 * otherUserId selects whose followed galleries are listed.
	 */
	public String getWatchGalleriesUrl(int otherUserId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/watchGalleries");
		}
		put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * updateType is forwarded unchecked.
	 */
	public String getCartsUpdateNumUrl(int goodsCartsId, int updateType){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/goodsCarts/updateNum");
		}
		this.put("goodsCartsId", goodsCartsId);
		this.put("updateType", updateType);
		return urlBuilder.toString();
	}

	/**
	 * workName is sent as given.
	 */
	public String getWorksSearchUrl(String workName){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/works/search");
		}
		put("workName", workName);
		return urlBuilder.toString();
	}

	/**
	 * Uses the user/0 path and forces the default token; no other fields.
	 */
	public String getExhibitsCitiesUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/0/exhibits_new/cities");
		}
		putDefaultToken();
		return urlBuilder.toString();
	}

	/**
	 * otherUserId selects whose followed users are listed.
	 */
	public String getWatchUsersUrl(int otherUserId) {
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/watchUsers");
		}
		put("otherUserId", otherUserId);
		return urlBuilder.toString();
	}

	/**
	 * projectId and type are sent as given. getCrowdsourcingLikeUrl uses the same keys.
	 */
	public String getProjectLikeUrl(int projectId, int type){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/like");
		}
		this.put("projectId", projectId);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getWorksLabelDatabaseUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/artist/worksLabelDatabase");
		}
		return urlBuilder.toString();
	}

	/**
	 * The gallery id is a path segment; no fields are added.
	 */
	public String getGalleryFans(int galleryId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/gallery/").append(galleryId).append("/fans");
		}
		return urlBuilder.toString();
	}

	/**
	 * 留言点赞
	 */
	public String getCommentLikeUrl(int commentId, int type) {
		// Crowdfunding comment like. getLikeCommentUrl sends the same keys to the general comment
		// path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdfunding/project/comment/like");
		}
		this.put("commentId", commentId);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getIndexHomeUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/home/indexHome/v44");
		}
		return urlBuilder.toString();
	}

	/**
	 * columnId is the only field added.
	 */
	public String getWatchColumnUsersUrl(int columnId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v4/column/watchColumnUsers");
		}
		this.put("columnId", columnId);
		return urlBuilder.toString();
	}

	/**
	 * 获取评论列表
	 */
	public String getCommentListUrl(int tableId, int type) {
		// Reads comments by the same tableId and type pair that getCommentAddUrl writes.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/comment/list");
		}
		this.put("tableId", tableId);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * goods首页
	 * @return
	 */
	public String getStoreHomeUrl(){
		// Path only.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/indexHome");
		}
		return urlBuilder.toString();
	}

	/**
	 * topicId is sent to the reports path.
	 */
	public String getFeedbackUrl(int topicId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/v4/topic/reports");
		}
		this.put("topicId", topicId);
		return urlBuilder.toString();
	}

	/**
	 * 点赞的评论
	 */
	public String getLikeCommentUrl(int commentId, int type) {
		// Same keys as getCommentLikeUrl, under the general comment path.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/comment/like");
		}
		this.put("commentId", commentId);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getOrderReturnUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/order/return");
		}
		return urlBuilder.toString();
	}

	/**
	 * userId comes from the argument, not UserInfoModel.
	 */
	public String getArtistWorksListUrl(int userId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/listArtistWorks");
		}
		this.put("userId", userId);
		return urlBuilder.toString();
	}

	/**
	 * Crowdsourcing counterpart of getProjectLikeUrl.
	 */
	public String getCrowdsourcingLikeUrl(int projectId, int type){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/crowdsourcing/project/like");
		}
		this.put("projectId", projectId);
		this.put("type", type);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getReturnReasonListUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/return/getReasonList");
		}
		return urlBuilder.toString();
	}

	/**
	 * userId comes from the argument; the path segment is spelled listAllArtisWorks, as the code
	 * has it.
	 */
	public String getAllArtistWorks(int userId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/artist/listAllArtisWorks");
		}
		this.put("userId", userId);
		return urlBuilder.toString();
	}

	/**
	 * Path only.
	 */
	public String getSpecialGoodsUrl(){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/goodsSpecialTopicsDetail");
		}
		return urlBuilder.toString();
	}

	/**
	 * orderId is the only field added.
	 */
	public String getCanReturnOrderDetailUrl(int orderId){
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/return/canReturnOrderDetail");
		}
		this.put("orderId", orderId);
		return urlBuilder.toString();
	}

	/**
	 * 获取地址列表接口
	 */
	public String getAddressListUrl(){
		// Path only.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId())
					.append("/goods/address/show");
		}
		return urlBuilder.toString();
	}

	/**
	 * 移除地址接口
	 * @param addressId
	 * @return
	 */
	public String getDeleteAddressUrl(int addressId) {
		// Sends addressId, the same key used by getSetDefaultAddressUrl.
		if (urlBuilder == null) {
			urlBuilder = new StringBuilder(BASE_URL);
			urlBuilder.append("user/").append(UserInfoModel.getInstance().getId()).append("/goods/address/delete");
		}
		this.put("addressId", addressId);
		return urlBuilder.toString();
	}
}

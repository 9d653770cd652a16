/*
 * Holds a user's profile, counters and credentials as a serializable bean, which UserInfoModel
 * extends for the signed-in account. Besides the getters and setters, copy and update merge
 * another UserModel into this one through updateValue. update refreshes profile data and keeps the
 * current id, token and password, while copy also takes id and token. Neither merge touches
 * password, weekViewerNum, the two public list fields or workNum. Two accessor pairs share
 * storage, so getPassword/getUserPassword and setPassword/setUserPassword all use the password
 * field.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class UserModel implements Serializable {
	/**
	 * A fixed stream id; changing it makes previously serialized instances fail to deserialize.
	 * The subclass declares its own value.
	 */
	private static final long serialVersionUID = 8542009400189689165L;
	private int id;
	private String token;
	private String mobileNo;
	private String password;
	private String userName;
	private int thirdType;
	private int sex;
	private String headPic;
	private boolean watch;
	private int watchNum;
	private String createAt;
	private int fansNum;// 粉丝数
	private int likeNum; // 点赞数
	private int commentNum;// 评论数

	private String verifyMan;
	private int verifyStatus;
	private int verifySrc; // 0: 除了画家认证 1： 画家认证
	private int worksNum;
	private String remarks;
	private String email;
	private String updateAt;
	private String updateMan;
	private String selfDesc; // 画家艺名
	private int viewerNum;// 浏览量
	private String cityName;// 城市
	private String labelIds;// 标签id以逗号隔开
	private String joinExhibition;// 参展经历
	private String personalProfile;// 个人简历
	private String artistShareUrl;// 画家分享地址
	private String weekViewerNum;// 微展览浏览量

	private String videoPermission;// 视频权限
	private String liveVideoId;// 直播video id

	/**
	 * 视频权限
	 */
	public String getVideoPermission() {
		return videoPermission;
	}

	public void setVideoPermission(String v) {
		this.videoPermission = v;
	}

	/**
	 * 直播视频id
	 */
	public String getLiveVideoId() {
		return liveVideoId;
	}

	/**
	 * 设置直播视频id
	 */
	public void setLiveVideoId(String liveVideoId) {
		this.liveVideoId = liveVideoId;
	}

	/**
	 * Copies 28 fields from um by plain assignment, so null values overwrite too. For example, if
	 * um.cityName is null, this cityName becomes null. A null um leaves this object unchanged.
	 */
	private void updateValue(UserModel um) {
		if (um != null) {
			this.userName = um.userName;
			this.sex = um.sex;
			this.mobileNo = um.mobileNo;
			this.thirdType = um.thirdType;
			this.headPic = um.headPic;
			this.watch = um.watch;
			this.watchNum = um.watchNum;
			this.createAt = um.createAt;
			this.fansNum = um.fansNum;
			this.selfDesc = um.selfDesc;
			this.verifyMan = um.verifyMan;
			this.commentNum = um.commentNum;
			this.likeNum = um.likeNum;
			this.verifyStatus = um.verifyStatus;
			this.verifySrc = um.verifySrc;
			this.worksNum = um.worksNum;
			this.remarks = um.remarks;
			this.updateAt = um.updateAt;
			this.updateMan = um.updateMan;
			this.email = um.email;
			this.viewerNum = um.viewerNum;
			this.artistShareUrl = um.artistShareUrl;
			this.personalProfile = um.personalProfile;
			this.cityName = um.cityName;
			this.labelIds = um.labelIds;
			this.joinExhibition = um.joinExhibition;
			this.videoPermission = um.videoPermission;
			this.liveVideoId = um.liveVideoId;
		}
	}

	/**
	 * Reads admin.id before any null check, so a null argument throws NullPointerException, while
	 * update(null) does nothing. After copy, id and token match admin, but password keeps its
	 * previous value.
	 */
	public void copy(UserModel admin) {
		this.id = admin.id;
		this.token = admin.token;
		updateValue(admin);
	}

	/**
	 * Keeps id and token, so for UserInfoModel the result of isLogin is the same before and after
	 * the call.
	 */
	public void update(UserModel admin) {
		updateValue(admin);
	}

	public String getArtistShareUrl() {
		return artistShareUrl;
	}

	public String getCityName() {
		return cityName;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public String getCreateAt() {
		return createAt;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * A public field outside updateValue, so copy and update leave it unchanged.
	 */
	public List<ExhibitWorkVoModel> exhibitWorkVos;

	public int getFansNum() {
		return fansNum;
	}

	public String getHeadPic() {
		return headPic;
	}

	public int getId() {
		return id;
	}

	public String getJoinExhibition() {
		return joinExhibition;
	}

	public String getLabelIds() {
		return labelIds;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getPassword() {
		return password;
	}

	public String getPersonalProfile() {
		return personalProfile;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSelfDesc() {
		return selfDesc;
	}

	public int getSex() {
		return sex;
	}

	public int getThirdType() {
		return thirdType;
	}

	public String getToken() {
		return token;
	}

	public String getUpdateAt() {
		return updateAt;
	}

	public String getUpdateMan() {
		return updateMan;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Returns the same field as getPassword.
	 */
	public String getUserPassword() {
		return password;
	}

	/**
	 * Also outside updateValue, and not saved by UserInfoModel.sync.
	 */
	public List<ExhibitWorkVoModel> workList;

	public String getVerifyMan() {
		return verifyMan;
	}

	public int getVerifySrc() {
		return verifySrc;
	}

	public int getVerifyStatus() {
		return verifyStatus;
	}

	public int getViewerNum() {
		return viewerNum;
	}

	public int getWatchNum() {
		return watchNum;
	}

	/**
	 * Held as a String, unlike the int viewerNum.
	 */
	public String getWeekViewerNum() {
		return weekViewerNum;
	}

	/**
	 * Reads the public workNum field, which is separate from the private worksNum; setting one
	 * does not change the other.
	 */
	public int getWorkNum() {
		return workNum;
	}

	public int getWorksNum() {
		return worksNum;
	}

	public boolean isWatch() {
		return watch;
	}

	public void setArtistShareUrl(String artistShareUrl) {
		this.artistShareUrl = artistShareUrl;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJoinExhibition(String joinExhibition) {
		this.joinExhibition = joinExhibition;
	}

	public void setLabelIds(String labelIds) {
		this.labelIds = labelIds;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPersonalProfile(String personalProfile) {
		this.personalProfile = personalProfile;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSelfDesc(String selfDesc) {
		this.selfDesc = selfDesc;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setThirdType(int thirdType) {
		this.thirdType = thirdType;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUpdateAt(String updateAt) {
		this.updateAt = updateAt;
	}

	public void setUpdateMan(String updateMan) {
		this.updateMan = updateMan;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Writes the same field as setPassword.
	 */
	public void setUserPassword(String password) {
		this.password = password;
	}

	public void setVerifyMan(String verifyMan) {
		this.verifyMan = verifyMan;
	}

	public void setVerifySrc(int verifySrc) {
		this.verifySrc = verifySrc;
	}

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public void setViewerNum(int viewerNum) {
		this.viewerNum = viewerNum;
	}

	public void setWatch(boolean watch) {
		this.watch = watch;
	}

	public void setWatchNum(int watchNum) {
		this.watchNum = watchNum;
	}

	public void setWeekViewerNum(String weekViewerNum) {
		this.weekViewerNum = weekViewerNum;
	}

	public void setWorkNum(int workNum) {
		this.workNum = workNum;
	}

	public void setWorksNum(int worksNum) {
		this.worksNum = worksNum;
	}

	/**
	 * Public and separate from worksNum; only getWorkNum and setWorkNum touch it, and neither
	 * updateValue nor UserInfoModel persistence does.
	 */
	public int workNum;
}

package com.ixlelor.artgoer.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing fields changes the default id and breaks
 * reading older serialized copies.
 */
public class LiveUserPlayLine implements Serializable{

	public String id;
	public String videoName; //视频名称
	public String vid;  //直播视频vid
	public int screenType;
	public String  status;
	public String userId;/**用户id*/
	public String createAt; /**点击类型*/
	
	public String typeId; /**跳转目标id */
	public String typeName;/**类型名称 */
	public String snapshotUrl;/**视频封面或头像等连接*/
	public String downloadOrigUrl;/**原始路径*/
	public String origUrl;/**转换路径*/
	public String duration;/**视频总时长*/
	public String startTime;/**开始时间*/
	public String endtime;/**结束时间*/
	public String updateTime;/**最后更新时间*/
	public String channelId;
	public String fileName;
	public String initialSize;//录制文件初始大小
	public String createTime;//录制创建时间
	public String viewerNum;//直播观看人数
	public String shareUrl;//视频分享url
	/**
	 * Local flag, false until set; not one of the server's recording fields.
	 */
	public boolean isDetele = false;//是否已删除
}

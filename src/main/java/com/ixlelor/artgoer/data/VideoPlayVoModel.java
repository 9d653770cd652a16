/*
 * Holds a video's attributes as public fields on a BaseModel; only duration is an int, while
 * sizes, counts, flags and timestamps stay strings.
 */
package com.ixlelor.artgoer.data;

public class VideoPlayVoModel extends BaseModel {
	public int duration;//时长
	public String createAt;
	public String isDeleted;
	public String videoUrl;
	public String videoName;
	public String updateAt;
	public String height;
	public String viewerNum;
	public String coverUrl;
	public String publishAt;
	public String videoDesc;
	public String labelName;
	public String isPublish;
	public String screenType;
	public String width;
}

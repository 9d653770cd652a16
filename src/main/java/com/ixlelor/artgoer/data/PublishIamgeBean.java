/*
 * Describes one media item queued for publishing. For an image it holds local and remote paths;
 * for a short video it holds a thumbnail plus local and remote MP4 paths, and isVideo marks which
 * kind it is. The fields are private and reached only through getter and setter pairs, which store
 * and return values as given.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;

public class PublishIamgeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String localPath;
	private String remotePath;
	private String thumbnailPath;//短视频缩略图
	private String mp4LocalPath;//短视频本地地址
	private String mp4RemotePath;//短视频服务器地址
	private long imageId;
	/**
	 * Defaults to false, so an item counts as an image unless setVideo(true) is called.
	 */
	private boolean isVideo = false;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public long getImageId() {
		return imageId;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getMp4LocalPath() {
		return mp4LocalPath;
	}

	public String getMp4RemotePath() {
		return mp4RemotePath;
	}

	public String getRemotePath() {
		return remotePath;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public boolean isVideo() {
		return isVideo;
	}

	public void setImageId(long imageId) {
		this.imageId = imageId;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setMp4LocalPath(String mp4LocalPath) {
		this.mp4LocalPath = mp4LocalPath;
	}

	public void setMp4RemotePath(String mp4RemotePath) {
		this.mp4RemotePath = mp4RemotePath;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}
}

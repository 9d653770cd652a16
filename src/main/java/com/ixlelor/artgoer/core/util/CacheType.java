package com.ixlelor.artgoer.core.util;

/**
 * Only PERSISTENT entries survive cleanup of the cache lower bound.
 */
public enum CacheType {
	/**
	 * 不使用缓存
	 */
	DISABLE,
	/**
	 * 普通缓存
	 */
	NORMAL,
	/**
	 * 持久缓存（缓存数据不随缓存下限的清除而清除）
	 */
	PERSISTENT,
	/**
	 * 照片缓存（用于缓存网络拉取的大图）
	 */
	PHOTO,
	/**
	 * 缩略图缓存（用于缓存网络拉取的缩略图）
	 */
	THUMBNAIL
}

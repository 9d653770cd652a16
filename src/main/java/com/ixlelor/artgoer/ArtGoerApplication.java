/*
 * Sets up the app-wide instance, the image loader and the push agent at start. It also keeps
 * static state for list audio: one MediaPlayer, the playing row, the icon mode and the animated
 * view. playAudio, stopPlaying, startAnimation and stopAnimation work together so that at most one
 * row plays and animates. AudioCompletionListener calls stopPlaying when a clip ends. Pages pass
 * objects to one another through one shared map keyed by string. Image display options are built
 * once, on first use, and shared.
 */
package com.ixlelor.artgoer;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 应用程序入口：全局单例、图片加载配置、页面间传值缓存、列表语音播放
 */
public class ArtGoerApplication extends Application {

	/**
	 * Set in onCreate; getInstance returns null before that.
	 */
	private static ArtGoerApplication instance;

	/** 正在播放语音的列表位置，-1 表示没有播放 */
	public static int playingPosition = -1;

	/** 1: 作品列表的语音图标  2: 录音列表的语音图标 */
	private static int playMode = 1;

	/**
	 * Created once by initMediaPlayer and reused; between clips it is reset, not released.
	 */
	private static MediaPlayer mediaPlayer;
	/**
	 * The one view running the play animation. stopAnimation restores its icon and clears the
	 * field.
	 */
	private static ImageView playingView;

	/**
	 * Built on first request, then shared by every caller.
	 */
	private static DisplayImageOptions rgbOptions;
	private static DisplayImageOptions argbOptions;
	private static DisplayImageOptions delayOptions;
	private static DisplayImageOptions imageOptions;

	/** 页面间传递的对象 */
	private final Map<String, Object> extras = new HashMap<String, Object>();
	/** 页面间共享的临时对象：setObject/getObject 与 putExtra/getExtra 是同一存储 */
	private final Map<String, Object> objects = extras;
	/** 聊天联系人 */
	private final Map<String, Object> contactList = new HashMap<String, Object>();

	/**
	 * Fetched in onCreate; getPushAgent fetches it again if it is still null.
	 */
	private PushAgent pushAgent;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initImageLoader();
		pushAgent = PushAgent.getInstance(this);
	}

	public static ArtGoerApplication getInstance() {
		return instance;
	}

	private void initImageLoader() {
		// Memory cache is 8 * 1024 * 1024 = 8,388,608 bytes and disk cache 50 * 1024 * 1024 =
		// 52,428,800 bytes, with three loading threads. The RGB options become the default for
		// display calls that pass none.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheSize(8 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024)
				.defaultDisplayImageOptions(getRgbDisplayOptions())
				.build();
		// The loader must be initialised before its first display call, which is why this runs in
		// onCreate.
		ImageLoader.getInstance().init(config);
	}

	public PushAgent getPushAgent() {
		if (pushAgent == null) {
			pushAgent = PushAgent.getInstance(this);
		}
		return pushAgent;
	}

	public Map<String, Object> getContactList() {
		return contactList;
	}

	// ---------------------------------------------------------------- 传值缓存

	public void putExtra(String key, Object value) {
		// Same map as objects, so getObject reads this key and setObject overwrites it. Entries
		// stay until removed.
		extras.put(key, value);
	}

	public Object getExtra(String key) {
		return extras.get(key);
	}

	/**
	 * Removes by key; remove(Object) below removes by value.
	 */
	public void removeExtra(Object key) {
		extras.remove(key);
	}

	public void setObject(String key, Object value) {
		objects.put(key, value);
	}

	public Object getObject(String key) {
		return objects.get(key);
	}

	/**
	 * 移除以value保存的对象
	 */
	public void remove(Object value) {
		// Compares with ==, so only that exact object goes, under every key it was stored.
		// iterator.remove avoids the ConcurrentModificationException that removing from the map
		// inside the loop would raise.
		Iterator<Map.Entry<String, Object>> it = objects.entrySet().iterator();
		while (it.hasNext()) {
			if (it.next().getValue() == value) {
				it.remove();
			}
		}
	}

	// ---------------------------------------------------------------- 图片

	/**
	 * 七牛缩略图地址：等比缩放到宽高不超过 width x height
	 */
	public static String buildThumbnailUrl(String url, int width, int height) {
		// Null, empty and non-http strings come back unchanged, so local paths pass through.
		if (url == null || url.length() == 0 || !url.startsWith("http")) {
			return url;
		}
		// Any existing query is dropped before the size query is added. An http URL ending in
		// a.jpg?x=1 with 200 and 100 becomes a.jpg?imageView2/2/w/200/h/100.
		String base = url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url;
		return base + "?imageView2/2/w/" + width + "/h/" + height;
	}

	/**
	 * Same result as buildThumbnailUrl.
	 */
	public static String getSizedImageUrl(String url, int width, int height) {
		return buildThumbnailUrl(url, width, height);
	}

	/**
	 * Shares one placeholder for loading, empty URI and failure. Also turns on memory and disk
	 * caching and EXIF rotation.
	 */
	private static DisplayImageOptions.Builder baseOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_bg)
				.showImageForEmptyUri(R.drawable.default_bg)
				.showImageOnFail(R.drawable.default_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true);
	}

	/** 列表中使用：RGB_565 省内存 */
	public static DisplayImageOptions getRgbDisplayOptions() {
		// RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, so half the memory, but it has
		// no alpha.
		if (rgbOptions == null) {
			rgbOptions = baseOptions()
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}
		return rgbOptions;
	}

	/** 需要透明通道的图片：ARGB_8888 */
	public static DisplayImageOptions getArgbDisplayOptions() {
		if (argbOptions == null) {
			argbOptions = baseOptions()
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.build();
		}
		return argbOptions;
	}

	public static DisplayImageOptions getDisplayImageOptions() {
		// Alias; getDisplayOptions and getThumbnailOptions return this same RGB instance too.
		return getRgbDisplayOptions();
	}

	public static DisplayImageOptions getDisplayOptions() {
		return getRgbDisplayOptions();
	}

	public static DisplayImageOptions getThumbnailOptions() {
		return getRgbDisplayOptions();
	}

	/** 大图：高质量 */
	public static DisplayImageOptions getDisplayImageOptionsHigh() {
		// Alias, like getDisplayImageOptionsHigh2: both return the shared ARGB instance.
		return getArgbDisplayOptions();
	}

	public static DisplayImageOptions getDisplayImageOptionsHigh2() {
		return getArgbDisplayOptions();
	}

	/** 大图查看：先显示缩略图再替换，加载中不清空原图 */
	public static DisplayImageOptions getDelayDisplayOptions() {
		if (delayOptions == null) {
			// No placeholder is set and the view is not reset, so the current image stays until
			// the new one arrives. Loading starts 100 ms after the request. EXACTLY_STRETCHED may
			// also scale up.
			delayOptions = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(false)
					.delayBeforeLoading(100)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.build();
		}
		return delayOptions;
	}

	/** 本地图片：不缓存到磁盘 */
	public static DisplayImageOptions getImageOptions() {
		if (imageOptions == null) {
			// Only a failure drawable is set, so loading and an empty URI show no placeholder.
			imageOptions = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.default_bg)
					.cacheInMemory(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}
		return imageOptions;
	}

	// ---------------------------------------------------------------- 语音播放

	public static void initMediaPlayer() {
		// Creates the player once; later calls keep the existing one and its state.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Completion goes through stopPlaying, so the icon and playingPosition reset when a
			// clip ends.
			mediaPlayer.setOnCompletionListener(new AudioCompletionListener());
		}
	}

	private static int stopIcon(int mode) {
		// Mode 2 gives audio_3; any other mode gives icon_paly3.
		return mode == 2 ? R.drawable.audio_3 : R.drawable.icon_paly3;
	}

	/**
	 * 点击列表中的语音：同一位置再点一次停止，否则停止正在播放的，播放新的
	 */
	public static void playAudio(String url, ImageView view, int position, int mode) {
		initMediaPlayer();
		// Must be worked out before stopPlaying, which sets playingPosition to -1. Example: with
		// row 3 playing in mode 1, tapping row 3 in mode 1 stops and returns. Tapping row 5 stops
		// row 3 and plays row 5.
		boolean samePosition = position == playingPosition && playMode == mode;
		stopPlaying();
		if (samePosition) {
			return;
		}
		// playMode changes even if the clip then fails to start.
		playMode = mode;
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			// prepare is synchronous, so a remote url blocks the calling thread until the player
			// is ready.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			// On failure playingPosition stays -1 from stopPlaying, and no animation starts.
			e.printStackTrace();
			return;
		}
		// Set only after start succeeds, so resumePlayAnimation sees a position only while a clip
		// plays.
		playingPosition = position;
		startAnimation(view, mode);
	}

	/**
	 * 列表复用时，正在播放的那一行重新显示播放动画
	 */
	public static void resumePlayAnimation(ImageView view, int mode) {
		// Needs a player, a playing row and the same mode; the caller must make sure the view
		// belongs to the playing row.
		if (mediaPlayer != null && playingPosition != -1 && playMode == mode) {
			startAnimation(view, mode);
		}
	}

	private static void startAnimation(ImageView view, int mode) {
		// A recycled row can take over the animation while the old view still runs it. The old
		// view is stopped first and gets its stop icon back.
		if (playingView != null && playingView != view) {
			stopAnimation();
		}
		playingView = view;
		// Setting the resource replaces the drawable, so getDrawable then returns the new
		// animation to start.
		view.setImageResource(R.drawable.anim_play_audio);
		Drawable drawable = view.getDrawable();
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).start();
		}
	}

	private static void stopAnimation() {
		if (playingView != null) {
			Drawable drawable = playingView.getDrawable();
			if (drawable instanceof AnimationDrawable) {
				((AnimationDrawable) drawable).stop();
			}
			// Uses the current playMode, so a mode change must come after the stop, as
			// changePlayMode does.
			playingView.setImageResource(stopIcon(playMode));
			playingView = null;
		}
	}

	static void stopPlaying() {
		// The player is touched only while a row is playing; the animation and position are reset
		// either way.
		if (mediaPlayer != null && playingPosition != -1) {
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				// reset returns the player to idle, so playAudio can set a new data source.
				mediaPlayer.reset();
			} catch (IllegalStateException e) {
				// The error is only logged; the icon and position are still reset below.
				e.printStackTrace();
			}
		}
		stopAnimation();
		playingPosition = -1;
	}

	/**
	 * 离开页面或列表变化时停止播放，并切换语音图标的模式
	 */
	public static void changePlayMode(int mode) {
		// Stopping first lets stopAnimation pick the icon of the old mode.
		stopPlaying();
		playMode = mode;
	}
}

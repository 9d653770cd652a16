/*
 * Plays one audio source at a time through a single shared MediaPlayer. It keeps one ImageView's
 * frame animation in step with playback and, while playing, refreshes a TextView with the
 * remaining time every second. Callers get the instance, call prepareSource, set the time view and
 * icon, then call togglePlayPause; release returns everything to idle. A new source or view
 * replaces the previous one in shared fields.
 */
package com.ixlelor.artgoer.core.util;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, 
				MediaPlayer.OnPreparedListener {
	
	MediaPlayer player;

	/** 计时器线程把剩余时间的刷新投递到主线程 */
	final Handler handler = new Handler();
	
	private Timer timer;
	private TimerTask timerTask;
	
	private ImageView animView;
	private AnimationDrawable animDrawable;
	private int playIcon = R.drawable.anim_play_audio;
	private int stopIcon = R.drawable.audio_3;
	
	/**
	 * Created on the first getInstance call and never cleared by this class, so every caller
	 * shares one player.
	 */
	private static AudioPlayer instance;
	TextView timeView;

	private AudioPlayer(){
		initPlayer();
	}
	
	public static AudioPlayer getInstance(){
		if(instance==null){
			instance = new AudioPlayer();
		}
		return instance;
	}

	/**
	 * The null check makes this a one-time setup; the listeners route prepare, buffering and
	 * completion events back to this object.
	 */
	private void initPlayer() {
		if(player==null){
			player = new MediaPlayer();
			//设置播放的音量是多媒体的声音
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnBufferingUpdateListener(this);  
	        player.setOnPreparedListener(this);  
	        player.setOnCompletionListener(this);
		}
	}
	
	/**
	 * Runs only when a time view is set; the task fires at once and then every 1000 ms.
	 */
	private void startTimer(){
		if( timeView!=null){
			timerTask = new PollTimerTask(this);
			timer = new Timer();
			timer.schedule(timerTask, 0, 1000);
		}
	}
	
	/**
	 * Example: a duration of 125000 ms at position 5000 ms leaves 120 s, shown as 2:00. When
	 * nothing is left, it shows the full duration instead.
	 */
	final void showRemainingTime() {
	    if (timeView != null) {
	        
	        final int duration = player.getDuration();
	        final int progress = player.getCurrentPosition();
	        final int remaining = duration - progress;
	        final int fixedRemaining = (remaining > 0) ? remaining : duration;
	        final int seconds = (fixedRemaining / 1000) ;
	        final int second = seconds % 60;
	        final int minute = seconds / 60;
	        String min = minute + ":";
	        String sec = second > 9 ? second+"":"0"+second;
	        final String text =  min + sec ;
	        timeView.setText(text);
	    }
	}
	
	private void showNegativeTime() {
	    if (timeView != null) {
	    	final int negativeTime = - player.getDuration();
	        final int seconds = negativeTime /1000;
	        final int second = seconds % 60;
	        final int minute = seconds / 60;
	        String min = minute + ":";
	        String sec = second > 9 ? second+"":"0"+second;
	        final String text =  min + sec ;
	        timeView.setText(text);
	    }
	}
	
	/**
	 * Cancels and clears both timer objects; calling it again with nothing scheduled does nothing.
	 */
	private void stopTimer(){
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		if(timerTask!=null){
			timerTask.cancel();
			timerTask=null;
		}
	}
	
	/**
	 * 切换播放动画
	 */
	public void toggleAnimation(ImageView animView ){
		// Clicking the same icon again flips its animation. A different icon stops and resets the
		// previous one. The new icon's drawable, which must be an AnimationDrawable from playIcon,
		// then becomes the tracked animation.
		if(animView!=null){
			if( this.animView == animView ){  //两个播放组件确定的播放按钮是同一个
				if( animDrawable!=null && animDrawable.isRunning() ){
					animDrawable.stop();
				}else{
					animDrawable.start();
				}
			}else{
				if(animDrawable!=null && animDrawable.isRunning()) {
					animDrawable.stop();
					this.animView.setImageResource(stopIcon);
				}
				animView.setImageResource(playIcon);
				animDrawable = (AnimationDrawable) animView.getDrawable();
				this.animView = animView;
				animDrawable.start();
			}
		}
	}
	
	public void setTimeView(TextView timeView){
		this.timeView = timeView;
	}
	
	/**
	 * reset returns the player to idle so that a new source can be set. prepare blocks until the
	 * source is ready. A failure is only printed, which leaves the player unprepared.
	 */
	public void prepareSource(String path) {
		try {
			player.reset();
			player.setDataSource(path);
			player.prepare();
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Starting an unprepared player throws IllegalStateException; it is caught here and the timer
	 * stays stopped.
	 */
	public void togglePlayPause(){
		try {
			if(player.isPlaying()){
				player.pause();
				stopTimer();
			}else{
				player.start();
				startTimer();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			stopTimer();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopTimer();
		}
	}

	public void pausePlaying() {
		try {
			if(player.isPlaying()) {
				player.pause();
				// Passing the current view takes toggleAnimation's same-view branch, which stops
				// the running animation.
				toggleAnimation(animView);
				stopTimer();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			stopTimer();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopTimer();
		}
	}
	
	
	/**
	 * 重置状态，恢复待命状态――――播放完成时显示时间，停止，重置播放
	 */
	public void release(){
		// Forgets the animation and time view, resets the player to idle and cancels the timer, so
		// prepareSource must run before the next play.
		if(animDrawable!=null && animDrawable.isRunning()) {
			animDrawable.stop();
		}
		if(animView != null){
			animView.setImageResource(stopIcon);
		}
		animDrawable = null;
		animView = null;
		timeView = null;
		showNegativeTime();
		player.reset();
		stopTimer();
	}
	
	public int getDurationSeconds(){
		return player==null? 0 : player.getDuration() /1000;
	}
	
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Animation state is cleared only if the animation is still running; the timer is always
		// stopped.
		if(animDrawable!=null && animDrawable.isRunning()) {
			animDrawable.stop();
			animView.setImageResource(stopIcon);
			animView = null;
			animDrawable = null;
		}
		stopTimer();
		Logger.verbose("'onCompletion");
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	}
}

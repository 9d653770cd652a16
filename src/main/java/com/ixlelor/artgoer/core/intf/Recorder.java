package com.ixlelor.artgoer.core.intf;

import com.ixlelor.artgoer.core.util.OnCompleteListener;

import java.io.File;

//录音机接口
public interface Recorder {
	
	/**
	 * 获取录音文件
	 * @return
	 */
	public File getOutputFile();
	
	/**
	 * 设置音量增益
	 * @param currentVolume
	 */
	public void setVolume(float currentVolume);
	
	/**
	 * 设置录音完成后的回调接口
	 * @param callback
	 */
	public void setCallback(OnCompleteListener callback);
	
	/**
	 * 开始录音
	 */
	public void start2();
	
	/**
	 * 停止录音
	 */
	public void stop();
	
	/**
	 * 释放资源
	 */
	public void release();
	
}

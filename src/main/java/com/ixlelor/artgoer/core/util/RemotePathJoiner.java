/*
 * Joins the remote paths of uploaded items into one comma-separated string, using the MP4 path for
 * videos. Items of other types, or items without a remote path, are skipped.
 */
package com.ixlelor.artgoer.core.util;

import android.annotation.SuppressLint;

import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.frame.util.StringUtils;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class RemotePathJoiner {
	
	public static String joinRemotePaths(List<Object> list){
		StringBuffer result = new StringBuffer();
		for(Object item : list){
			if(item instanceof PublishIamgeBean && ((PublishIamgeBean) item).getRemotePath() != null){
				if(((PublishIamgeBean) item).isVideo()){
					result.append(((PublishIamgeBean) item).getMp4RemotePath()).append(",");
				}else{
					result.append(((PublishIamgeBean) item).getRemotePath()).append(",");
				}
			}
		}
		String temp = result.toString();
		// Drops the trailing comma: paths a and b give a,b, and no paths give an empty string.
		return StringUtils.isEmpty(temp) ? "" : result.toString().substring(0, temp.length() - 1);
	}
	
	
}

/*
 * Static logger that writes to android.util.Log under one fixed tag only when the priority
 * constant is at least level; with level at Integer.MAX_VALUE nothing is written until a caller
 * lowers it.
 */
package com.ixlelor.artgoer.core.util;

import android.util.Log;

public class Logger{
	/**
	 * Setting this to Log.INFO enables info and err but not debug, since DEBUG is below INFO.
	 */
	public static int level = Integer.MAX_VALUE;		    
	private static String tag = "mobilitychina";
	
	public static void verbose(String log){
	}
	
	public static void warn(String log){
	}
	
	public static void err(String log){
		if(Log.ERROR >= level){
			Log.e(tag, log);
		}
	}
	
	
	public static void info(String log){
		if(Log.INFO >= level){
			Log.i(tag, log);
		}
	}
	
	public static void debug(String log){
		if(Log.DEBUG >= level){
			Log.d(tag, log);
		}
	}
}

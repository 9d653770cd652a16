/*
 * Holds one mutable static switch, off until some code sets it.
 */
package com.ixlelor.artgoer;

/**
 * 接口调试开关：调试版打开后，关于页面显示推送设备信息
 */
public class ApiConfig {

	public static boolean debugMode = false;
}

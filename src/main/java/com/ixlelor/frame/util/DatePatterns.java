/*
 * SimpleDateFormat patterns that DateUtils2 tries in turn when parsing.
 */
package com.ixlelor.frame.util;

/**
 * 接口和界面使用的日期格式
 */
public class DatePatterns {

	public static final String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

	public static final String dateFormat = "yyyy-MM-dd";
}

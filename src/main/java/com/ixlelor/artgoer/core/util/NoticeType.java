/*
 * The five notification kinds whose switches NoticeSettings stores per user.
 */
package com.ixlelor.artgoer.core.util;

public enum NoticeType 
{
	notice_attent,
	notice_praise, 
	notice_reply, 
	notice_chat, 
	umeng_push
}

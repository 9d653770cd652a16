/*
 * Keeps notification on/off settings for each user and one version timestamp for all users in
 * SharedPreferences. The settings file name includes the current user's id, so each account has
 * its own settings, and the file that is read depends on who is logged in at call time. Keys are
 * the NoticeEnum constant names. getNoticeEnumType maps PushType codes to these settings.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.UserInfoModel;

/**
 * Description:管理系统设置
 */
public class SysConfigurationFiles {

    /**
     * Name of the preferences file that holds the timestamp, shared by every user.
     */
    private static String VERSION_TIIME = "version_time";


    //得到系统消息设置
    public static boolean getSysNotice(NoticeEnum notice) {
        boolean isHaveNotice = false;
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences(getNotionFile(), Context.MODE_PRIVATE);
        switch (notice) {
            case notice_attent:
                // Defaults to true, so a setting that was never saved counts as enabled.
                isHaveNotice = sp.getBoolean(NoticeEnum.notice_attent.name(), true);
                break;
            case notice_praise:
                isHaveNotice = sp.getBoolean(NoticeEnum.notice_praise.name(), true);
                break;
            case notice_reply:
                isHaveNotice = sp.getBoolean(NoticeEnum.notice_reply.name(), true);
                break;
            case notice_chat:
                isHaveNotice = sp.getBoolean(NoticeEnum.notice_chat.name(), true);
                break;
        }
        return isHaveNotice;
    }


    //获取版本时间
    public static long getSysVersionTime() {
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences(VERSION_TIIME, Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved.
        long timedate = sp.getLong("date_time", 0);
        return timedate;
    }

    public static void setSysVersionTime(long time) {
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences(VERSION_TIIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("date_time", time);
        // commit writes synchronously and blocks until the write finishes.
        editor.commit();
    }

    public static NoticeEnum getNoticeEnumType(int pushType) {
        NoticeEnum noticeEnum = null;
        // Only four of the six PushType codes are mapped. display_comment_support (2),
        // display_reply (3) and any unknown code return null; for example, a pushType of 3 gives
        // null.
        switch (pushType) {
            case Constant.PushType.chat:
                noticeEnum = NoticeEnum.notice_chat;
                break;
            case Constant.PushType.user_attention:
                noticeEnum = NoticeEnum.notice_attent;
                break;
            case Constant.PushType.works_support:
                noticeEnum = NoticeEnum.notice_praise;
                break;
            case Constant.PushType.works_reply:
                noticeEnum = NoticeEnum.notice_reply;
                break;
        }
        return noticeEnum;
    }

    // 每个用户一个设置文件
    private static String getNotionFile() {
        // The id is appended directly to the name; for example, an id of 42 gives "notice_file42".
        String fileName = "notice_file" + UserInfoModel.getInstance().getId();
        return fileName;
    }

    //存设置的系统消息
    public static void setSysNotice(NoticeEnum notice, boolean isHaveNotice) {
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences(getNotionFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        switch (notice) {
            case notice_attent:
                editor.putBoolean(NoticeEnum.notice_attent.name(), isHaveNotice);
                break;
            case notice_praise:
                editor.putBoolean(NoticeEnum.notice_praise.name(), isHaveNotice);
                break;
            case notice_reply:
                editor.putBoolean(NoticeEnum.notice_reply.name(), isHaveNotice);
                break;
            case notice_chat:
                editor.putBoolean(NoticeEnum.notice_chat.name(), isHaveNotice);
                break;
        }

        // Saves only the one key chosen above.
        editor.commit();

    }


    /**
     * The constant names serve as stored keys, so renaming a constant makes any value saved under
     * the old name unreachable.
     */
    public static enum NoticeEnum {
        notice_attent, notice_praise, notice_reply, notice_chat
    }

}

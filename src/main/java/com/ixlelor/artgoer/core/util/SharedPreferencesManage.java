/*
 * Saves a single city-name string in a private preferences file named "hotcity" and reads it back.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlelor.artgoer.ArtGoerApplication;

public class SharedPreferencesManage {

    //保存更多城市名称到本地
    public static void setSharePreferencesHotCitys(String hotcity) {
        // The value is a single string stored under "cityName"; it is
        // overwritten, not appended.
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences("hotcity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("cityName", hotcity);
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    //获取更多城市名称
    public static String getSharePreferencesHotCitys() {
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences("hotcity", Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been saved.
        String cityName = sp.getString("cityName", "");
        return cityName;
    }


}

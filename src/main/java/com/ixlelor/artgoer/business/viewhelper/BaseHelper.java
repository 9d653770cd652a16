/*
 * Base class for the view helpers, holding the Context that subclasses assign. It offers an
 * application-wide reply user name kept under one key in ArtGoerApplication's object store, and
 * analytics event logging through MobclickAgent.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;

/**
 * @Description:viewhelper的基类
 */


public class BaseHelper {


    /**
     * Assigned by subclass constructors; setOnEvent needs it for both the resource lookup and the
     * analytics call.
     */
    protected Context mContext;

    /**
     * 设置回复人名称
     *
     * @param userName
     */
    protected void setReplyUserName(String userName) {
        ArtGoerApplication.getInstance()
                .setObject("replyUserName", userName);
    }

    /**
     * 获取回复人名称
     *
     * @return replyUserName
     */
    protected String getReplyUserName() {

        Object object = ArtGoerApplication.getInstance()
                .getObject("replyUserName");
        // A missing entry yields the empty string instead of null.
        if (object == null)
            object = "";
        else
            object = (String) object;
        return (String) object;
    }

    protected void setOnEvent(String content) {

        MobclickAgent.onEvent(mContext, content);
    }

    protected void setOnEvent(int strId) {

        // Resolves the string resource and logs its text as the event id.
        setOnEvent(mContext.getResources().getString(strId));
    }

}

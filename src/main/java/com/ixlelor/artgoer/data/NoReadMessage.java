/*
 * Holds three unread counters (replies, praises, watchers) behind plain getter and setter pairs.
 * Each int field reads 0 until its setter runs, and the setters store values unchecked.
 */
package com.ixlelor.artgoer.data;

public class NoReadMessage{
	private int replyNum;//我的回复信息

    private int praiseNum;//我的评论信息

    private int watchNum;//粉丝信息

    public void setReplyNum(int replyNum){
        this.replyNum = replyNum;
    }
    public int getReplyNum(){
        return this.replyNum;
    }
    public void setPraiseNum(int praiseNum){
        this.praiseNum = praiseNum;
    }
    public int getPraiseNum(){
        return this.praiseNum;
    }
    public void setWatchNum(int watchNum){
        this.watchNum = watchNum;
    }
    public int getWatchNum(){
        return this.watchNum;
    }
}

/*
 * Serializable exhibit comment without replies: text, counts, user, exhibit and parent ids, name
 * and time.
 */
package com.ixlelor.artgoer.data;

public class ExhibitCommentsModel extends BaseModel{
    private static final long serialVersionUID = 1L;
    public String commentTxt;
    public int goodTimes;
    public int replyTimes;
    public Integer userId,exhibitId,parentId;
    public String userName;
    public String createAt;
}

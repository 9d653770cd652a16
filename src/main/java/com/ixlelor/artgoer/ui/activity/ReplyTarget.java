/*
 * Serializable bundle of topic, comment and reply-author ids handed to the comment detail screen.
 */
package com.ixlelor.artgoer.ui.activity;

import java.io.Serializable;

public class ReplyTarget implements Serializable {
    private static final long serialVersionUID = 1L;

    public int topicCommentId;
    public String replyUserName;
    public Integer replyUserId;
    public int topicId;
}

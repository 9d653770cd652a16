/*
 * Serializable bundle of comment-editing input. The ids are boxed Integers, so unset ones stay
 * null. edit_comment (0) and edit_reply (1) are declared beside editType.
 */
package com.ixlelor.artgoer.ui.activity;

import java.io.Serializable;

public class EditCommentParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer editType;

    public String editText;

    public Integer exhibitId;
    public Integer worksId;
    public Integer commentId;
    public Integer replyId;

    public static final int edit_comment = 0;
    public static final int edit_reply = 1;

}

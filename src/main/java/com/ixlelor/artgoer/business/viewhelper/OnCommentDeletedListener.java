/*
 * Callback that receives the row position of a comment or topic whose delete request succeeded.
 */
package com.ixlelor.artgoer.business.viewhelper;

/**
 * 评论删除回调
 */
public interface OnCommentDeletedListener {
    void onDeleted(int position);
}

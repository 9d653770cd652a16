/*
 * Comment tab kinds that MyCommentPagerAdapter turns into their list fragments.
 */
package com.ixlelor.artgoer.business.me;

public enum CommentType {
    article, special, work;
}

/*
 * Holds the string tags that identify fragments. The fields are static but not final, so they are
 * read at runtime rather than inlined as constants.
 */
package com.ixlelor.artgoer.common;

/**
 * 存放Fragment的tag
 **/
public class FragmentTags {
    public  static String display_detail = "display_detail";
    public  static String login_entrance = "login_entrance";
    public  static String comment_detail = "comment_detail";
    public  static String works_detail = "works_detail";
    public  static String login_register = "login_register";
    public  static String login_phone = "login_phone";
    public  static String reset_password = "reset_password";
    public  static String regiser_next = "register_next";
    public  static String personal_homepage = "personal_homepage";
    public  static String artist_works = "artist_works";
    public  static String EXHIBITION_DISPLAY = "exhibition_display";
    public  static String USER_HOME = "user_home";
    public  static String SPECIAL_LIST = "special_list";
    public  static String TOPIC_GROUP_LIST = "topic_group_list";

    /**
     * Private so the class cannot be instantiated.
     */
    private FragmentTags() {
    }
}

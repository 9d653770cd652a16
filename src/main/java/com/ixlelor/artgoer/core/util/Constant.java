/*
 * Holds the numeric codes and string keys that other classes compare against, grouped into nested
 * classes by purpose: content types, request codes, comment, push, user and report kinds,
 * verification states, banner kinds, input length limits and page addresses. Each group numbers
 * its own values independently. So the same role, such as artist or curator, has different numbers
 * in different groups. A code must be matched only against the group it came from.
 */
package com.ixlelor.artgoer.core.util;

/**
 * 常量定义
 */
public class Constant {

    /**
     * 广场类型
     */
    public static final class DiscoverItemType {
        /**
         * Values run 1 to 7 and then jump to 19 for label_works. Code switching on these cannot
         * assume a dense range or use them as array indexes.
         */
        public static final int exhibit = 1;//展讯
        public static final int gallery = 2;//画廊
        public static final int artist = 3;//艺术家
        public static final int talent = 4;//才子佳人
        public static final int hot_works = 5;//热门作品

        /**
         * Curator (6) and collector (7) follow the first five values and sit before the gap up to
         * 19.
         */
        public static final int curator = 6;//策展人
        public static final int collector = 7;//收藏人
        public static final int label_works = 19;//标签作品
    }

    /**
     * 首页推荐的内容类型
     */
    public static final class HomeItemType {
        /**
         * Declared out of numeric order: exhibit 0, artist 1, curator 2, collector 3. Unlike
         * DiscoverItemType this group starts at 0, so artist is 1 here but 3 there.
         */
        public static final int exhibit = 0;//展讯
        public static final int curator = 2;// 策展人
        public static final int artist = 1;//艺术家
        public static final int collector = 3;//收藏者
    }


    /**
     * 返回需要刷新的评论的code
     */
    public static final class RequestCode {
        /**
         * The seven values 1 through 7 are all distinct, so a handler can tell each returning
         * screen apart by value alone.
         */
        public static final int back_works_comment = 1;//作品评论
        public static final int back_works_comment_write = 2;//作品评论 写评论
        public static final int back_display_comment = 3;//展讯评论
        public static final int back_display_comment_write = 4;//展讯评论 写评论
        public static final int back_found_dynamic = 5;//返回到 广场动态的需要进行刷新
        public static final int back_personal_comment = 6;//返回到 个人动态的需要进行刷新
        public static final int back_comment_detail = 7;//返回到 刷新详情
    }


    /**
     * 评论类型
     */
    public static final class CommentType {
        /**
         * 展讯评论
         */
        public static final int display = 1;

        /**
         * 展讯回复
         */
        public static final int display_reply = 2;

        /**
         * 作品评论
         */
        public static final int works = 3;

        /**
         * 作品回复
         */
        public static final int works_reply = 4;
    }

    /**
     * 推送的消息类型
     */
    public static final class PushType {
        /**
         * 聊天
         */
        public static final int chat = 0;
        /**
         * 关注
         */
        public static final int user_attention = 1;
        /**
         * 展讯点赞 评论
         */
        public static final int display_comment_support = 2;
        /**
         * 展讯回复
         */
        public static final int display_reply = 3;
        /**
         * 作品点赞
         */
        public static final int works_support = 4;
        /**
         * 作品回复
         */
        public static final int works_reply = 5;
    }

    /**
     * 用户类型
     */
    public static final class UserType {
        /**
         * Role numbers differ from the other groups. Curator is 4 here, 6 in DiscoverItemType and
         * 2 in HomeItemType, so map between groups explicitly instead of passing a code across.
         */
        public static final int common = 0;//普通用户
        public static final int master = 1;//管理员
        public static final int artist = 2;//艺术家
        public static final int gallary = 3;//画廊
        public static final int curator = 4;//策展人
        public static final int collector = 5;//收藏家
    }

    /**
     * The numbers do not follow the order of progress: pending review (3) is higher than failure
     * (2). A check such as status > not does not mean success.
     */
    public static final class ArtistVerifyStatus {
        public static final int not = 0;//未认证
        public static final int success = 1;//认证成功
        public static final int failure = 2;//认证失败
        public static final int verifying = 3;//待审核
    }

    /**
     * 服务端具体接口的 参数说明
     */
    public static final class FoundDynamic {
        /**
         * 展讯更新
         */
        public static final int display = 1;
        /**
         * 作品上新
         */
        public static final int works_comment = 2;
        /**
         * 作品点赞
         */
        public static final int works_like = 3;
        /**
         * 展讯评论
         */
        public static final int display_comment = 4;
    }

    /**
     * 广场一览图类型
     */
    public static final class BannerType {
        /**
         * 跳转单个作品
         */
        public static final int single = 1;
        /**
         * 多个作品
         */
        public static final int more = 2;
        /**
         * 跳转指定页面
         */
        public static final int action = 3;
    }

    /**
     * 举报类型
     */
    public static final class ReportType {
        /**
         * 政治谣言
         */
        public static final int politics_rumor = 1;
        /**
         * 色情信息
         */
        public static final int sex_info = 2;
        /**
         * 人身攻击
         */
        public static final int smear_campaign = 3;
        /**
         * 垃圾广告
         */
        public static final int garbage_ad = 4;

        /**
         * 不当内容
         */
        public static final int bad_content = 5;

        /**
         * 滥用
         */
        public static final int abuse = 6;
        /**
         * 其他
         */
        public static final int other = 7;

    }


    /**
     * Fixed identifiers matched by exact text. Changing a value changes every comparison made
     * against it.
     */
    public static final String GROUP_USERNAME = "item_groups";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String ACCOUNT_REMOVED = "account_removed";

    public static final String need_login = "need_login";

    public static final String reply_user_name = "replyUserName";

    /**
     * The only non-final field in this class. It starts as the literal "unknow" and keeps that
     * text until some code assigns a new value, so callers can tell whether it has been set only
     * by comparing with that literal.
     */
    public static String device_token = "unknow";

    /**
     * cmd message attribute name for video call.
     */
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_videoall";

    /**
     * cmd message attribute name for voice call.
     */
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";


    /**
     * 没有更多内容时的提示
     */
    public static final String empty_hint = "暂时没有更多内容"
            + "\n" + "艺术家正在努力创作中";


    /**
     * 发布信息的要求字数
     */
    public static final int max_input_char_count = 300;

    /**
     * Posts must have from 1 (this value) up to 300 characters. Replies have only a minimum of 1,
     * and reports only a maximum of 200.
     */
    public static final int min_input_char_count = 1;

    /**
     * 发布回复的要求字数
     */
    public static final int min_input_reply_char_count = 1;

    /**
     * 举报要求的字数
     */
    public static final int max_report_char_count = 200;

    /**
     * 跳转到web
     */
    public static final class httpUrl {
        /**
         * Full absolute page addresses, so callers use them as they are without joining them to a
         * base.
         */
        public static final String artgoer_about = "http://artgoer.cn/about.html";
        public static final String artgoer_law = "http://artgoer.cn/law.html";
    }


}

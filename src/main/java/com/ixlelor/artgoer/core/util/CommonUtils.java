/*
 * Collects static helpers for the app's chat and push-message features, built on the Easemob chat
 * SDK. A push arrives as an EMMessage whose string attribute pushBody holds JSON;
 * generatePushMessage parses that JSON with Gson into a PushMessage. An int pushType then selects
 * chat, follow, exhibition-comment like or reply, or work-comment like or reply. From these the
 * helpers build notification builders, fill list-row views, sort conversations into per-category
 * static lists on MyMeassageFm, and build Intents for target screens. Some routes depend on the
 * static MainActivity.isRun flag, and some hand data over through the application's shared object
 * store or a static activity field instead of Intent extras.
 */
package com.ixlelor.artgoer.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.comment.CommentDetailActivity;
import com.ixlelor.artgoer.business.me.MessageDeatailCenterActivity;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.InviteMessage;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.handler.WatchHandler;
import com.ixlelor.artgoer.im.chathx.MyMeassageFm;
import com.ixlelor.artgoer.ui.activity.PersonalHomePageActivity;
import com.ixlelor.artgoer.ui.activity.WorksActivity;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 判断网络是否连接
     */
    public static boolean isNetWorkConnected(Context ctx) {
        // A null context returns false straight away, without touching any system service.
        if (ctx != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives null here, which falls through to false; otherwise the
            // result is the availability flag of that active network.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 检测sdcard是否可用
     *
     * @return
     */
    public static boolean isExitsSdcard() {
        // True only when the storage state string is exactly MEDIA_MOUNTED, so a read-only mount
        // reports false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }

    /**
     * 根据消息内容和消息类型获取消息内容提示
     *
     * @param message
     * @param context
     * @return
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        // Builds the one-line preview text for a chat message. Media types map to a fixed resource
        // string, and text messages give their body. Any type not listed logs an error and returns
        // an empty string.
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // A received location message returns at once, with the sender id put into the
                // format string. A sent location message falls through to the break and returns
                // only the prefix text.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    digest = getString(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                    return digest;
                } else {
                    digest = getString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getString(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                // Text messages carrying the is_voice_call attribute get the voice-call label in
                // front of the body, passed through EmoticonUtil.passThrough. Plain text returns
                // the raw body unchanged.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = getString(context, R.string.voice_call) + EmoticonUtil.passThrough(txtBody.getMessage());
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;
            default:
                System.err.println("error, unknow type");
                return "";
        }

        return digest;
    }

    /**
     * Package-private shortcut that resolves a string resource through the context's Resources.
     */
    static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    //   获取栈顶Activity的类名
    public static String getTopActivity(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one running task, so index 0 is the task in front. The returned string
        // is the fully qualified class name of that task's top activity.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = mActivityManager.getRunningTasks(1);
        if (runningTaskInfos != null)
            return (runningTaskInfos.get(0).topActivity).getClassName();
        else
            return "";
    }

    /**
     * Builds the Intent opened when a push notification is tapped. For follow and work like/reply
     * pushes, the static MainActivity.isRun flag decides the route. If it is set, the Intent goes
     * straight to the profile or comment screen. If not, it goes through MainActivity with the
     * push data attached. Chat and exhibition like/reply types get no target class, only the
     * pushType extra.
     */
    public static Intent pushIntentView(Context context, EMMessage message, int pushType, PushMessage pushMessage){
        Intent intent = new Intent();
        if (pushType==Constant.PushType.chat) {
        }else if (pushType==Constant.PushType.user_attention) {
            if(MainActivity.isRun){
                toAttentIntent(context,pushMessage,message,pushType,intent);
            }else{
                getMainIntent(context,pushMessage,message,pushType,intent);
            }
        }else if (pushType==Constant.PushType.display_comment_support) {
        }else if (pushType==Constant.PushType.display_reply) {
        }else if (pushType==Constant.PushType.works_support) {
            if(MainActivity.isRun){
                getCommmentIntent(context,pushMessage,message,intent);
            }else{
                getMainIntent(context,pushMessage,message,pushType,intent);
            }
        }else if (pushType==Constant.PushType.works_reply) {
           if(MainActivity.isRun){
               getCommmentIntent(context,pushMessage,message,intent);
           }else{
               getMainIntent(context,pushMessage,message,pushType,intent);
           }
        }
        // Always written last, so every returned Intent carries pushType, including the branches
        // that set no component.
        intent.putExtra("pushType",pushType);
        return intent;
    }
    /**
     * Builds the Intent for a tap in the message-center list. A follow opens the sender's profile,
     * with the sender id parsed as an int; a non-numeric sender id throws NumberFormatException.
     * Work like and reply open MessageDeatailCenterActivity.
     */
    public static Intent pushCenterIntentView(Context context,EMMessage message,int pushType,PushMessage pushMessage,EMConversation conversation){
        Intent intent = new Intent();
        if (pushType==Constant.PushType.chat) {

        }else if (pushType==Constant.PushType.user_attention) {
            intent.setClass(context, PersonalHomePageActivity.class);
            intent.putExtra("push",1);
            intent.putExtra("otherUserId",Integer.valueOf(message.getFrom()));
        }else if (pushType==Constant.PushType.display_comment_support) {

        }else if (pushType==Constant.PushType.display_reply) {

        }else if (pushType==Constant.PushType.works_support) {
            // The conversation is handed over through a static field, not through an extra, so it
            // must be assigned before the Intent is started.
            MessageDeatailCenterActivity.conversation = conversation;
            intent.setClass(context,MessageDeatailCenterActivity.class);
            intent.putExtra("pushType",Constant.PushType.works_support);
        }else if (pushType==Constant.PushType.works_reply) {
            MessageDeatailCenterActivity.conversation = conversation;
            intent.setClass(context,MessageDeatailCenterActivity.class);
            intent.putExtra("pushType",Constant.PushType.works_reply);
        }
        // Writes the same pushType again; the works branches already set it with an equal value,
        // so the result does not change.
        intent.putExtra("pushType",pushType);
        return intent;
    }
    /**
     * Like pushCenterIntentView, but work like and reply open the single-work screen through
     * getWrokIntent. Unlike the other two builders, it adds no pushType extra.
     */
    public static Intent pushWorkIntentView(Context context,EMMessage message,int pushType,PushMessage pushMessage){
        Intent intent = new Intent();
        if (pushType==Constant.PushType.chat) {

        }else if (pushType==Constant.PushType.user_attention) {
            intent.setClass(context, PersonalHomePageActivity.class);
            intent.putExtra("push",1);
            intent.putExtra("otherUserId",Integer.valueOf(message.getFrom()));
        }else if (pushType==Constant.PushType.display_comment_support) {

        }else if (pushType==Constant.PushType.display_reply) {

        }else if (pushType==Constant.PushType.works_support) {
            getWrokIntent(context,pushMessage,message,intent);
        }else if (pushType==Constant.PushType.works_reply) {
            getWrokIntent(context,pushMessage,message,intent);
        }
        return intent;
    }


    /**
     * Wraps a push as a stored record with status 0. Its sibling below differs only by status 1.
     * The pushType is stored as text, so 4 becomes "4".
     */
    public static InviteMessage generateInviteMessage(Context context, int pushType, PushMessage pushMessage, EMMessage message) {
        InviteMessage inviteMessage = new InviteMessage();
        // Any exception while filling the record is printed and swallowed, so the caller can get
        // back a partly filled InviteMessage.
        try {
            inviteMessage.setPushType(pushType + "");
            inviteMessage.setStatus(0);
            inviteMessage.setUserId(message.getFrom());
            inviteMessage.setMsgId(message.getMsgId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inviteMessage;
    }

    public static InviteMessage generateReadInviteMessage(Context context, int pushType, PushMessage pushMessage, EMMessage message) {
        InviteMessage inviteMessage = new InviteMessage();
        try {
            inviteMessage.setPushType(pushType + "");
            inviteMessage.setStatus(1);
            inviteMessage.setUserId(message.getFrom());
            inviteMessage.setMsgId(message.getMsgId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inviteMessage;
    }

    /**
     * Returns null if the pushBody attribute cannot be read or parsed, because the exception is
     * caught. Gson also returns null for a null string, so every caller must handle a null result.
     */
    public static PushMessage generatePushMessage(EMMessage message) {
        PushMessage pushMessage = null;
        try {
            String pushBody = message.getStringAttribute("pushBody");
            Gson gson = new Gson();
            pushMessage = gson.fromJson(pushBody, PushMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushMessage;
    }

    public static void amendPushMessage(EMMessage message, String pushBody) {
        try {
            message.setAttribute("pushBody", pushBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewraps a push body as {"pushType":1,"pushBody":{commentId,createAt,headPic,userName}},
     * keeping only those four fields from the parsed PushMessage. The attention argument is not
     * read.
     */
    public static String getPushMessageBody(int attention, String pushBody) {
        JSONObject userAttention = null;
        try {
            Gson gson = new Gson();
            PushMessage pushMessage = gson.fromJson(pushBody, PushMessage.class);
            userAttention = new JSONObject();
            userAttention.put("pushType", 1);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("commentId", pushMessage.getCommentId());
            jsonObject.put("createAt", pushMessage.getCreateAt());
            jsonObject.put("headPic", pushMessage.getHeadPic());
            jsonObject.put("userName", pushMessage.getUserName());
            userAttention.put("pushBody", jsonObject);
            System.out.println(userAttention.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing or JSON building throws, for example on a null or malformed body, the input
        // string comes back unchanged instead of the rewrapped form.
        return userAttention == null ? pushBody : userAttention.toString();
    }

    /**
     * 推送消息通知设置
     * @param context
     * @param message
     * @param pushType pushType  0:聊天消息  1:关注 2:展览点赞  3:展览点评回复  4:作品点赞   5: 作品点评回复
     * @param pushMessage
     */
    public static NotificationCompat.Builder pushNotification(Context context,EMMessage message, int pushType, PushMessage pushMessage) {
        // The small icon is set before the try block, so the builder returned always has an icon
        // even when filling in the title or text fails.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context).setSmallIcon(R.drawable.ic_launcher);
        try {
            if (pushType == Constant.PushType.chat) {
                // For chat, the ticker is the message digest. Text messages then have every
                // bracketed token of two or three characters replaced by the expression label, so
                // "hi [ab]" becomes "hi " followed by that label.
                String ticker = CommonUtils.getMessageDigest(message, context);
                String st = context.getResources().getString(R.string.expression);
                if(message.getType() == EMMessage.Type.TXT){
            		 ticker = ticker.replaceAll("\\[.{2,3}\\]", st);
                }
                mBuilder.setContentTitle("新的聊天消息");
                mBuilder.setContentText(ticker);
            }else if (pushType == Constant.PushType.user_attention) {
                mBuilder.setContentTitle(pushMessage.getUserName());
                mBuilder.setContentText("关注了你");
            }else if (pushType == Constant.PushType.display_comment_support) {
                // The like and reply branches read the exhibit or work name from the push body. If
                // that sub-object is missing, the exception is caught and the builder keeps only
                // its icon and any title already set.
                mBuilder.setContentTitle(pushMessage.getUserName());
                mBuilder.setContentText("赞了你对展览“" + pushMessage.getExhibit().name + "”的点评");
            }else if (pushType == Constant.PushType.display_reply) {
                mBuilder.setContentTitle(pushMessage.getUserName());
                mBuilder.setContentText("回复了你对展览“" + pushMessage.getExhibit().name + "”的点评");
            }else if (pushType == Constant.PushType.works_support) {
                mBuilder.setContentTitle(pushMessage.getUserName());
                mBuilder.setContentText("赞了你对作品“" + pushMessage.getExhibitWork().workName + "”的点评");
            }else if (pushType == Constant.PushType.works_reply) {
                mBuilder.setContentTitle(pushMessage.getUserName());
                mBuilder.setContentText("回复了你对作品“" + pushMessage.getExhibitWork().workName + "”的点评");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBuilder;
    }

    /**
     * Only chat rows are filled. The digest is turned into a spannable with emoticon images; for
     * any other pushType the TextView is left as it was.
     */
    public static void setTextMessage(Context context,TextView tv,EMMessage message,int pushType){
        if(pushType==Constant.PushType.chat){
            tv.setText(EmoticonUtil.buildSpannable(context, CommonUtils.getMessageDigest(message, context)), TextView.BufferType.SPANNABLE);
        }
    }

    public static void setTextPushMessage(Context context,TextView tv,PushMessage pushMessage,int pushType){
        if (pushType == Constant.PushType.user_attention) {
            // For a follow row the text is a relative time. createAt is parsed as a long, so a
            // non-numeric value throws NumberFormatException here, since nothing in this method
            // catches it.
            tv.setText(TimeUtil.getTimeAgo(Long.valueOf(pushMessage.getCreateAt())));
        } else if (pushType == Constant.PushType.display_comment_support) {
            tv.setText("赞了你对展览“" + pushMessage.getExhibit().name + "”的点评");
        } else if (pushType == Constant.PushType.display_reply) {
            tv.setText("回复了你对展览“" + pushMessage.getExhibit().name + "”的点评");
        } else if (pushType == Constant.PushType.works_support) {
            tv.setText("赞了你对作品“" + pushMessage.getExhibitWork().workName + "”的点评");
        } else if (pushType == Constant.PushType.works_reply) {
            tv.setText("回复了你对作品“" + pushMessage.getExhibitWork().workName + "”的点评");
        }
    }

    /**
     * Sets up the right side of a message row. Follow rows hide the date and show a clickable
     * arrow icon. Work like and reply rows show the relative time of the push instead. Exhibition
     * types leave both views as they are.
     */
    public static void setImagePushMessage(final Context context,TextView tv_date,PushMessage pushmessage,int pushType,final ImageView arrowRight,final String attentUserId,EMMessage message){
        if (pushType == Constant.PushType.user_attention) {
            tv_date.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
            arrowRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the state from the view's tag, which setUserModelAttention
                    // sets to a drawable id; that method must run for the row before a click. Only
                    // the collection state sends a watch request.
                    if((Integer)arrowRight.getTag()==R.drawable.collection){
                        WatchHandler.watchUser(context, Integer.valueOf(attentUserId), new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // Image and tag are switched together on success, so a second
                                // click sees arrow_right and sends no further request. A failed
                                // request leaves both unchanged.
                                arrowRight.setImageResource(R.drawable.arrow_right);
                                arrowRight.setTag(R.drawable.arrow_right);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {}
                        });
                    }else{
                        Integer attention = (Integer) arrowRight.getTag();
                    }
                }
            });
        } else if (pushType == Constant.PushType.display_comment_support) {
        } else if (pushType == Constant.PushType.display_reply) {
        } else if (pushType == Constant.PushType.works_support) {
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText(TimeUtil.getTimeAgo(Long.valueOf(pushmessage.getCreateAt())));
        } else if (pushType == Constant.PushType.works_reply) {
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText(TimeUtil.getTimeAgo(Long.valueOf(pushmessage.getCreateAt())));
        }
    }
    /**
     * Builds the JSON sent with a chat message: the current user's head picture and name from the
     * UserInfoModel singleton, plus the receiver's picture and name given here. A JSONException is
     * printed and whatever keys were already added are still returned.
     */
    public static String getSendMessagePicNick(String receiveUserName, String receiveUserPic){
        JSONObject userPic = new JSONObject();
        try{
            userPic.put("headPic",UserInfoModel.getInstance().getHeadPic());
            userPic.put("userName", UserInfoModel.getInstance().getUserName());
            userPic.put("receiveUserPic", receiveUserPic);
            userPic.put("receiveUserName", receiveUserName);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return userPic.toString();
    }
    /**
     * Splits every conversation into four new conversations by the pushType int attribute of each
     * message: chat, follow, likes, and replies. Exhibition and work likes share one bucket, and
     * exhibition and work replies share another. Unread messages are counted per bucket.
     */
    public static void setImCommAttData(List<EMConversation> conversationList,Context context,TextView tv_attention_count ,TextView tv_commend_count,TextView tv_comment_count){
        try {
            int attention_count = 0;
            int commend_count = 0;
            int comment_count = 0;
            for (int i = 0; i < conversationList.size(); i++) {
                // 过滤掉messages seize为0的conversation
                EMConversation emConversationIm = new EMConversation(conversationList.get(i).getUserName());
                // Each new conversation takes the source conversation's user name, so one source
                // can yield up to four entries with the same name, one per category list.
                EMConversation emConversationAtt = new EMConversation(conversationList.get(i).getUserName());
                EMConversation emConversationCmt = new EMConversation(conversationList.get(i).getUserName());
                EMConversation emConversationCmd = new EMConversation(conversationList.get(i).getUserName());
                for (int j = 0; j < conversationList.get(i).getMsgCount(); j++) {
                    // Messages are read by index from 0 to getMsgCount()-1. For example, a chat
                    // message, an unread works_support message and a read display_comment_support
                    // message give 1 message in the chat bucket, 2 in the likes bucket, and a
                    // commend_count of 1.
                    EMMessage message = conversationList.get(i).getMessage(j,false);
                    int pushType =  message.getIntAttribute("pushType");
                    if (pushType == Constant.PushType.chat) { //聊天消息
                        emConversationIm.addMessage(message);
                    } else if (pushType == Constant.PushType.user_attention) { //关注
                        emConversationAtt.addMessage(message);
                        if (message.isUnread()) {
                            attention_count++;
                        }
                    } else if (pushType == Constant.PushType.display_comment_support) { // 展览点赞
                        emConversationCmd.addMessage(message);
                        if (message.isUnread()) {
                            commend_count++;
                        }
                    } else if (pushType == Constant.PushType.display_reply) { //展览点评回复
                        emConversationCmt.addMessage(message);
                        if (message.isUnread()) {
                            comment_count++;
                        }
                    } else if (pushType == Constant.PushType.works_support) { // 作品点赞
                        emConversationCmd.addMessage(message);
                        if (message.isUnread()) {
                            commend_count++;
                        }
                    } else if (pushType == Constant.PushType.works_reply) { //作品评论回复
                        emConversationCmt.addMessage(message);
                        if (message.isUnread()) {
                            comment_count++;
                        }
                    }
                }
                // Only non-empty buckets are added. The static MyMeassageFm lists are only
                // appended to here and never cleared, so calling this twice adds the same
                // conversations again.
                if(emConversationIm.getMsgCount()>0){
                    MyMeassageFm.conversationIm.add(emConversationIm);
                }
                if(emConversationAtt.getMsgCount()>0){
                    MyMeassageFm.conversationAttention.add(emConversationAtt);
                }
                if(emConversationCmt.getMsgCount()>0){
                    MyMeassageFm.conversationComment.add(emConversationCmt);
                }
                if(emConversationCmd.getMsgCount()>0){
                    MyMeassageFm.conversationCommend.add(emConversationCmd);
                }
            }
        }catch (Exception e){
        }
    }
    /**
     * Puts the follow icon for one row from a per-position Boolean list: true shows arrow_right,
     * false shows collection. The drawable id is also stored as the tag, which the click handler
     * in setImagePushMessage reads back. A position past the end of the list changes nothing.
     */
    public static void setUserModelAttention(Context context,ImageView arrowRight,int pushType,List<Boolean> userModels,String attentionUserId,int postion){
        if(userModels!=null&&userModels.size()>0&&pushType==Constant.PushType.user_attention){
            if(userModels.size()>postion){
                if(userModels.get(postion)){
                    arrowRight.setImageResource(R.drawable.arrow_right);
                    arrowRight.setTag(R.drawable.arrow_right);
                }else{
                    arrowRight.setImageResource(R.drawable.collection);
                    arrowRight.setTag(R.drawable.collection);
                }
            }
        }else if(userModels==null||userModels.size()==0&&pushType==Constant.PushType.user_attention){
            arrowRight.setImageResource(R.drawable.collection);
            arrowRight.setTag(R.drawable.collection);
        }
    }
    /**
     * Fills the Intent passed in and returns that same object, targeting the sender's profile with
     * push=1. A non-numeric sender id throws NumberFormatException.
     */
    public static Intent toAttentIntent(Context context,PushMessage pushMessage,EMMessage message,int pushType,Intent intent) {
        intent.setClass(context, PersonalHomePageActivity.class);
        intent.putExtra("push",1);
        intent.putExtra("otherUserId",Integer.valueOf(message.getFrom()));
        return intent;
    }
    public static Intent getMainIntent(Context context,PushMessage pushMessage,EMMessage message,int pushType,Intent intent){
        // For any type other than the literal 1, the sender's name is stored in the application
        // object store under replyUserName before routing. This branch reads pushMessage, so it
        // must not be null here.
        if (pushType != 1) {
            ArtGoerApplication.getInstance().setObject("replyUserName", pushMessage.getUserName());
        }
        // Sends the tap to MainActivity with the raw message and parsed push attached as extras,
        // so MainActivity can route on to the final screen itself.
        intent.setClass(context, MainActivity.class);
        intent.putExtra("pushType",pushType);
        intent.putExtra("message",message);
        intent.putExtra("pushMessage",pushMessage);
        return intent;
    }
    /**
     * Routes through MainActivity carrying only the pushType and the sender id parsed as an int,
     * without the message objects.
     */
    public static Intent getMainAttentIntent(Context context,PushMessage pushMessage,EMMessage message,int pushType,Intent intent){
        intent.setClass(context, MainActivity.class);
        intent.putExtra("pushType",pushType);
        intent.putExtra("otherUserId",Integer.valueOf(message.getFrom()));
        return intent;
    }
    /**
     * Opens the comment detail screen for a work comment. The exhibit id and work id come from the
     * push's exhibitWork, and the comment id is parsed from its string form.
     */
    public static Intent getCommmentIntent(Context context,PushMessage pushMessage,EMMessage message,Intent intent) {
        List<ExhibitWorkVoModel> list = new ArrayList<ExhibitWorkVoModel>();
        ExhibitWorkVoModel bean = new ExhibitWorkVoModel();
        bean.id = pushMessage.getExhibitWork().id;
        bean.exhibitId = pushMessage.getExhibitWork().exhibitId;
        list.add(bean);
        intent.setClass(context, CommentDetailActivity.class);
        intent.putExtra("exhibitId", bean.exhibitId);
        intent.putExtra("commentId", Integer.valueOf(pushMessage.getCommentId()));
        intent.putExtra("workId",bean.id);
        // The reply user name is taken from a fresh parse of the message's own pushBody attribute,
        // not from the pushMessage argument, and it is stored app-wide before the Intent is
        // returned.
        PushMessage pushmessage = generatePushMessage(message);
        ArtGoerApplication.getInstance().setObject("replyUserName", pushmessage.getUserName());
        int userId = Integer.valueOf(message.getFrom());
        intent.putExtra("reply_userId",userId);
        intent.putExtra("type", "works_comment_detail");
        intent.putExtra("position", 0);
        intent.putExtra("push",1);
        intent.putExtra("messagefrom",message.getFrom());
        intent.putExtra("msgId",message.getMsgId());
        return intent;
    }
    /**
     * Opens the single-work screen. A one-element list holding the work's ids and picture is put
     * in the application object store under workslist, and WorksParams with position 0 and
     * workCount 1 points the screen at that single item.
     */
    public static Intent getWrokIntent(Context context,PushMessage pushMessage,EMMessage message,Intent intent){
        List<ExhibitWorkVoModel> list = new ArrayList<ExhibitWorkVoModel>();
        ExhibitWorkVoModel bean = new ExhibitWorkVoModel();
        bean.id = pushMessage.getExhibitWork().id;
        bean.exhibitId = pushMessage.getExhibitWork().exhibitId;
        bean.worksPic = pushMessage.getExhibitWork().worksPic;
        Log.e("getWrokIntent",bean.worksPic ==null?"worksPic is null":bean.worksPic);
        list.add(bean);
        // The list goes into the shared store instead of the Intent, so it has to be stored before
        // the returned Intent is started.
        ArtGoerApplication.getInstance().setObject("workslist", list);
        intent.setClass(context, WorksActivity.class);
        WorksParams mParams = new WorksParams();
        mParams.position = 0;
        mParams.workCount = 1;
        intent.putExtra("params", mParams);
        intent.putExtra("push", 1);
        intent.putExtra("messagefrom",message.getFrom());
        intent.putExtra("msgId",message.getMsgId());
        return intent;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing CommonUtils instance to be
     * created. The constructor only records the flag it is given.
     */
    public class WatchUserHandler extends AsyncHttpResponseHandler {
        private boolean isAttentUser = false;

        public WatchUserHandler(boolean isAttentUser) {
            this.isAttentUser = isAttentUser;
        }

        @Override
        public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable error) {}

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {}
    }
}

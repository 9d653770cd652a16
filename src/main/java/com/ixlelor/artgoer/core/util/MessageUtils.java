/*
 * Helpers for chat and push handling. They build intents that route to the system-message, chat or
 * main screen, fill notification text from a push type, reduce an EMMessage to one line of text,
 * and produce JSON of the current user's name and avatar. getMessageSummary feeds both
 * buildNotification and setMessageText. parsePushMessage turns the message's pushBody attribute
 * into the PushMessage that the intent and notification builders read.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.im.chathx.ArtgoerSysMsgActivity;
import com.ixlelor.artgoer.im.chathx.ChatActivity;

import org.json.JSONObject;

public class MessageUtils {

	// 系统消息
	public static Intent buildSysMsgIntent(Context content, Intent intent) {
		intent.setClass(content, ArtgoerSysMsgActivity.class);
		return intent;
	}

	// 聊天数据
	public static Intent buildChatIntent(Context content, PushMessage pushMessage, EMMessage message, int pushType, Intent intent) {
		// The given intent is changed in place and returned. userId needs getFrom to return a
		// decimal integer, or Integer.valueOf throws.
		intent.setClass(content, ChatActivity.class);
		intent.putExtra("userName", pushMessage.getUserName());
		intent.putExtra("userPic", pushMessage.getHeadPic());
		intent.putExtra("userId", Integer.valueOf(message.getFrom()));
		return intent;
	}

	// 主Activity
	public static Intent buildMainIntent(Context content, PushMessage pushMessage, EMMessage message, int pushType, Intent intent) {
		intent.setClass(content, MainActivity.class);
		intent.putExtra("pushType", pushType);
		intent.putExtra("message", message);
		intent.putExtra("pushMessage", pushMessage);
		return intent;
	}

	// 构建通知
	public static NotificationCompat.Builder buildNotification(Context content, EMMessage message, int pushType, PushMessage pushMessage) {
		// Only the small icon is always set. pushType 0, 1, 4 and 5 set the title and text; any
		// other type returns a builder with neither. Exceptions, such as from a null pushMessage
		// or exhibit work, are printed and the partly filled builder is still returned.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(content).setSmallIcon(R.drawable.ic_launcher);
		try {
			if (pushType == 0) {// 聊天消息

				String ticker = getMessageSummary(message, content);
				String defaultBody = content.getResources().getString(R.string.expression);
				// For text messages, bracketed tokens of two or three characters are replaced by
				// the expression string, so "ok[ab]" becomes "ok" followed by that string. Other
				// types keep the summary unchanged.
				String body = message.getType() == EMMessage.Type.TXT ? ticker.replaceAll("\\[.{2,3}\\]", defaultBody) : ticker;
				builder.setContentTitle("新的聊天消息");
				builder.setContentText(body);
			} else if (pushType == 1) {// 关注
				builder.setContentTitle(pushMessage.getUserName());
				builder.setContentText("关注了你");
			} else if (pushType == 4) {// 赞点评
				builder.setContentTitle(pushMessage.getUserName());
				builder.setContentText("赞了你对作品“" + pushMessage.getExhibitWork().workName + "”的点评");
			} else if (pushType == 5) {// 回复点评
				builder.setContentTitle(pushMessage.getUserName());
				builder.setContentText("回复了你对作品“" + pushMessage.getExhibitWork().workName + "”的点评");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return builder;
	}

	static String getString2(Context content, int txtId) {
		return content.getResources().getString(txtId);
	}

	public static String getMessageSummary(EMMessage message, Context content) {

		String digest = "";

		// A received location returns the location_recv format filled in with the sender. An
		// unknown type is logged and returns an empty string.
		switch (message.getType()) {
			case LOCATION: // 位置消息
				if (message.direct == EMMessage.Direct.RECEIVE) {
					digest = getString2(content, R.string.location_recv);
					digest = String.format(digest, message.getFrom());
					return digest;
				} else {
					digest = getString2(content,R.string.location_prefix);
				}
				break;
			case IMAGE: // 图片消息
				digest = getString2(content,R.string.picture);
				break;
			case TXT: // 文本消息
				// Text bodies are shown as they are unless the is_voice_call attribute is true. In
				// that case the voice_call prefix is added and the text first goes through
				// EmoticonUtil.passThrough.
				if (!message.getBooleanAttribute("is_voice_call", false)) {
					TextMessageBody txtBody = (TextMessageBody) message.getBody();
					digest = txtBody.getMessage();
				} else {
					TextMessageBody txtBody = (TextMessageBody) message.getBody();
					digest = getString2(content,R.string.voice_call) + EmoticonUtil.passThrough(txtBody.getMessage());;
				}
				break;
			case VOICE://语音消息
				digest = getString2(content,R.string.voice);;
				break;
			case VIDEO: // 视频消息
				digest = getString2(content,R.string.video);;
				break;
			case FILE: // 文件消息
				digest = getString2(content,R.string.file);
				break;
			default:
				System.err.println("error, unknow type");
				return "";
		}

		return digest;
	}

	/**
	 * Escapes quote, backslash, slash and the control characters b, f, n, r and t with a
	 * backslash. Every other character, including other control characters, is copied unchanged; a
	 * null str throws.
	 */
	public static String escapeJson(String str) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char s = str.toCharArray()[i];
			switch (s) {
				case '"':
					sb.append("\\\"");
					break;
				case '\\':
					sb.append("\\\\");
					break;
				case '/':
					sb.append("\\/");
					break;
				case '\b': // 退格符
					sb.append("\\b");
					break;
				case '\f': // 换页符
					sb.append("\\f");
					break;
				case '\n': // 换行符号
					sb.append("\\n");
					break;
				case '\r': // 位置到行的开头
					sb.append("\\r");
					break;
				case '\t': // 水平制表符
					sb.append("\\t");
					break;
				default:
					sb.append(s);
					break;
			}
		}
		return sb.toString();
	}

	// 系统消息的接收人信息
	public static JSONObject buildReceiverJson(String receiveUserName, String receiveUserPic) {
		JSONObject json = new JSONObject();
		try {
			// 我的信息
			json.put("headPic", UserInfoModel.getInstance().getHeadPic());
			json.put("userName", UserInfoModel.getInstance().getUserName());
			// 对方信息
			json.put("receiveUserPic", receiveUserPic);
			json.put("receiveUserName", receiveUserName);
			// json is replaced only if parsing the escaped text succeeds. If the constructor
			// throws, the exception is printed and the unescaped object built above is returned.
			json = new JSONObject(escapeJson(json.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	// 用户json
	public static JSONObject buildUserJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("headPic", UserInfoModel.getInstance().getHeadPic());
			json.put("userName", UserInfoModel.getInstance().getUserName());
			// As in buildReceiverJson, a failed re-parse leaves the unescaped object as the
			// result.
			json = new JSONObject(escapeJson(json.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 判断是否有外部存储设备sdcard
	 * 
	 * @return true | false
	 */
	public static boolean isExternalStorageMounted() {
		// True only for the MEDIA_MOUNTED state; read-only and other states return false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static PushMessage parsePushMessage(EMMessage message) {
		PushMessage pushMessage = null;
		try {
			// If reading the pushBody attribute or Gson parsing throws, the exception is printed
			// and null is returned, so callers must check for null.
			String pushBody = message.getStringAttribute("pushBody");
			pushMessage = new Gson().fromJson(pushBody, PushMessage.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pushMessage;
	}

	public static void setMessageText(Context content, TextView txtView, EMMessage emMessage,int position) {
		// Only position 0 sets text, summarizing the message and rendering emoticons as spans.
		// Other positions leave the view untouched.
		if (position == 0) {// 普通的聊天文字
			String contentStr = getMessageSummary(emMessage, content);
			Spannable span = EmoticonUtil.buildSpannable(content, contentStr);
			txtView.setText(span, TextView.BufferType.SPANNABLE);
		}

	}

}

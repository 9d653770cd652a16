/*
 * Turns text into a Spannable in which each match of a registered emoticon pattern is drawn as an
 * image, using the static emoticonPatterns map from regex to drawable resource id. The rest are
 * small helpers: readers that pull one string field from a user JSON object and fall back to an
 * empty string, and digit extraction that getArtDogPrefix builds on.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EmoticonUtil {
	private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
	/**
	 * addEmoticons walks every entry; while the map is empty it sets no spans and returns false.
	 */
	private static final Map<Pattern, Integer> emoticonPatterns = new HashMap<Pattern, Integer>();

	public static Spannable buildSpannable(Context context, CharSequence source) {
		Spannable spannable = spannableFactory.newSpannable(source);
		addEmoticons(context, spannable);
		return spannable;
	}

	public static String passThrough(String msg) {
		return msg;
	}

	public static String getHeadPic(JSONObject userJson) {
		String headPic = "";
		try {
			// getString throws when the key is missing, so a user object without headPic yields an
			// empty string; the other JSON readers below follow the same pattern.
			headPic = userJson.getString("headPic");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return headPic;
	}


	public static boolean addEmoticons(Context context, Spannable spannable) {
		boolean hasChanges = false;

		for (Map.Entry<Pattern, Integer> entry : emoticonPatterns.entrySet()) {
			Matcher matcher = entry.getKey().matcher(spannable); // spannable
																	// 需要匹配的字符串
			while (matcher.find()) {
				boolean set = true;

				// ImageSpans lying wholly inside this match are removed and replaced; if any
				// overlapping span reaches outside the match, set stays false and the match is
				// left alone, so an image covering a wider range stays intact.
				for (ImageSpan span : spannable.getSpans(matcher.start(),
						matcher.end(), ImageSpan.class))
					if (spannable.getSpanStart(span) >= matcher.start()
							&& spannable.getSpanEnd(span) <= matcher.end())
						spannable.removeSpan(span);
					else {
						set = false;
						break;
					}

				if (set) {
					hasChanges = true;
					// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image
					// span.
					spannable.setSpan(
							new ImageSpan(context, entry.getValue()),
							matcher.start(), matcher.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		return hasChanges;
	}
	/**
	 * 提取字符串中的数字
	 */
	public static String digitsOnly(String str){
	    // Null or empty input gives an empty string; otherwise every non-digit is removed, so
	    // "a1b2c3" becomes "123".
	    String numberOnly = "";
	    if(str != null && !str.equals("")){
	    	numberOnly= Pattern.compile("[^0-9]").matcher(str).replaceAll("");
	    }
	    return numberOnly;
	}
	
	public static String getUserName(JSONObject userJson) {
		String userName = "";
		try {
			userName = userJson.getString("userName");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return userName;
	}
	public static String getArtDogPrefix(String userName){
		String userPrefix = "";
		if(userName != null && !userName.equals("")){
			// Only names containing the marker get a prefix, the first four digits: "艺术狗12345"
			// gives "1234"; fewer than four digits, or no marker, gives an empty string.
			if(userName.contains("艺术狗")){
				userPrefix = digitsOnly(userName);
				if(userPrefix != null && !userPrefix.equals("") && userPrefix.length() >= 4){
					userPrefix = userPrefix.substring(0,4);
				}else{
					userPrefix = "";
				}
			}
		}	
		return userPrefix;
	}

	public static String getReceiveUserName(JSONObject userJson) {
		String userName = "";
		try {
			userName = userJson.getString("receiveUserName");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return userName;
	}

	public static String getReceiveUserPic(JSONObject userJson) {
		String headPic = "";
		try {
			headPic = userJson.getString("receiveUserPic");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return headPic;
	}

}

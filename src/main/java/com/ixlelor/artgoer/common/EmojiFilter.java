/*
 * Detects and strips a fixed set of emoji-like UTF-16 code units, testing each char on its own.
 * isEmojiFree and removeEmoji share one test. TextChangedListener, once attached to an EditText,
 * replaces any edit containing such chars with the stripped text, puts the cursor at the end and
 * shows a toast.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixlelor.frame.util.ToastUtil;

/**
 * 表情符号过滤：输入框中不允许输入表情
 */
public class EmojiFilter {

	/** 是否不含表情符号（代理对、杂项符号和装饰符号） */
	public static boolean isEmojiFree(String text) {
		// Null text counts as free of emoji.
		if (text == null) {
			return true;
		}
		for (int i = 0; i < text.length(); i++) {
			if (isEmoji(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	private static boolean isEmoji(char c) {
		// Every surrogate matches, so a character outside the Basic Multilingual Plane is removed
		// together with both of its halves.
		return Character.isSurrogate(c)
				|| (c >= 0x2600 && c <= 0x27BF)
				|| (c >= 0x2B00 && c <= 0x2BFF)
				|| c == 0xFE0F || c == 0x20E3;
	}

	static String removeEmoji(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (!isEmoji(c)) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 挂到输入框上：输入的表情被去掉并提示
	 */
	public static class TextChangedListener implements TextWatcher {

		private final Context context;
		private EditText editText;
		private boolean filtering;

		public TextChangedListener(Context context) {
			this.context = context;
		}

		public void attachTo(EditText editText) {
			this.editText = editText;
			editText.addTextChangedListener(this);
		}

		public void attach(EditText editText) {
			attachTo(editText);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (filtering || isEmojiFree(s.toString())) {
				return;
			}
			// setText calls this watcher again; the flag makes that nested call return at once
			// instead of filtering a second time.
			filtering = true;
			String text = removeEmoji(s.toString());
			editText.setText(text);
			editText.setSelection(text.length());
			ToastUtil.show(context, "不支持表情输入");
			filtering = false;
		}
	}
}

package com.ixlelor.frame.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the bytes as 32 lower-case hex digits; passwords and sms codes are sent this way.
 */
public class Md5Helper {

	private static final Md5Helper instance = new Md5Helper();

	public static Md5Helper getInstance() {
		return instance;
	}

	public String digest(byte[] input) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(input);
			StringBuilder hex = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public String encode(byte[] input) {
		return digest(input);
	}
}

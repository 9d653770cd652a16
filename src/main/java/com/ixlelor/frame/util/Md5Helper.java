/*
 * Lazy synchronized singleton whose digest and encode both pass the bytes to
 * CryptoUtils.EncodeDigest and return its string as is.
 */
package com.ixlelor.frame.util;

/**
 * 密码和验证码的MD5（小写十六进制），计算由 CryptoUtils.EncodeDigest 完成
 */
public class Md5Helper {

	private static Md5Helper instance;

	public static synchronized Md5Helper getInstance() {
		if (instance == null) {
			instance = new Md5Helper();
		}
		return instance;
	}

	public String digest(byte[] data) {
		return CryptoUtils.getInstance().EncodeDigest(data);
	}

	public String encode(byte[] data) {
		return digest(data);
	}
}

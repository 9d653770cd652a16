/*
 * Builds password ciphertexts for transaction and registration requests from a phone number and
 * password, mixing in a date, a time and a rolling six-digit serial. It also provides MD5, DES,
 * 3DES and AES helpers with hex output. One lazily created instance shares the date, time and
 * serial. While bUpdateLogNo is true, each getter produces fresh values; the first Encrypt call
 * clears the flag, so later getters repeat those values until setTransLogUpdate(true).
 */
package com.ixlelor.frame.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

	// placeholder key material
	private static final byte[] MSTKEY0 = { 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final byte[] MSTKEY = { 0, 0, 0, 0, 0,
		 0, 0, 0, 0, 0, 0, 0,
		 0, 0, 0, 0 };

	private String transTime;
	private String transDate;
	private long transLog;
	/**
	 * True: the getters regenerate date, time and serial. False: they return the stored values.
	 */
	private boolean bUpdateLogNo = true;


	private CryptoUtils() {}

	private static CryptoUtils instance = null;
	public static CryptoUtils getInstance()
	{
		if (instance == null)
			instance = new CryptoUtils();

		return instance;
	}
	
	// 设置交易时间，防止组包时由于使用不同的时间导致不完全包
	public String getTransTime()
	{
		if(bUpdateLogNo){
			// Six digits of hour, minute and second, e.g. 14:05:09 gives "140509".
			SimpleDateFormat sDateFormat = new SimpleDateFormat("HHmmss");
			transDate=sDateFormat.format(new Date( )); 
			return transDate;
		}else{
			return transDate;
		}
	}
	// 设置交易日期，防止组包时由于使用不同的时间导致不完全包
	public String getTransDate()
	{
		if(bUpdateLogNo){
			// Eight digits of year, month and day.
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
			transTime=sDateFormat.format(new Date( )); 
			return transTime;
		}else{
			return transTime;
		}
	}
	
	public void setTransLogNo(long logNo)
	{
		transLog = logNo;
	}

	// 流水号，补零后取末6位
	public String getTransLogNo()
	{
		if(bUpdateLogNo){
			// Advances only in update mode; a negative result is flipped to positive.
			transLog = transLog + 1;
			if(transLog < 0L)
				transLog = -transLog;
		}

		String sResult = Long.toString(transLog);

		while(sResult.length() < 6)
		{
			sResult = "0" + sResult;
		}
		// Pads to at least six digits, then keeps the last six: 42 gives "000042", and 1234567
		// gives "234567".
		return sResult.substring(sResult.length() - 6, sResult.length());
	}
	
	public void setTransLogUpdate(boolean isNeedUpdate)
	{
		bUpdateLogNo = isNeedUpdate;
	}

	/**
	 * Takes the first 16 hex characters of MD5(phone + password) and appends them after date (8) +
	 * time (6) + serial (6). It hashes that 36-character string again and returns the first 16 hex
	 * characters.
	 */
	public String EncryptTransactionPwd(String phonenumber,String pwd)
	{
		String keyStr = null;
		String sResult = null;
		keyStr = phonenumber+pwd;
		keyStr = EncodeDigest(keyStr.getBytes());
		keyStr = keyStr.substring(0, 16);
		sResult = getTransDate();
		sResult = sResult +getTransTime();
		sResult = sResult +getTransLogNo();
		sResult = sResult + keyStr;
		sResult = EncodeDigest(sResult.getBytes());
		sResult = sResult.substring(0, 16);
		// Freezing here makes later getters, and the next Encrypt call, reuse this date, time and
		// serial.
		if(bUpdateLogNo)
			bUpdateLogNo = false;
		return sResult;
	}

	/**
	 * The plaintext is the first 16 hex characters of MD5(phone + password). The key text is date
	 * + time + serial + phone + "F", read as hex pairs; an 11-character phone gives 32 digits,
	 * i.e. 16 bytes. Those bytes are 3DES-decrypted under MSTKEY to form the working key, which
	 * then encrypts the plaintext. The result is uppercase hex, or null on any failure.
	 */
	public String EncryptRegisterPwd(String phonenumber,String pwd)
	{
		String keyStr = null;
		byte[] workKey = null;
		String sResult = null;
		String source = phonenumber+pwd;
		source = EncodeDigest(source.getBytes());
		source = source.substring(0, 16);
		
		keyStr = getTransDate();
		keyStr = keyStr + getTransTime();
		keyStr = keyStr +getTransLogNo();
		keyStr = keyStr +phonenumber;
		keyStr = keyStr +"F";
		workKey = bytesToHex(keyStr.getBytes());

		if(bUpdateLogNo)
			bUpdateLogNo = false;

		try {
			SecretKeySpec skeySpec_decrypt = new SecretKeySpec(MSTKEY, "DESede/ECB/NoPadding");
			Cipher cipher_decrypt = Cipher.getInstance("DESede/ECB/NoPadding");
			cipher_decrypt.init(Cipher.DECRYPT_MODE, skeySpec_decrypt);
			byte[] t32 = cipher_decrypt.doFinal(workKey);

			skeySpec_decrypt = new SecretKeySpec(t32, "DESede/ECB/NoPadding");
			Cipher cipher_encrypt = Cipher.getInstance("DESede/ECB/NoPadding");
			cipher_encrypt.init(Cipher.ENCRYPT_MODE, skeySpec_decrypt);
			byte[] encrypted = cipher_encrypt.doFinal(source.getBytes());  
			sResult = toHexString(encrypted, "").toUpperCase();
		} catch (Exception e) {
			sResult = null;
			e.printStackTrace();
		}

		return sResult;
	}

	/**
	 * Returns MD5 as 32 lowercase hex characters, or null if MD5 is unavailable.
	 */
	public String EncodeDigest(byte[] buf) {
		String sResult = null;
		try{
			MessageDigest algorithm = MessageDigest.getInstance("MD5"); 
			algorithm.reset();
			algorithm.update(buf);
			byte buffer[] = algorithm.digest();
			sResult = toHexString(buffer, "").toLowerCase();
		}catch(NoSuchAlgorithmException nsae){
		}
		return sResult;
	}

	/**
	 * Decrypts the key under MSTKEY0 to get the working key, then encrypts in. With NoPadding,
	 * both arrays must be multiples of 8 bytes; failures are printed and rethrown.
	 */
	public String encryptDES(byte[]key, byte[]in) throws Exception
	{
		String sResult = "";
		try
		{
			SecretKeySpec skeySpec_decrypt = new SecretKeySpec(MSTKEY0, "DES/ECB/NoPadding");
			Cipher cipher_decrypt = Cipher.getInstance("DES/ECB/NoPadding");
			cipher_decrypt.init(Cipher.DECRYPT_MODE, skeySpec_decrypt);
			byte[] workKey = cipher_decrypt.doFinal(key); 
			
			skeySpec_decrypt = new SecretKeySpec(workKey, "DES/ECB/NoPadding");
			Cipher cipher_encrypt = Cipher.getInstance("DES/ECB/NoPadding");
			cipher_encrypt.init(Cipher.ENCRYPT_MODE, skeySpec_decrypt);
			byte[] encrypted = cipher_encrypt.doFinal(in); 
			sResult = toHexString(encrypted, "").toUpperCase();
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
		return sResult;
	}

	/**
	 * Uses the provider's default mode and padding for "AES"; on failure the empty string comes
	 * back.
	 */
	public String encryptAES(final byte[]key, final byte[]in)
	{
		String sResult = "";
		try
		{ 
			SecretKeySpec skeySpec_encrypt = new SecretKeySpec(key, "AES");
			Cipher cipher_encrypt = Cipher.getInstance("AES");
			cipher_encrypt.init(Cipher.ENCRYPT_MODE, skeySpec_encrypt);
			byte[] encrypted = cipher_encrypt.doFinal(in);
			sResult = toHexString(encrypted, "").toUpperCase();
		}catch(Exception e) {
			e.printStackTrace();
		}
		return sResult;
	}

	public String decryptAES(final byte[]key, final byte[]in)
	{
		String sResult = "";
		try
		{
			SecretKeySpec skeySpec_decrypt = new SecretKeySpec(key, "AES");
			Cipher cipher_decrypt = Cipher.getInstance("AES");
			cipher_decrypt.init(Cipher.DECRYPT_MODE, skeySpec_decrypt);
			byte[] decrypted = cipher_decrypt.doFinal(in);
			// Each decrypted byte is cast to one char, with no charset decoding.
			sResult = toString(decrypted, "");
		}catch(Exception e) {
			e.printStackTrace();
		}
		return sResult;

	}
	
	/**
	 * Parses pairs of hex-digit characters into bytes, e.g. "1A" gives 0x1A; an odd trailing
	 * character is ignored, and a non-hex character contributes 0.
	 */
	public byte[] bytesToHex(byte[] bufin)
	{
		byte[] bufout = new byte[bufin.length/2];
		for (int i = 0; i < bufin.length/2; i++)
		{
			if (bufin[i*2] >= '0' && bufin[i*2] <= '9')
				bufout[i] =  (byte)((bufin[i*2] & 0x0F) * 16);
			if (bufin[i*2] >= 'a' && bufin[i*2] <= 'f')
				bufout[i] = (byte) ((bufin[i*2] - 'a' + 10)*16);
			if (bufin[i*2] >= 'A' && bufin[i*2] <= 'F')
				bufout[i] = (byte) ((bufin[i*2] - 'A' + 10)*16);
			if (bufin[i*2 + 1] >= '0' && bufin[i*2 + 1] <= '9')
				bufout[i] +=  (byte)(bufin[i*2 + 1] & 0x0F);
			if (bufin[i*2 + 1] >= 'a' && bufin[i*2 + 1] <= 'f')
				bufout[i] += (byte) (bufin[i*2 + 1] - 'a' + 10);
			if (bufin[i*2 + 1] >= 'A' && bufin[i*2 + 1] <= 'F')
				bufout[i] += (byte) (bufin[i*2 + 1] - 'A' + 10);
		}
		
		return bufout;
	}

	/**
	 * Two lowercase hex digits per byte, each followed by the separator; {0x0A, 0xFF} with ""
	 * gives "0aff".
	 */
	public String toHexString(byte[] bytes, String separator) {
		String s2 = "";

		for(int i = 0; i < bytes.length; i++) {
			int b = bytes[i] & 0xFF;
			String s1 = Integer.toHexString(b);
			if(s1.length() == 1 )
				s2 += "0";
			s2 += s1 + separator;
		}
		return s2;
	}

	private String toString(byte[] bytes, String separator) {
		String s2 = "";

		for(int i = 0; i < bytes.length; i++) {
			String s1 = String.valueOf((char)bytes[i]);
			s2 += s1 + separator;
		}
		return s2;
	}
}

/*
 * Encrypts one string with the embedded public key, using RSA with PKCS#1 padding. Returns
 * single-line Base64, or null on any error, null input included.
 */
package com.talretix.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 支付参数的RSA加密：用服务器公钥加密，只有服务器的私钥能解开
 */
public class RSAUtils {

	private static final String TAG = "RSAUtils";

	/** 服务器公钥（X.509，Base64） */
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTRRYbtxgtNroUPMWzOrsjuC8EHGdSbtq8q5wXsoT8irXf"
			+ "OS6xMqBObns35dPmU18F+QT22hWG6SrDGTgTzxQTNCgfGcYlpGvmLEGlwoD5DffM0Sstw8cYLnT8Z5PLyQgE+D2WrquWP/05ilfT"
			+ "XHegENtRBVZeI45z4u6X/JuyzwIDAQAB";

	/**
	 * 加密一个支付参数，返回Base64密文；出错时返回null
	 */
	public static String decryptRsa(String data) {
		try {
			// The key is parsed anew on every call.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
			// PKCS#1 padding adds random bytes, so the same input gives a different ciphertext
			// each time. Input longer than the key size less 11 bytes fails and yields null.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtils.e(TAG, "RSA加密失败" + e);
			return null;
		}
	}
}

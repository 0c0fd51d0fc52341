/*
 * Encrypts UTF-8 strings into Base64 AES ciphertext and decrypts them back, sharing one
 * transformation string and one class-level default key. The default-key methods only forward to
 * the explicit-key ones, so text can be decrypted only with the key that encrypted it.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
	/**
	 * ECB mode takes no IV, so init needs only the key; PKCS5 padding rounds up to 16-byte blocks,
	 * e.g. a 20-byte input gives 32 bytes of ciphertext.
	 */
	private static String transformation = "AES/ECB/PKCS5Padding";
	private static String aesKey = "YOUR_AES_KEY_16B";
	
	public static String decryptWithDefaultKey(String sSrc) throws Exception {
		return decrypt(sSrc, aesKey);
	}
	
	/***
	 * AES解密
	 * @param sSrc
	 *            待解密的字符串
	 * @param sKey
	 *            解密密钥，字符串长度必须是16/24/32
	 * @return 返回解密的字符串
	 * @throws Exception 
	 */
	public static String decrypt(String sSrc, String sKey) throws Exception {

			try {
				// 判断Key长度是否为16/24/32
				int length = sKey.length();
				// The length is counted in characters, and a wrong length returns null instead of
				// throwing, so callers must handle null.
				if (length != 16 && length != 24 && length != 32) {
					System.out.println("长度必须为16/24/32");
					return null;
				}

				byte[] raw = sKey.getBytes("utf-8");
				SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
				Cipher cipher = Cipher.getInstance(transformation);
				cipher.init(Cipher.DECRYPT_MODE, skeySpec);
				// 先用base64解密  
				byte[] encrypted = new codec.Base64Decoder().decode(sSrc);
				byte[] original = cipher.doFinal(encrypted);
				String originalString = new String(original, "utf-8");
				return originalString;
			} catch (Exception ex) {
				// The exception is logged and then rethrown unchanged, so callers still receive
				// the original failure.
				System.out.println(ex.toString());
				throw ex;
			}
	}
	
	
	public static String encryptWithDefaultKey(String sSrc) throws Exception {
		return encrypt(sSrc, aesKey);
	}

	/***
	 * AES加密
	 * @param sSrc
	 *            待加密的字符串
	 * @param sKey
	 *            加密密钥，字符串长度必须是16/24/32
	 * @return 返回Base加密后字符串
	 * @throws Exception
	 */ 
	public static String encrypt(String sSrc, String sKey) throws Exception {
		// 判断Key长度是否为16/24/32
		int length = sKey.length();
		if (length != 16 && length != 24 && length != 32) {
			System.out.println("长度必须为16/24/32");
			return null;
		}
		byte[] raw = sKey.getBytes("utf-8");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
		return new codec.Base64Encoder().encode(encrypted);
	}
}

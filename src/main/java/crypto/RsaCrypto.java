/*
 * Encrypts strings with an RSA public key and decrypts them with a private key, passing keys and
 * ciphertext as Base64 text. PKCS#1 padding limits how much one RSA operation can take, so both
 * directions split the data into chunks and concatenate the per-chunk results. The chunk sizes
 * assume the 1024-bit keys that generateKeyPair creates. Keys are parsed from X.509 (public) and
 * PKCS#8 (private) encodings, the same encodings the two export methods produce.
 */
package crypto;

import app.util.EmptyUtils;
import codec.Base64Decoder;
import codec.Base64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCrypto {

	/**
	 * * RSA解码
	 * @param content 待解码密文
	 * @param privateKey 私钥
	 * @return 解码后明文内容
	 * @throws Exception
	 */
	public static String decryptRsa(String content, String privateKey) throws Exception {

		// When EmptyUtils reports the content empty, null is returned without parsing the key.
		if (!EmptyUtils.isEmpty(content)) {
			String decodeContent = new String(decryptWithPrivateKey(decodeBase64(content), privateKey), "utf-8");
			return decodeContent;
		}

		return null;
	}

	public static byte[] decodeBase64(String content) throws IOException {
		return new Base64Decoder().decode(content);
	}

	/**
	 * 使用私钥，解密数据
	 * @param encrypted   入参为用Base64解码后数据
	 * @param privateKey 加密私钥的key
	 * @return 返回解密后的数据
	 * @throws Exception
	 */
	public static byte[] decryptWithPrivateKey(byte[] encrypted,String privateKey)
			throws Exception {
		// base64格式的key字符串转PrivateKey对象

		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(RsaCrypto.decodeBase64(privateKey));

		KeyFactory factory = KeyFactory.getInstance("RSA");
		PrivateKey key = factory.generatePrivate(pkcs8KeySpec);

		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);

		// 设置最大解密块的大小
		int blockSize = 128;//1024位的密钥
		int inputLen = encrypted.length;
		int offSet = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段解密
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > blockSize) {
				cache = cipher.doFinal(encrypted, offSet, blockSize);
			} else {
				cache = cipher.doFinal(encrypted, offSet, inputLen - offSet);
			}
			bos.write(cache, 0, cache.length);
			i++;
			// The offset is recomputed from the chunk count rather than accumulated, so after each
			// chunk it sits at 128, 256 and so on.
			offSet = i * blockSize;
		}
		byte[] decryptedData = bos.toByteArray();
		bos.close();
		return decryptedData;
	}


	/**
	 * The system property bossapp.serverPublicKey supplies the key when set; otherwise the
	 * built-in Base64 X.509 key is used.
	 */
	public static String encryptWithDefaultKey(String content) throws Exception {
		return encryptWithPublicKey(
				content,
				System.getProperty("bossapp.serverPublicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXEXQjWbh3mDG5e+mn77TLSD1Gt8+uTv1NIDL9/qzxFGKdBljD0MFPrsh5C1kfNy2Ar5UxwJD9n5B4g6nMzzRAf3o6P9EuUHb4AkXSUjx6gqqazj022GyVXaj8i8x3+edwUew+HS7PSpKQ2QaKb0eCnF2jrK7kFiHafzGuAEl7mQIDAQAB")
		);
	}

	public static String encryptWithPublicKey(String content,String publicKey) throws Exception {
		if (!EmptyUtils.isEmpty(content)) {
			byte[] encryptedBytes = encryptBytes(content,publicKey);
			String encryptedString = encodeBase64(encryptedBytes);
			return encryptedString;
		}
        return null;
	}


	public static String encodeBase64(byte[] bytes) {
		return new Base64Encoder().encode(bytes);
	}

	public static byte[] encryptBytes(String content,String publicKeyString) throws Exception {

		byte[] publicKeyBytes = decodeBase64(publicKeyString);

		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);

		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);

		// The length is measured in bytes of the platform default charset, the same bytes that are
		// encrypted, so chunking goes by bytes rather than characters.
		int inputLen = content.getBytes().length;
		ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache;
		// 117 is 128 minus the 11 bytes that PKCS#1 v1.5 padding needs. A 250-byte plaintext
		// therefore splits into chunks of 117, 117 and 16 bytes, giving 384 bytes of ciphertext.
		int blockSize = 117;//1024位的密钥
		int i = 0;
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > blockSize) {
				cache = cipher.doFinal(content.getBytes(), offSet, blockSize);
			} else {
				cache = cipher.doFinal(content.getBytes(), offSet, inputLen - offSet);
			}
			outputBuffer.write(cache, 0, cache.length);
			i++;
			offSet = i * blockSize;
		}
		byte[] encryptedBytes = outputBuffer.toByteArray();
		outputBuffer.close();
		return encryptedBytes;

	}

	public static KeyPair generateKeyPair() throws NoSuchAlgorithmException {
		try {
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			// This size must match the fixed chunk sizes of 128 and 117 used by both
			// decryptWithPrivateKey and encryptBytes.
			kpg.initialize(1024);
			/*生成公钥和密钥*/
			KeyPair keyPair = kpg.generateKeyPair();


			return keyPair;
		} catch (NoSuchAlgorithmException e) {
			throw e;
		}

	}

	public static String privateKeyToString(KeyPair keyPair) {
		PrivateKey key = keyPair.getPrivate();
		String privateKey = RsaCrypto.encodeBase64(key.getEncoded());
		return  privateKey;
	}

	public static String publicKeyToString(KeyPair keyPair) {
		PublicKey key = keyPair.getPublic();
		String publicKey = RsaCrypto.encodeBase64(key.getEncoded());
		return  publicKey;
	}
}

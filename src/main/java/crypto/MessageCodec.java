/*
 * Turns parameter maps into encrypted strings and back, using AES with the default key for URL
 * transport or RSA for key-specific bodies. Each path serializes the map to JSON with fastjson
 * before encrypting, and parses JSON after decrypting. Any failure is wrapped in a decrypt or
 * encrypt exception with a fixed message. The build methods assemble the common request fields:
 * app identifiers, time, a random transaction ID, language and client address.
 */
package crypto;

import com.alibaba.fastjson.JSON;
import com.ckcd.common.exception.MessageDecryptException;
import com.ckcd.common.exception.MessageEncryptionException;
import com.galdenex.dl.bossapp.app.BaseApplication;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import prefs.PreferenceUtils;

public class MessageCodec {
	
	public static Map<String,Object> decryptToMap(String encryptedBody) throws MessageDecryptException{
		try {
			// URL decoding must come before AES decryption because encryptToUrl applies URL
			// encoding last, escaping Base64 characters such as '+', '/' and '='.
			String jsonBody = AesCrypto.decryptWithDefaultKey(URLDecoder.decode(encryptedBody,"UTF-8"));
			Map<String, Object> params = JSON.parseObject(jsonBody, Map.class);
			return params;
		} catch (Exception e) {
			// The cause is dropped, so bad Base64, a wrong key and malformed JSON all surface as
			// the same message.
			throw new MessageDecryptException("解密失败");
		}
	}
    
	public static Map<String,Object> decryptToMapWithKey(String encryptedBody,String privateKey) throws MessageDecryptException{
		try {
			// Null or empty input yields a new empty map rather than an error.
			if(encryptedBody==null || encryptedBody.isEmpty()){
				return new HashMap<String,Object>();
			}
			String jsonBody = RsaCrypto.decryptRsa(encryptedBody,privateKey);
			Map<String, Object> params = JSON.parseObject(jsonBody, Map.class);
			return params;
		} catch (Exception e) {
			throw new MessageDecryptException("解密失败");
		}
	}
	
	public static String encryptToUrl(Map<String,Object> data) throws MessageEncryptionException {
		try {
			String jsonStr = JSON.toJSONString(data);
			String encryptedBody = URLEncoder.encode(AesCrypto.encryptWithDefaultKey(jsonStr),"UTF-8");
			return encryptedBody;
		} catch (Exception e) {
			throw new MessageEncryptionException("加密失败");
		}
	}
	
	public static String encryptMap(Map<String,Object> data) throws MessageEncryptionException {
		try {
			// An empty map encrypts to an empty string, mirroring the empty-map result on the
			// decrypt side.
			if(data==null || data.size()==0){
				return "";
			}
			String jsonStr = JSON.toJSONString(data);
			String encryptedBody = RsaCrypto.encryptWithDefaultKey(jsonStr);
			return encryptedBody;
		} catch (Exception e) {
			throw new MessageEncryptionException("加密失败");
		}
	}
	
	public static String encryptMapWithKey(Map<String,Object> data,String publicKey) throws MessageEncryptionException {
		try {
			if(data==null || data.size()==0){
				return "";
			}
			String jsonStr = JSON.toJSONString(data);
			String encryptedBody = RsaCrypto.encryptWithPublicKey(jsonStr,publicKey);
			return encryptedBody;
		} catch (Exception e) {
			throw new MessageEncryptionException("加密失败");
		}
	}
	//参数1是appType，表示终端分类。
	//参数2是appCode，表示具体的app名称。
	//参数3是remoteAddr（请求的IP）。
	public static Map<String, Object> buildParamsWithKeys(String appType, String appCode, String remoteAddr, KeyPair keys) {
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("appType", appType);
		// Only the public half of the pair is placed in the map, as Base64 of its encoded bytes.
		params.put("appSecret", MessageCodec.exportPublicKey(keys));
		params.put("appCode", appCode);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date());
		params.put("reqTime", date);
		// The UUID object itself is stored, not a string; it becomes text only when the map is
		// serialized.
		params.put("transactionID", UUID.randomUUID());
		params.put("i18n", currentLanguage());
		params.put("remoteAddr", remoteAddr);
		return params;
	}

	public static Map<String, Object> buildParams(String appType, String appCode, String remoteAddr, String access_token) {
		Map<String, Object> params = new HashMap<>();
		params.put("appType", appType);
		// A null or empty token leaves the key out entirely, so no empty access_token field is
		// sent.
		if (access_token != null && !access_token.isEmpty()) {
			params.put("access_token", access_token);
		}

		params.put("appCode", appCode);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date());
		params.put("reqTime", date);
		params.put("transactionID", UUID.randomUUID());
		params.put("i18n", currentLanguage());
		params.put("remoteAddr", remoteAddr);
		return params;
	}

	private static String currentLanguage() {
		String languageCode = PreferenceUtils.getString(BaseApplication.getContext(), "languageCode");
		// A stored non-empty preference wins; otherwise the system language is upper-cased and
		// mapped, e.g. "en" becomes "EN_US" and "lo" becomes "LO", while any other language gives
		// an empty string.
		if (languageCode == null || languageCode.isEmpty()) {
			String defaultLanguage = Locale.getDefault().getLanguage().toUpperCase();
			if ("EN".equals(defaultLanguage)) {
				languageCode = "EN_US";
			} else if ("LO".equals(defaultLanguage)) {
				languageCode = "LO";
			} else {
				languageCode = "";
			}
		}
		return languageCode;
	}
	
	public static KeyPair generateKeyPair() throws MessageEncryptionException {
		try {
			return RsaCrypto.generateKeyPair();
		} catch (Exception e) {
			throw new MessageEncryptionException("密钥生成失败");
		}
	}
	
	public static String exportPrivateKey(KeyPair key){
		return RsaCrypto.privateKeyToString(key);
	}
	
	public static String exportPublicKey(KeyPair key){
		return RsaCrypto.publicKeyToString(key);
	}
}

/*
 * Turns a request body into an encrypted envelope before Retrofit sends it. buildEncryptedPayload
 * builds a map with a head and a body, choosing the scheme from the stored isLogin flag. convert
 * then writes the result with Gson as a UTF-8 JSON request body. On the isLogin path it stores a
 * fresh private key, which EncryptedResponseConverter reads back to decrypt the reply.
 */
package app.net;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.galdenex.dl.bossapp.app.BaseApplication;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.security.KeyPair;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import app.util.EmptyUtils;
import crypto.MessageCodec;
import prefs.PreferenceUtils;
import util.AppInfoUtils;
import util.RequestParams;

public class EncryptedRequestConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");


    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    EncryptedRequestConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }


    private T buildEncryptedPayload(T body) throws IOException {
        Map<String, Object> finalReq = new HashMap<>();
        // The isLogin preference selects the scheme. When true, the head is built from a new key
        // pair. When false, the head carries the stored access token and the body is encrypted
        // with the stored appSecret.
        if (PreferenceUtils.getBoolean(BaseApplication.getContext(), "isLogin")) {
            // body.toString() must be JSON text, since it is parsed into a map.
            Map<String, Object> m = JSON.parseObject(body.toString(), Map.class);
            KeyPair keyPair = MessageCodec.generateKeyPair();
            // The private key is saved before the request is sent so the response converter can
            // decrypt this reply with it.
            PreferenceUtils.putString(BaseApplication.getContext(), "privateKey", MessageCodec.exportPrivateKey(keyPair));
            Map<String, Object> head = MessageCodec.buildParamsWithKeys("android", AppInfoUtils.getAppInfo(BaseApplication.getContext()), RequestParams.getIpAddress(), keyPair);
            finalReq.put("head", head);
            // A non-empty ENCRYPTION_STATE entry sends the body as plain text. Otherwise the map
            // is encrypted and line separators are removed from the ciphertext.
            if (!EmptyUtils.isEmptyValue(m, "ENCRYPTION_STATE")) {
                finalReq.put("body", body.toString());
            } else {
                String encryptedBody = MessageCodec.encryptMap(m);
                finalReq.put("body", encryptedBody.replaceAll(System.lineSeparator(), ""));
            }

        } else {
            String accessToken = PreferenceUtils.getString(BaseApplication.getContext(), "access_token");
            Map<String, Object> head = MessageCodec.buildParams("android", AppInfoUtils.getAppInfo(BaseApplication.getContext()), RequestParams.getIpAddress(), accessToken);
            finalReq.put("head", head);
            // An empty body produces an envelope with only a head.
            if (!EmptyUtils.isEmpty(body)) {
                Map<String, Object> m = JSON.parseObject(body.toString(), Map.class);
                String appSecret = PreferenceUtils.getString(BaseApplication.getContext(), "appSecret");
                String encryptedBody = MessageCodec.encryptMapWithKey(m, appSecret);
                finalReq.put("body", encryptedBody);
            }
        }
        // The unchecked cast lets the adapter for T write the encoded envelope, which fits the
        // String bodies that ApiService declares.
        return (T) MessageCodec.encryptToUrl(finalReq);
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // Closing the writer flushes every buffered character into the buffer before it is read.
        typeAdapter.write(jsonWriter, buildEncryptedPayload(value));
        jsonWriter.close();
        return RequestBody.create(JSON_TYPE, buffer.readByteString());
    }
}

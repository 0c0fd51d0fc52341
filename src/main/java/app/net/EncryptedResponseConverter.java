/*
 * Decrypts each response body into a map, decrypts its inner body into data using the stored
 * privateKey, and turns the map into the requested type through a Gson round trip. Any failure,
 * including an empty decrypted map, surfaces as ResultException with code 9005, and the finally
 * block closes the response body in every case.
 */
package app.net;

import android.util.Log;

import com.google.gson.Gson;
import com.galdenex.dl.bossapp.app.BaseApplication;
import com.galdenex.dl.bossapp.http.ResultException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import app.util.EmptyUtils;
import crypto.MessageCodec;
import prefs.PreferenceUtils;

public class EncryptedResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    EncryptedResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        Map<String, Object> responseEnc;
        String jsonStr = value.string();
        try {
            responseEnc = MessageCodec.decryptToMap(jsonStr);
            if (EmptyUtils.isEmpty(responseEnc)){
                Log.d("HttpManager", "返回err==："+jsonStr);
                // This throw sits inside the try, so the catch below replaces it with a new
                // ResultException that has the same code.
                throw new ResultException("", "9005");
            }
            if (!EmptyUtils.isEmptyValue(responseEnc, "body")) {

                responseEnc.put("data", MessageCodec.decryptToMapWithKey(responseEnc.get("body").toString(), PreferenceUtils.getString(BaseApplication.getContext(), "privateKey")));
                // body is blanked once its decrypted content has moved to data, so the ciphertext
                // is not carried into the parsed result.
                responseEnc.put("body", "");
            }
            return gson.fromJson(gson.toJson(responseEnc),type);
        } catch (Exception e) {
            Log.d("HttpManager", "解密异常，返回value="+jsonStr);
            throw new ResultException("", "9005");
        }finally {
            value.close();
        }

    }
}

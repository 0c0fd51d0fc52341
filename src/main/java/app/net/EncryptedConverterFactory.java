/*
 * Plugs the encrypting request converter and the decrypting response converter into Retrofit, and
 * both share one Gson instance. Request conversion uses the Gson adapter for the declared
 * parameter type. Response conversion receives the target type so the decrypted map can be parsed
 * back into it.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EncryptedConverterFactory extends Converter.Factory {
    public static EncryptedConverterFactory createDefault() {
        return create(new Gson());
    }

    public static EncryptedConverterFactory create(Gson gson) {
        return new EncryptedConverterFactory(gson);
    }

    private final Gson gson;

    private EncryptedConverterFactory(Gson gson) {
        // A null Gson is rejected here, so the converters never receive one.
        if (gson == null)
            throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                       Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptedRequestConverter<>(gson, typeAdapter);

    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                         Annotation[] annotations, Retrofit retrofit) {
        // Annotations are ignored, and every response body handled by this factory goes through
        // decryption.
        return new EncryptedResponseConverter<>(gson, type);
    }
}

/*
 * Logs each request, its round-trip time, the response headers and the full response body when the
 * okhttp tag is loggable at DEBUG. Otherwise requests pass through unchanged.
 */
package app.net;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    private String TAG = "okhttp";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!Log.isLoggable(TAG, Log.DEBUG)) {
            return chain.proceed(request);
        }
        Log.e(TAG,"request:"+request.toString());
        long t1 = System.nanoTime();
        Response response = chain.proceed(chain.request());
        long t2 = System.nanoTime();
        // Elapsed nanoseconds are divided by 1e6 to get milliseconds, so 12,500,000 ns prints as
        // 12.5ms.
        Log.e(TAG,String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        // The original content type is kept so the rebuilt body is parsed the same way as before.
        MediaType mediaType = response.body().contentType();
        String string = response.body().string();
        Log.e(TAG,"response body:"+string);
        // the body was consumed above, so it is rebuilt from the logged text
        return response.newBuilder().body(ResponseBody.create(mediaType, string)).build();
    }
}

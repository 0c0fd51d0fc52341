/*
 * Builds the app's single Retrofit service over an OkHttp client whose interceptors run SERVER
 * first and then logging, with 30-second connect and read timeouts. SERVER reads the
 * bossapp.server property on every request, so changing it later takes effect without rebuilding
 * the service. Replies pass through EncryptedConverterFactory, and calls can return RxJava 2
 * types.
 */
package app.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    public static final String BASE_URL = "https://api.example/BaseService/";

    /**
     * Sends every request to the server that the "bossapp.server" setting names
     * (scheme://host:port), keeping its path; unset, requests go where the code names.
     */
    public static final Interceptor SERVER = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("bossapp.server");
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    };

    private static ApiService apiService;

    /**
     * Synchronized so that concurrent first calls build one instance.
     */
    public static synchronized ApiService getInstance() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(SERVER)
                    .addInterceptor(new LoggingInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(EncryptedConverterFactory.createDefault())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}

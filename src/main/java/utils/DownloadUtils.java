/*
 * Streams a file from the API host to a local path. download builds a Retrofit DownloadService on
 * ApiClient's base URL and interceptor and calls onStart on the caller's thread. It then runs the
 * request and the copy on a new worker thread, and posts every later callback to a main-looper
 * Handler.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.net.ApiClient;
import app.net.DownloadService;
import app.net.RequestListener;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads a file to a local path on a background thread. The listener hears onStart at once,
 * then (on the main thread) onProgress in percent, and onResult with the path, or onStatus with
 * the error.
 */
public final class DownloadUtils {

    /**
     * No instances; the class only offers the static download.
     */
    private DownloadUtils() {
    }

    public static void download(final String url, final String path, final RequestListener listener) {
        // A new OkHttp client and Retrofit service are built on every call rather than kept in a
        // field.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiClient.SERVER).build();
        final DownloadService service = new Retrofit.Builder().baseUrl(ApiClient.BASE_URL).client(client)
                .build().create(DownloadService.class);
        final Handler main = new Handler(Looper.getMainLooper());
        // Runs synchronously before the worker starts, so onStart comes before any posted
        // callback.
        listener.onStart();
        new Thread(() -> {
            try {
                Response<ResponseBody> response = service.downloadFile(url).execute();
                // A failed status or a missing body becomes an IOException, so the one catch below
                // reports it, for example as HTTP 404.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // OkHttp gives -1 when the length is unknown, and the percent step then posts no
                // progress at all.
                long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    // Starts below 0 so the first known percent, even 0, is posted.
                    int last = -1;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Example: total 20000 and done 8192 give 819200 / 20000 = 40, computed in
                        // long before dividing. An unknown total gives -1, which is never above
                        // last.
                        final int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        // Posting only when the percent rises gives about one message per percent
                        // instead of one per 8 KB chunk.
                        if (percent > last) {
                            last = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                // Posted after both streams are closed, so the file is fully written when onResult
                // runs.
                main.post(() -> listener.onResult(path));
            } catch (Exception e) {
                // String.valueOf turns a null message into the text null, and file errors such as
                // a bad path also end up here.
                main.post(() -> listener.onStatus(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}

/*
 * Declares a streamed GET of an arbitrary full URL that returns the raw body, so a large file is
 * not buffered in memory at once.
 */
package app.net;

import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.http.GET;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface DownloadService {

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}

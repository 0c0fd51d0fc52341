package app.net;

import a6.w_2;
import a6.x_2;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface DownloadService {

    @a6.f_2
    @w_2
    Call<ResponseBody> downloadFile(@x_2 String fileUrl);
}

// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback): receives the reply body as text on
// the main thread; onError gets failures and non-2xx replies (response null when none arrived).
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}

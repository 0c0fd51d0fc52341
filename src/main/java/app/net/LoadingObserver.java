package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dialog.LoadingDialog;

public abstract class LoadingObserver<T> extends ResponseCallback<T> {
    private q4.b_2 disposable;
    private Context context;
    private LoadingDialog dialog;
    private boolean showDialog;

    public LoadingObserver(Context context, Boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        return activeNetworkInfo.isAvailable();
    }

    // 取消请求
    public void disposeRequest() {
        if (disposable != null && disposable.d()) {
            disposable.a();
        }
    }

    public void release() {
        disposeRequest();
        if (dialog != null && showDialog) {
            dialog.dismiss();

        }
        dialog = null;

    }

    @Override
    public void onComplete() {
        if (disposable.d()) {
            disposable.a();
        }
        release();
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (disposable.d()) {
            disposable.a();
        }
        release();
        super.onError(e);
    }

    @Override
    public void onSubscribe(q4.b_2 d) {
        disposable = d;

        if (!isNetworkAvailable(context)) {
            if (d.d()) {
                d.a();
            }
        } else if (dialog == null && showDialog) {
            dialog = new LoadingDialog(context, "Loading...");
            dialog.show();
        }

    }
}

/*
 * Extends ResponseCallback with a loading dialog that follows the request's lifecycle. onSubscribe
 * stores the Disposable and shows the dialog when a network is available and showDialog is set.
 * onComplete and onError both call release to dismiss the dialog before handing off to the parent
 * callback.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dialog.LoadingDialog;
import io.reactivex.disposables.Disposable;

public abstract class LoadingObserver<T> extends ResponseCallback<T> {
    private Disposable disposable;
    private Context context;
    private LoadingDialog dialog;
    private boolean showDialog;

    /**
     * showDialog is a Boolean unboxed into the field, so passing null throws a
     * NullPointerException.
     */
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
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void release() {
        disposeRequest();
        if (dialog != null && showDialog) {
            dialog.dismiss();

        }
        // Clearing the field lets a later onSubscribe create a fresh dialog.
        dialog = null;

    }

    @Override
    public void onComplete() {
        // This relies on onSubscribe running first, as RxJava requires, so that disposable is
        // already set.
        if (disposable.isDisposed()) {
            disposable.dispose();
        }
        release();
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (disposable.isDisposed()) {
            disposable.dispose();
        }
        release();
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;

        // When no network is available, no dialog is created.
        if (!isNetworkAvailable(context)) {
            if (d.isDisposed()) {
                d.dispose();
            }
        } else if (dialog == null && showDialog) {
            dialog = new LoadingDialog(context, "Loading...");
            dialog.show();
        }

    }
}

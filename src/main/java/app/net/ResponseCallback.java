/*
 * Adapts an RxJava observer of BaseResponse into two callbacks: onSuccess receives the unwrapped
 * data, and onFailure receives a code and message for both server-side failures and thrown errors.
 */
package app.net;

import com.galdenex.dl.bossapp.http.BaseResponse;
import com.galdenex.dl.bossapp.http.ResultException;

import io.reactivex.Observer;

/**
 * 回调
 *
 * @param <T>
 */
public abstract class ResponseCallback<T> implements Observer<BaseResponse<T>> {

    /**
     * 请求成功
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败
     */
    public abstract void onFailure(Throwable throwable, String code, String msg);

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            return;
        }
        if (e instanceof ResultException) {
            ResultException exception = (ResultException) e;
            // ResultException carries its own code and message, so the throwable argument is
            // passed as null.
            onFailure(null, exception.getCode(), exception.getMsg());
        } else {
            // Other errors keep the throwable, take a code from ExceptionParser and get an empty
            // message.
            onFailure(e, ExceptionParser.getErrorCode(e), "");
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            // Concatenating with empty strings turns the code into text and turns a null message
            // into the text "null".
            onFailure(null, "" + response.getCode(), response.getMsg() + "");
        }
    }

    @Override
    public void onComplete() {
    }

}

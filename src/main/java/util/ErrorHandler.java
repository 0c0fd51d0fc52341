package util;

import android.content.Context;

import app.util.EmptyUtils;

/**
 * Shows a failed request to the user: the server's message, or the error code when there is none.
 */
public class ErrorHandler {

    public static void handle(Context context, Throwable throwable, String code, String message) {
        if (context == null) {
            return;
        }
        ToastUtil.show(context, EmptyUtils.isEmpty(message) ? "Error " + code : message);
    }
}

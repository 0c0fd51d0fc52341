package app.net;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * The error code of a request that failed before the server answered: the HTTP status, or
 * 9001 for a time-out, 9002 for another network fault, 9003 for anything else.
 */
public class ExceptionParser {

    public static String getErrorCode(Throwable e) {
        if (e instanceof HttpException) {
            return "" + ((HttpException) e).code();
        }
        if (e instanceof SocketTimeoutException) {
            return "9001";
        }
        if (e instanceof IOException) {
            return "9002";
        }
        return "9003";
    }
}

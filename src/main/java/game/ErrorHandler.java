/*
 * Logs at error level under the tag "ErrorHandler", with the code as decimal text and the
 * throwable's stack trace.
 */
package game;

import android.util.Log;

/**
 * Logs errors with their code.
 */
public class ErrorHandler {
    public void report(int code, Throwable error) {
        Log.e(ErrorHandler.class.getSimpleName(), String.valueOf(code), error);
    }
}

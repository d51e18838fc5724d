/*
 * Callbacks for an operation: start, completion, error with a code and an optional cause, titled
 * messages, and a JSON result with details.
 */
package app.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Result;
import app.util.ResultDetails;

public interface ResultListener {

    void onStart();

    void onComplete();

    void onError(int code, @Nullable Throwable error);

    void onMessage(@NonNull String title, @Nullable Result result);

    void onResult(String json, ResultDetails details);

    /**
     * The no-argument overload forwards to onComplete, so implementers only supply the abstract
     * methods.
     */
    default void onResult() {
        onComplete();
    }
}

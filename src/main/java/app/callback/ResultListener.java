package app.callback;

/**
 * Reports whether an operation succeeded, together with the raw response text.
 */
public interface ResultListener {
     void onResult(boolean isSuccess,String response);
}

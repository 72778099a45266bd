package app.callback;

/**
 * Reports which network's native ad has loaded: isAdmob is true with "google" and false with
 * "facebook".
 */
public interface ResultListener {
     void onResult(boolean isAdmob,String adNetwork);
}

package app.shared.data.state;

/**
 * A value shared between screens. ViewImageSnapShot reads it when it opens; nothing sets it, so it
 * stays null.
 */
public class SharedState {
    public static String value;
}

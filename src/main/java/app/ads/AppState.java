/*
 * Two static, process-wide values: an enabled flag that starts false, and a source name.
 */
package app.ads;

public class AppState {
    public static boolean enabled = false;
    public static String sourceName;
}

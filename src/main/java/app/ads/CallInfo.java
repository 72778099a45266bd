package app.ads;

/**
 * One app of the more-apps list: its name, logo URL and package name; any field may be null.
 */
public class CallInfo {
    public String name;
    public String logoUrl;
    public String packageName;
}

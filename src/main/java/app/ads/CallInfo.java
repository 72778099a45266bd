package app.ads;

/**
 * Plain holder for a caller's name, location and number; any field may be null.
 */
public class CallInfo {
    public String name;
    public String location;
    public String number;
}

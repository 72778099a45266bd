/*
 * Plain holder for one caller lookup result, a name and a location.
 */
package app.ads;

public class CallRecord {

    public String name;
    public String location;
}

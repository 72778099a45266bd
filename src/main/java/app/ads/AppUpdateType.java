/*
 * Two update modes, flexible and immediate, with no fields or behaviour.
 */
package app.ads;

public enum AppUpdateType {

    FLEXIBLE,
    IMMEDIATE
}

// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.AdError.
package com.facebook.ads;

/** Why an ad failed to load. */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The error a load gets when its placement id is empty or null. */
    static AdError missingPlacementId() {
        return new AdError("No placement id is set for this ad");
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a request for one ad.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

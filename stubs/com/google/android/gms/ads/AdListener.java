package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads, an ad service that is not rebuilt here: told when an ad is closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}

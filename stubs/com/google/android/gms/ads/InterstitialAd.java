package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a load completes on the main looper; showing it displays nothing, so the ad is closed at
 * once and its listener told.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private int loadCount;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loadCount++;
        // Always succeeds on the next main-loop pass, and nothing is fetched.
        handler.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** How many loads have been asked for. */
    public int getLoadCount() {
        return loadCount;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                // Called at once here, not when a user closes a shown ad.
                adListener.onAdClosed();
            }
        }
    }
}

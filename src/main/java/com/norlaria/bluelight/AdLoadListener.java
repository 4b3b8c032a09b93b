package com.norlaria.bluelight;

public final class AdLoadListener extends com.google.android.gms.ads.AdListener {
    final com.google.android.gms.ads.InterstitialAd ad;

    // Requests a fresh ad each time this callback fires.
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.ad.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * This ad is the one every callback requests again.
     */
    AdLoadListener(com.google.android.gms.ads.InterstitialAd ad) {
        this.ad = ad;
    }
}

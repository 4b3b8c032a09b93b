package com.norlaria.bluelight;

public final class AdLoadListener extends com.google.android.gms.ads.b_2 {
    final com.google.android.gms.ads.h ad;

    // Requests a fresh ad each time this callback fires.
    @Override
    public void a() {
        super.a();
        this.ad.a(new com.google.android.gms.ads.d_2.a_2().a());
    }

    /**
     * This ad is the one every callback requests again.
     */
    AdLoadListener(com.google.android.gms.ads.h ad) {
        this.ad = ad;
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a banner that shows the word "Ad" once it has been asked to load, and keeps the last
 * request.
 */
public class AdView extends TextView {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Only sets the text, whereas the library fetches a banner over the network.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        setText("Ad");
    }

    public AdRequest getRequest() {
        return request;
    }
}

// Stand-in for the ads service's banner view, which cannot be had here: a plain View that keeps
// the request it was asked to load and shows no ad, so it measures like a banner with no ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adrequests.AdRequest;

/**
 * A banner slot in a layout.
 */
public class AdView extends View {
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}

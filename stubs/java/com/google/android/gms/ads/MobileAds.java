// Stand-in for the ads service's start-up entry point, which cannot be had here: it has nothing to
// start and reports completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import events.ActionCallback;

/**
 * Starts the ads service.
 */
public final class MobileAds {
    public static void initialize(Context context, final ActionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onEvent();
            }
        });
    }
}

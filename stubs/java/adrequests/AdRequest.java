// Stand-in for the ads service's ad request, which cannot be had here: it only carries a copy of
// the builder's network extras.
package adrequests;

import android.os.Bundle;

import ads.AdRequestBuilder;

/**
 * One request for an ad, built from an AdRequestBuilder.
 */
public final class AdRequest {
    public final Bundle extras;

    public AdRequest(AdRequestBuilder builder) {
        Bundle source = builder.networkExtras;
        this.extras = source == null ? new Bundle() : new Bundle(source);
    }
}

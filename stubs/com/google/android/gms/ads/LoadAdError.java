// Stand-in for Google Mobile Ads, an ad service that no registry serves: no network, plain placeholder ads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

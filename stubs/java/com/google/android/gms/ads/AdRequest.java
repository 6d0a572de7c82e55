package com.google.android.gms.ads;

/** Part of the mobile ads stand-in: a request for one ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** Part of the Firebase Dynamic Links stand-in: a short link. */
public class ShortDynamicLink {
    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }
}

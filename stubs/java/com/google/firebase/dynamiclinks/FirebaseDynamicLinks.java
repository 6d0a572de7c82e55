package com.google.firebase.dynamiclinks;

/**
 * Stand-in for Firebase Dynamic Links, whose link service is gone: links are made here,
 * long links from their parts and short links from a code derived from the long link.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}

package com.android.billingclient.api;

/** Part of the Play Billing stand-in: the store's answer code. */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

package com.android.billingclient.api;

/** Part of the Play Billing stand-in. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

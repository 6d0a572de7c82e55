/*
 * Checks in-app purchases against PlayStore, whose catalogue, owned list and payment flag each
 * test sets before or during the run. launchWithCatalogue registers the six coin packs at $1.99 to
 * $6.99 in order and then launches. The store posts its answers to the main looper, so a test
 * calls idle() before reading what reached the game through NativeCall.
 */
package com.briberex.riddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStore;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BillingTest extends LaunchedAppTest {
    /**
     * Order matters: index i here is the index passed to onInAppCoins and getPrice, and mInappSKU
     * is expected to hold the same ids in the same order.
     */
    private static final String[] PACKS = {
            "com.fentelor.200coins", "com.fentelor.500coins", "com.fentelor.1500coinsads",
            "com.fentelor.4000coinsads", "com.fentelor.10000coinsads", "com.fentelor.50000coinsads"};

    private static RiddlesActivity launchWithCatalogue() {
        for (int i = 0; i < PACKS.length; i++) {
            // Prices run from i + 1: index 0 gets $1.99 and index 5 gets $6.99.
            PlayStore.addProduct(PACKS[i], "$" + (i + 1) + ".99");
        }
        return launch();
    }

    @Test
    public void pricesFollowTheCoinPacks() {
        RiddlesActivity activity = launchWithCatalogue();

        for (int i = 0; i < PACKS.length; i++) {
            assertEquals(PACKS[i], activity.mInappSKU[i]);
            assertEquals("$" + (i + 1) + ".99", activity.getPrice(i));
        }
    }

    @Test
    public void pricesStayDefaultWhenTheStoreHasNone() {
        // No products are added, so no store price replaces the activity's defaults.
        RiddlesActivity activity = launch();

        assertEquals("20 INR", activity.getPrice(0));
        assertEquals("500 INR", activity.getPrice(5));
    }

    @Test
    public void unpaidPurchaseGrantsNothing() {
        RiddlesActivity activity = launchWithCatalogue();

        // payNextFlow was not called, so PlayStore.takePayment gives false and the flow ends
        // USER_CANCELED.
        activity.onInAppCoins(2);
        idle();
        assertTrue(logs("InAppcheck ").contains(" User cancle inapp called  "));
        assertEquals(Collections.emptyList(), nativeCalls());
        assertFalse(activity.mRemoveAds);
    }

    @Test
    public void paidCoinsAreConsumedAndGranted() {
        RiddlesActivity activity = launchWithCatalogue();

        PlayStore.payNextFlow();
        activity.onInAppCoins(0);
        idle();
        assertEquals(List.of("onInAppPurchaseSuccess(com.fentelor.200coins)"), nativeCalls());
        assertFalse(activity.mRemoveAds);
        // A fresh client reads the same static PlayStore.owned list, so an empty list shows that
        // the activity consumed the purchase through consumeAsync.
        BillingClient store = BillingClient.newBuilder(activity).setListener((result, purchases) -> { }).build();
        assertTrue(store.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
    }

    @Test
    public void paidBigPackRemovesAds() {
        RiddlesActivity activity = launchWithCatalogue();

        PlayStore.payNextFlow();
        // Index 3 is 4000coinsads, a pack expected to report its sku and then the removal of ads.
        activity.onInAppCoins(3);
        idle();
        assertEquals(List.of("getSkuTap(com.fentelor.4000coinsads)", "onInAppPurchaseSuccess(com.removeads)"), nativeCalls());
        assertTrue(activity.mRemoveAds);
    }

    @Test
    public void ownedBigPackIsRestoredAtLaunch() {
        // The pack is owned before launch, so the purchase query that runs at launch finds it.
        PlayStore.own("com.fentelor.1500coinsads");
        RiddlesActivity activity = launch();

        assertTrue(activity.mRemoveAds);
        assertEquals(List.of("onInAppPurchaseSuccess(com.removeads)"), nativeCalls());
    }
}

package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Part of the Play Billing stand-in: the store's side. Its catalogue is empty and every purchase
 * flow ends unpaid, until a test's own call adds products, makes the next flow paid or gives the
 * user an owned product.
 */
public final class PlayStore {
    static final Map<String, String> catalogue = new TreeMap<>();
    static final List<Purchase> owned = new ArrayList<>();
    private static boolean paysNextFlow;

    private PlayStore() {
    }

    public static void addProduct(String sku, String price) {
        catalogue.put(sku, price);
    }

    public static void payNextFlow() {
        paysNextFlow = true;
    }

    public static Purchase own(String sku) {
        Purchase purchase = new Purchase(sku, UUID.randomUUID().toString());
        owned.add(purchase);
        return purchase;
    }

    public static void reset() {
        catalogue.clear();
        owned.clear();
        paysNextFlow = false;
    }

    static boolean takePayment() {
        boolean paid = paysNextFlow;
        paysNextFlow = false;
        return paid;
    }

    // The store answers on the main thread, after the call that asked.
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

/*
 * Declares static JNI methods implemented outside Java, through which Java reports SKU taps,
 * purchase results and video ad outcomes.
 */
package com.briberex.riddle;

public class NativeCall {
    public static native void getSkuTap(String tapSKUClass);
    public static native void onInAppPurchaseSuccess(String skuProductID);
    public static native void onInAppPurchaseFailed(String productId);
    public static native void onVideoAdsSuccess();
    public static native void onVideoAdsFailed();
}

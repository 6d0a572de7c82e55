/*
 * Hosts the game's Cocos2d-x activity and connects it to ads, in-app billing, Firebase Analytics,
 * deep links and sharing. onCreate sets up the interstitial, rewarded-video and banner ads, then
 * connects the billing client. Once connected, the client asks for SKU details, which fill the
 * price slots read by getPrice, and checks purchases already owned. Purchase and reward outcomes
 * are reported through NativeCall, while public methods such as showVideoAds, showInterstitial,
 * showBanner, onInAppCoins and postFirebaseAnalyticsEvents are the entry points for callers
 * outside this class. mRemoveAds is the shared switch: buying one of the four larger coin packs
 * sets it, and interstitial loading and banner showing check it.
 */
package com.briberex.riddle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briberex.riddle.constant.AdUnitIds;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the rewarded-video, purchase-update, SKU-details and consume listener interfaces
 * itself, so the ad and billing clients report straight back to this activity instance.
 */
public class RiddlesActivity extends Cocos2dxActivity implements RewardedVideoAdListener, PurchasesUpdatedListener, SkuDetailsResponseListener, ConsumeResponseListener {

    private static final String TAG = "Callback";
    /**
     * Stops a second rewarded-video request from starting while one is in flight;
     * loadAdmobRewardedVideoAd sets it, and the loaded and failed callbacks clear it.
     */
    private boolean isVideoLoading;
    /**
     * Starts false on each launch and is not saved by this class; queryPurchasedItems sets it
     * again from owned purchases after billing connects.
     */
    public boolean mRemoveAds;
    public String mItemId;
    private InterstitialAd mInterstitialAdmob;
    private AdView mBannerAdmob;
    FrameLayout.LayoutParams adParams;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set by onRewarded, then read and reset in onRewardedVideoAdClosed, so that a video closed
     * after earning its reward can be told apart from one closed early.
     */
    private boolean videoRawardStatus;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * True from a successful load until a video starts playing; isVideoAdsAvailable returns it.
     */
    private boolean isVideoAdAvailable;
    private BillingClient mBillingClient;
    /**
     * Fallback labels that getPrice returns until onSkuDetailsResponse overwrites the six slots
     * with store prices.
     */
    public String[] mCurrencyValues = {"20 INR", "100 INR", "200 INR", "250 INR", "350 INR", "500 INR"};
    /**
     * Never queried from the store; it is the identifier passed to NativeCall when a purchase
     * unlocks ad removal.
     */
    public final String REMOVE_ADS = "com.removeads";
    public final String COINS_200 = "com.fentelor.200coins";
    public final String COINS_500 = "com.fentelor.500coins";
    public final String COINS_1500 = "com.fentelor.1500coinsads";
    public final String COINS_4000 = "com.fentelor.4000coinsads";
    public final String COINS_10000 = "com.fentelor.10000coinsads";
    public final String COINS_50000="com.fentelor.50000coinsads";
    private List<SkuDetails> mSkudetailList;
    /**
     * The order here matches the index order used by onInAppCoins, and the array is also the SKU
     * list sent to the details query.
     */
    public String[] mInappSKU = {
            COINS_200,
            COINS_500,
            COINS_1500,
            COINS_4000,
            COINS_10000,
            COINS_50000};

    /**
     * Store page address appended to the share text in shareGame.
     */
    private String mGamelink="https://play.google.com/store/apps/details?id=com.fentelor.gp.dirtyriddles";
    /**
     * Only index 0 is read, when the interstitial is created in onCreate and recreated in showAd.
     */
    private String[] mInterstitialAdmobIds = {
            AdUnitIds.INTERSTITIAL_ADMOB
    };
    /**
     * Holds the last SkuDetails matched in onInAppCoins, and keeps it across calls.
     */
    SkuDetails details;
    /**
     * Last short link produced by createShortLink or by the sharing method below it.
     */
    Uri myDynamicLink;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // When another activity sits below this one in its task, onCreate returns after the base
        // setup, and none of the ad, analytics or billing fields are assigned.
        if (!isTaskRoot()) {
            return;
        }
        // The completion listener is empty, so the ad loads below do not wait for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Initialize Firebase Analytics.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mInterstitialAdmob = new InterstitialAd(this);
        mInterstitialAdmob.setAdUnitId(mInterstitialAdmobIds[0]);
        loadAdmobInterstitialAd(mInterstitialAdmob);
        if (mInterstitialAdmob != null) {
            // The listener reloads after every close or load failure, so an ad is ready for the
            // next showAd. loadAdmobInterstitialAd skips the request when ads are removed or the
            // network is down, and that is what ends this retry loop.
            mInterstitialAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(TAG, "onAdClosed() called");
                    loadAdmobInterstitialAd(mInterstitialAdmob);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e(TAG, "INTERS_onAdFailedToLoad() called with: i = [" + i + "]");
                    loadAdmobInterstitialAd(mInterstitialAdmob);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(TAG, "INTer_onAdLoaded() called");
                }
            });
        }

        // The rewarded-video instance is a shared object; its listener is this activity, so the
        // callbacks below receive its events.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadAdmobRewardedVideoAd();
        if (!mRemoveAds) {
            loadBannerAd();
        }

        // The banner listener only logs, so a failed banner load is not retried from here.
        mBannerAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded() called");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "onAdFailedToLoad() called with: errorCode = [" + errorCode + "]");
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "onAdOpened() called");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG, "onAdLeftApplication() called");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed() called");
            }


        });

        // Fixed-size list view over mInappSKU, passed as the SKU list for the details query.
        final List<String> moreSkus = Arrays.asList(mInappSKU);

        // setListener(this) routes every purchase result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.e("onBillingSetupFinished", "onInAppPurchaseSuccess called  ");
                // Both queries run only after a successful connection.
                // onBillingServiceDisconnected is empty, so no reconnection is attempted and
                // mSkudetailList is only filled by this one request.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(moreSkus).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), RiddlesActivity.this);
                    Log.e("InAppcheck", "queryPurchasedItems() called  ");
                    queryPurchasedItems();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Reads the purchases the billing client has cached and applies ad removal again. Each owned
     * 1500, 4000, 10000 or 50000 pack sets mRemoveAds and reports REMOVE_ADS to NativeCall, once
     * per such purchase. The two smaller packs are ignored, and any exception, including one from
     * a null purchase list, is swallowed.
     */
    public void queryPurchasedItems(){

        Purchase.PurchasesResult purchasesResult=mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        try {
            if (purchasesResult==null) {
                return;
            } else {
                List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                for (Purchase purchase : purchasesList) {
                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        continue;
                    }
                    if (purchase.getSku().equals(COINS_1500)||purchase.getSku().equals(COINS_4000)||purchase.getSku().equals(COINS_10000)||purchase.getSku().equals(COINS_50000)) {
                        mRemoveAds = true;
                        NativeCall.onInAppPurchaseSuccess(REMOVE_ADS);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    // In-app payment
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Only the first purchase in PURCHASED state is handled: it is consumed, reported, and the
        // loop breaks. Pending purchases are skipped, a user cancel only logs, and any other error
        // code falls through without action.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                final String productId = purchase.getSku();
                // Each purchased pack is consumed so it can be bought again; the inline listener
                // only logs the response code, so onConsumeResponse is not involved.
                final ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .setDeveloperPayload(purchase.getDeveloperPayload())
                                .build();
                ConsumeResponseListener listener = (billingResult2, purchaseToken) -> Log.i("TAG", String.valueOf(billingResult2.getResponseCode()));
                mBillingClient.consumeAsync(consumeParams, listener);
                // Reporting does not wait for the consume result. The larger packs report their
                // SKU through getSkuTap and then REMOVE_ADS; the 200 and 500 packs report only
                // their own SKU.
                if (productId.equals(COINS_1500) || productId.equals(COINS_4000) || productId.equals(COINS_10000)||productId.equals(COINS_50000)) {

                    mRemoveAds = true;
                    NativeCall.getSkuTap(productId);
                    NativeCall.onInAppPurchaseSuccess(REMOVE_ADS);

                } else {
                    NativeCall.onInAppPurchaseSuccess(productId);
                }
                break;
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("InAppcheck ", " User cancle inapp called  ");
        }

    }

    // Get the SKU details.
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A failed query, or a null or empty list, leaves mSkudetailList and the fallback prices
        // untouched.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null || skuDetailsList.size() == 0) {
            return;
        }
        mSkudetailList = skuDetailsList;
        Log.e(TAG, "onSkuDetailsResponse() called with: responseCode = [" + billingResult.getResponseCode() + "], skuDetailsList = [" + skuDetailsList + "]");
        // Prices are placed by position in the returned list, not by SKU: slot 0 takes element 2,
        // slot 1 takes element 5, slot 4 takes element 0. A list shorter than six throws here
        // after mSkudetailList has already been set, and the slots not yet reached keep their
        // earlier text.
        mCurrencyValues[0] = skuDetailsList.get(2).getPrice();
        mCurrencyValues[1] = skuDetailsList.get(5).getPrice();
        mCurrencyValues[2] = skuDetailsList.get(1).getPrice();
        mCurrencyValues[3] = skuDetailsList.get(3).getPrice();
        mCurrencyValues[4] = skuDetailsList.get(0).getPrice();
        mCurrencyValues[5] = skuDetailsList.get(4).getPrice();
    }

    // Consume response for in-app purchases.
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }


    /**********************************************************************************************************
     * REWARD VIDEO
     *********************************************************************************************************/
    @Override
    public void onRewardedVideoAdLoaded() {
        // A loaded video can now be shown, and the in-flight guard is released.
        isVideoAdAvailable = true;
        isVideoLoading = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        // Marked unavailable as soon as playback starts, and stays so until the next load
        // succeeds.
        isVideoAdAvailable = false;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video is requested first. Then, if onRewarded did not fire for this video,
        // failure is reported to NativeCall; if it did fire, the flag is cleared for the next
        // video.
        loadAdmobRewardedVideoAd();
        if (videoRawardStatus) {
            videoRawardStatus = false;
        } else {
            NativeCall.onVideoAdsFailed();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Success is reported as soon as the reward is granted, before the video closes.
        NativeCall.onVideoAdsSuccess();
        videoRawardStatus = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The guard is cleared so the retry below can pass. The retry only starts while a network
        // is present; otherwise loading waits for the next close or showVideoAds call.
        isVideoLoading = false;
        loadAdmobRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * The videoAds argument is not read. When offline, only a toast is shown and NativeCall gets
     * no report. When online, a loaded video is shown; otherwise a load is started and failure is
     * reported at once.
     */
    public void showVideoAds(String videoAds) {
        if (!isNetworkAvailable()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(RiddlesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded())
                    {
                        mRewardedVideoAd.show();
                    } else {
                        loadAdmobRewardedVideoAd();
                        Toast.makeText(RiddlesActivity.this, "No videos available.", Toast.LENGTH_SHORT).show();
                        NativeCall.onVideoAdsFailed();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Deep linking
    @Override
    protected void onStart() {
        // Starts a Branch session with the data URI of the launching intent; the referring
        // parameters or the error are only logged.
        super.onStart();
        // Branch init
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.e("BRANCH SDK", referringParams.toString());
                } else {
                    Log.e("BRANCH SDK", error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadAdmobRewardedVideoAd() {
        // Requires that nothing is loaded, no request is in flight, and a network is present.
        // isVideoLoading is set before loadAd, so a second call that comes before the callback
        // will not start another request.
        if (!mRewardedVideoAd.isLoaded() && !isVideoLoading && isNetworkAvailable()) {
            isVideoLoading = true;
            Log.e(TAG, "loadAdmobRewardedVideoAd() called AdUnitId.REWARDED_VIDEO_ADMOB : "+AdUnitIds.REWARDED_VIDEO_ADMOB);
            mRewardedVideoAd.loadAd(AdUnitIds.REWARDED_VIDEO_ADMOB, new AdRequest.Builder().build());
        }
    }

    private void loadAdmobInterstitialAd(InterstitialAd interstitialAd) {
        // Skips when ads are removed, when an ad is already loaded or loading, or when offline, so
        // it is harmless to call repeatedly from the listener callbacks.
        if (interstitialAd != null && !mRemoveAds && !interstitialAd.isLoaded() && !interstitialAd.isLoading() && isNetworkAvailable()) {
            Log.e(TAG, "showAd() loadAdmobInterstitialAd() called with: interstitialAd = [" + interstitialAd + "]");
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    // Show interstitial ad
    private void showAd(final int type, final String screenName) {
        // type and screenName are only logged; they do not affect which ad is shown.
        Log.e(TAG, "showAd() called with: type = [" + type + "], screenName = [" + screenName + "]");
        Log.e("AD_LOADED_OR_NOT", mInterstitialAdmob.isLoaded() ? "true" : "false");
        boolean isAddloaded = mInterstitialAdmob.isLoaded();
        if (mInterstitialAdmob != null && isAddloaded) {
            mInterstitialAdmob.show();
            Log.e(TAG, "addloaded: ");
        } else {
            if (mInterstitialAdmob == null) {
                Log.e("loadAdmobIn 2", "addloaded: ");
                loadAdmobInterstitialAd(mInterstitialAdmob);
            } else {
                // When no ad is ready, the InterstitialAd is replaced by a new one with the same
                // unit id and the old listener, and a fresh load starts. This call shows nothing;
                // a later call can show the new ad once it has loaded.
                AdListener listener = mInterstitialAdmob.getAdListener();
                mInterstitialAdmob = new InterstitialAd(this);
                mInterstitialAdmob.setAdUnitId(mInterstitialAdmobIds[0]);
                mInterstitialAdmob.setAdListener(listener);
                loadAdmobInterstitialAd(mInterstitialAdmob);
            }
        }
    }

    public boolean isVideoAdsAvailable() {
        return isVideoAdAvailable;
    }

    // Shows the interstitial ad.
    public void showInterstitial(final int type, final String screenName) {
        Log.e(TAG, "showInterstitial() called with: type = [" + type + "], screenName = [" + screenName + "]");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every branch calls showAd with the same arguments, so the type value only
                // reaches the logs.
                if (type == 0) {
                    showAd(type, screenName);
                } else if (type == 1) {
                    showAd(type, screenName);

                } else {
                    showAd(type, screenName);
                }
            }
        });
    }

    // Checks the network.
    public boolean isNetworkAvailable() {
        // Returns true whenever an active network entry exists, since getActiveNetworkInfo returns
        // null when there is none; the connection state itself is not checked.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }


    // Share the game.
    public void shareGame() {
        // Opens a chooser for a plain-text send carrying the store link; any failure to start it
        // is swallowed.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "\n Enjoy Playing This game\n" + mGamelink);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share using."));
        } catch (Exception e) {
        }
    }

    // Create a dynamic link
    public void createDynamicLink_Basic() {
        // Builds a long dynamic link locally and only logs its URI; nothing is stored or shared.
        Log.e(TAG," createDynamicLink_Basic() called" +FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://riddles.example/?challenge"))
                .setDomainUriPrefix("https://links.riddles.example/")
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle("Example of a Dynamic Link")
                                .setDescription("This link works whether the app is installed or not!")
                                .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/v2riddle.appspot.com/o/Riddle_Share.png?alt=media&token=YOUR_STORAGE_TOKEN"))
                                .build())
                .buildDynamicLink().getUri());
    }

    // Create a short link from the dynamic link
    public void createShortLink(String currentRiddleId) {
        // Asks Firebase to shorten a link whose challenge parameter is the riddle id, for example
        // id 42 gives challenge=42. On success the short link is stored in myDynamicLink and
        // logged; on failure the previous value stays.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://riddles.example/?challenge=" + currentRiddleId))
                .setDomainUriPrefix("https://links.riddles.example")
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder().
                                setTitle("Play now to beat my challenge")
                                .setDescription("This riddle just blew my mind!Can you guess the answer? i'm playing #DirtyRiddles# click this Link to play")
                                .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/v2riddle.appspot.com/o/Image%2FImage.png?alt=media&token=YOUR_STORAGE_TOKEN")).build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete (@NonNull Task < ShortDynamicLink > task) {
                        if (task.isSuccessful()) {
                            myDynamicLink = task.getResult().getShortLink();
                            Log.e(TAG, " shortlink called" + myDynamicLink);

                        }
                    }
                });


    }
    // Share the dynamic link to WhatsApp
    public void shareGameOnWhatsApp(String currentRiddleId) {

        // Builds the same kind of challenge link as createShortLink, with different preview text.
        // Only once shortening succeeds does it send the link to one messaging app; a failed
        // shortening shares nothing.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://riddles.example/?challenge=" + currentRiddleId))
                .setDomainUriPrefix("https://links.riddles.example")
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder().
                                setTitle("I BET YOU CAN'T FIND OUT THE ANSWER")
                                .setDescription("This riddle just blew my mind!Can you guess the answer?")
                                .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/v2riddle.appspot.com/o/Image%2FRiddle_Image.png?alt=media&token=YOUR_STORAGE_TOKEN")).build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete (@NonNull Task < ShortDynamicLink > task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            myDynamicLink = task.getResult().getShortLink();
                            Log.e(TAG, " shortlink called" + myDynamicLink);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // Setting the package limits the send to that single app, so when the
                            // app is missing startActivity throws ActivityNotFoundException and a
                            // toast is shown instead.
                            shareIntent.setPackage("com.whatsapp");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nI'm playing #Dirty Riddles\nClick this Link to play\n" + myDynamicLink);
                            shareIntent.setType("text/plain");
                            try {
                                startActivity(shareIntent);
                            } catch (ActivityNotFoundException ex) {
                                showToastMessage("Whatsapp have not been installed.");
                            }
                        }
                    }
                });


    }

    public void showToastMessage(final String message) {
        // Posts to the UI thread so the toast can be requested from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RiddlesActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void initialize() {
    }

    // Load the banner ad.
    private void loadBannerAd() {
        Log.e("callback", "loadBannerAd() called");
        // Creates the banner at bottom-centre and adds it to the content view hidden, so
        // showBanner only has to make it visible. A load is requested only when online, and the
        // banner code makes no retry.
        adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        mBannerAdmob = new AdView(this);
        mBannerAdmob.setAdSize(AdSize.BANNER);
        mBannerAdmob.setAdUnitId(AdUnitIds.BANNER_ADMOB);
        if (!mBannerAdmob.isLoading() && isNetworkAvailable()) {
           mBannerAdmob.loadAd(new AdRequest.Builder().build());
        }
        mBannerAdmob.setVisibility(View.GONE);
        addContentView(mBannerAdmob, adParams);
    }

    /**
     * bannerposition is not read; the gravity is always reset to bottom-centre. When no banner
     * exists yet, one is created, but it stays hidden until a later call makes it visible.
     */
    public void showBanner(final int bannerposition) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRemoveAds) {
                    return;
                }
                adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                if (mBannerAdmob != null) {
                    mBannerAdmob.setLayoutParams(adParams);
                    mBannerAdmob.setVisibility(View.VISIBLE);
                    Log.e(TAG, " showBanner() called mBannerAdmob" + mBannerAdmob);
                } else {
                    loadBannerAd();
                }
            }
        });
    }

    public void hideBanner() {
        // The log runs on the calling thread, while the visibility change is posted to the UI
        // thread.
        Log.d(TAG, "hideBanner run() called");
        runOnUiThread(new Runnable() {
            public void run() {
                if (mBannerAdmob != null) {
                    mBannerAdmob.setVisibility(View.GONE);
                }
            }
        });
    }


    // Launches the purchase flow for the coin pack at the given index.
    public void onInAppCoins(int id) {
        // id follows the mInappSKU order, from 0 for 200 coins up to 5 for 50000 coins; an id
        // outside 0 to 5 throws before the try block.
        String[] inAppsku = new String[6];
        inAppsku[0] = COINS_200;
        inAppsku[1] = COINS_500;
        inAppsku[2] = COINS_1500;
        inAppsku[3] = COINS_4000;
        inAppsku[4] = COINS_10000;
        inAppsku[5]=COINS_50000;
        mItemId = inAppsku[id];
        try {
            // The loop keeps the last SkuDetails whose SKU matches. If none matches, details keeps
            // its value from an earlier call, or null on the first call. Exceptions, such as a
            // null mSkudetailList before the details query returns, are printed and no purchase
            // flow starts.
            for (int i = 0; i < mSkudetailList.size(); i++) {
                if (mSkudetailList.get(i).getSku().equals(mItemId)) {
                    details = mSkudetailList.get(i);
                    Log.e(TAG, "onInApp Inside called with: id = [" + details + "]");
                }
            }
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().
                    setSkuDetails(details).
                    build();
            if (mBillingClient != null) {
              mBillingClient.launchBillingFlow(this, billingFlowParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Localized in-app price
    public String getPrice(int id) {
        // Slots follow the mapping set in onSkuDetailsResponse; an index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return mCurrencyValues[id];
    }


    /**
     * Expects JSON such as {"level_complete":[{"key":"level","value":"3","type":"long"}]}, which
     * logs event level_complete with the long parameter level=3. With several top-level keys, all
     * their parameters go into one shared bundle, and only the last key's name is used as the
     * event name.
     */
    public void postFirebaseAnalyticsEvents(String eventData) {
        Bundle bundle = new Bundle();

        try {
            JSONObject eventObject = new JSONObject(eventData);

            // An empty object is rejected here because the do-while loop below calls keys.next()
            // before checking hasNext.
            if (eventObject.length() == 0) {
                throw new JSONException("Event bundle is empty");
            }

            Iterator<?> keys = eventObject.keys(); // gives event key name :Ex:level_complete
            String eventName;
            do {
                eventName = (String) keys.next();
                JSONArray eventBundleArray = eventObject.getJSONArray(eventName);

                for (int i = 0; i < eventBundleArray.length(); i++) {
                    JSONObject bundleObject = eventBundleArray.getJSONObject(i);

                    String key = bundleObject.getString("key");
                    String value = bundleObject.getString("value");
                    String type = bundleObject.getString("type");

                    // Only string and long are accepted. Any other type, a missing field, or a
                    // value that Long.parseLong cannot read sends control to the error path.
                    switch (type) {
                        case "string":
                            Log.d(TAG, "postFirebaseAnalyticsEvents: " + key + " is string");
                            bundle.putString(key, value);
                            break;
                        case "long":
                            Log.d(TAG, "postFirebaseAnalyticsEvents: " + key + " is long");
                            bundle.putLong(key, Long.parseLong(value));
                            break;
                        default:
                            throw new JSONException("Unknown Type");
                    }

                }

            } while (keys.hasNext());

            Log.d(TAG, "postFireBaseAnalyticsEvents: " + eventName + " Data : " + bundle.toString());

            // Catches events whose arrays were all empty, so no event is logged without
            // parameters.
            if (bundle.isEmpty()) {
                throw new JSONException("Event bundle is empty");
            }

            // Firebase Analytics call
            mFirebaseAnalytics.logEvent(eventName, bundle);

        } catch (Exception e) {
            // Any failure logs cocos_eventlog_error with the raw input. Because the same bundle is
            // reused, parameters added before the failure are sent along with it.
            bundle.putString("data_recieved", eventData);
            mFirebaseAnalytics.logEvent("cocos_eventlog_error", bundle);
            Log.e(TAG, "postFireBaseAnalyticsEvents: ");
        }
    }

    public void postFirebaseAnalyticsScreen(final String screenname) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Screen reporting is posted to the UI thread, and the screen class name is always
                // the same fixed string.
                mFirebaseAnalytics.setCurrentScreen(RiddlesActivity.this, screenname, "DirtyRiddles");
            }
        });
    }


    public void setUserProperty(String userTag, String view) {
        // Unlike the screen call above, this runs on the calling thread, with no thread switch.
        mFirebaseAnalytics.setUserProperty(userTag, view);
    }

}

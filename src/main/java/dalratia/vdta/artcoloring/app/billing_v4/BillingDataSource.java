package dalratia.vdta.artcoloring.app.billing_v4;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one link to Google Play Billing (library 4.0.0). It connects to the store, asks it for the details of the
 * known products and for the purchases the user owns, launches the store's buy flow and acknowledges new purchases.
 * A product counts as owned only when the store reports a purchased Purchase for it, through the query or through
 * onPurchasesUpdated. Without a store (no Play Store on the device) the connection fails, no details arrive, nothing
 * can be bought and nothing is owned. The game sells no consumables, so nothing is consumed.
 */
public class BillingDataSource implements PurchasesUpdatedListener, BillingClientStateListener {

    private static final String TAG = "BillingDataSource";

    private static volatile BillingDataSource sInstance;

    private final BillingClient billingClient;
    private final List<String> knownInappSKUs;
    private final List<String> knownSubscriptionSKUs;
    private final Map<String, MutableLiveData<Boolean>> skuOwnedMap = new HashMap<>();
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    private final MutableLiveData<Boolean> billingAvailable = new MutableLiveData<>();

    private BillingDataSource(Application application, String[] knownInappSKUs, String[] knownSubscriptionSKUs) {
        this.knownInappSKUs = Arrays.asList(knownInappSKUs);
        this.knownSubscriptionSKUs = Arrays.asList(knownSubscriptionSKUs);
        for (String sku : this.knownInappSKUs) {
            skuOwnedMap.put(sku, new MutableLiveData<>(false));
        }
        for (String sku : this.knownSubscriptionSKUs) {
            skuOwnedMap.put(sku, new MutableLiveData<>(false));
        }
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    public static BillingDataSource getInstance(Application application, String[] knownInappSKUs,
                                                String[] knownSubscriptionSKUs, String[] autoConsumeSKUs) {
        if (sInstance == null) {
            synchronized (BillingDataSource.class) {
                if (sInstance == null) {
                    sInstance = new BillingDataSource(application, knownInappSKUs, knownSubscriptionSKUs);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            billingAvailable.postValue(true);
            querySkuDetailsAsync();
            refreshPurchasesAsync();
        } else {
            billingAvailable.postValue(false);
        }
    }

    /**
     * Called when a working connection is lost (for example while the Play Store updates itself); one new connection
     * attempt follows.
     */
    @Override
    public void onBillingServiceDisconnected() {
        billingAvailable.postValue(false);
        billingClient.startConnection(this);
    }

    private void querySkuDetailsAsync() {
        SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                    Log.e(TAG, "onSkuDetailsResponse: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    return;
                }
                for (SkuDetails skuDetails : skuDetailsList) {
                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                }
            }
        };
        if (!knownInappSKUs.isEmpty()) {
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.INAPP)
                    .setSkusList(knownInappSKUs)
                    .build(), listener);
        }
        if (!knownSubscriptionSKUs.isEmpty()) {
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(knownSubscriptionSKUs)
                    .build(), listener);
        }
    }

    private void refreshPurchasesAsync() {
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "onQueryPurchasesResponse: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    return;
                }
                processPurchaseList(list);
            }
        };
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, listener);
        if (!knownSubscriptionSKUs.isEmpty()) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, listener);
        }
    }

    /**
     * The store's answer to a buy flow, and to purchases made outside the app.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            processPurchaseList(list);
        } else {
            Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        }
    }

    /**
     * Marks the known products of each purchased Purchase as owned and acknowledges the Purchase if it is not yet.
     * Pending purchases own nothing until the store reports them purchased.
     */
    private void processPurchaseList(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String sku : purchase.getSkus()) {
                MutableLiveData<Boolean> owned = skuOwnedMap.get(sku);
                if (owned == null) {
                    Log.e(TAG, "Unknown SKU " + sku + ". Check to make sure SKU matches SKUS in the Play developer console.");
                    continue;
                }
                owned.postValue(true);
            }
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build(), new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Log.e(TAG, "Error acknowledging purchase: " + billingResult.getDebugMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts the store's buy flow for a product. Returns false when it cannot start: no connection, or the store never
     * sent the product's details.
     */
    public boolean launchBillingFlow(Activity activity, String sku) {
        SkuDetails skuDetails = skuDetailsMap.get(sku);
        if (skuDetails == null) {
            Log.e(TAG, "SkuDetails not found for: " + sku);
            return false;
        }
        BillingResult billingResult = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * False until the store reports the product purchased.
     */
    public LiveData<Boolean> isPurchased(String sku) {
        return skuOwnedMap.get(sku);
    }

    /**
     * Empty until the connection attempt has finished, then whether the store can be reached.
     */
    public LiveData<Boolean> getBillingAvailable() {
        return billingAvailable;
    }
}

package dalratia.vdta.artcoloring.app.billing_v4;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The products the game sells and the way from the store to the game: it asks BillingDataSource for product details
 * and purchases and hands every product the store reports as owned to GameStateModel.
 */
public class TrivialDriveRepository {

    public static final String SKU_UNLOCK_ALL_IMAGES = "unlock_all_images";
    public static final String SKU_REMOVE_ADS = "remove_ads";

    public static final String[] INAPP_SKUS = new String[]{SKU_UNLOCK_ALL_IMAGES, SKU_REMOVE_ADS};
    public static final String[] SUBSCRIPTION_SKUS = new String[]{};
    public static final String[] AUTO_CONSUME_SKUS = new String[]{};

    final BillingDataSource billingDataSource;

    public TrivialDriveRepository(BillingDataSource billingDataSource, final GameStateModel gameStateModel) {
        this.billingDataSource = billingDataSource;
        for (final String sku : INAPP_SKUS) {
            billingDataSource.isPurchased(sku).observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean owned) {
                    if (owned) {
                        gameStateModel.applyPurchase(sku);
                    }
                }
            });
        }
    }

    /**
     * Starts the store's buy flow; false when billing cannot start it.
     */
    public boolean buySku(Activity activity, String sku) {
        return billingDataSource.launchBillingFlow(activity, sku);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return billingDataSource.isPurchased(sku);
    }

    public LiveData<Boolean> getBillingAvailable() {
        return billingDataSource.getBillingAvailable();
    }
}

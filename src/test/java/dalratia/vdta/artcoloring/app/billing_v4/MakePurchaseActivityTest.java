/*
 * Drives the purchase screen with billing unavailable and with purchases fed straight into the
 * data source. The first test opens it from the home circle menu's first button and shows that
 * both buy buttons only toast the billing_unavailable text, leaving pictures locked and ads on.
 * The second calls onPurchasesUpdated on the BillingDataSource singleton with two OK purchases and
 * checks that every stored picture unlocks, the remove-ads button reads as owned and is disabled,
 * and a new colouring screen hides its ad layout. Helpers build Purchase JSON, scan the picture
 * table and pick menu item buttons.
 */
package dalratia.vdta.artcoloring.app.billing_v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ramotion.circlemenu.CircleMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringCategoriesListActivity;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringColoringPlayGameActivity;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class MakePurchaseActivityTest {

    @Test
    public void menuButtonZeroOpensThePurchaseScreenWhereBuyingReportsBillingUnavailable() {
        VAVAPokeColoringCategoriesListActivity home =
                Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class).setup().get();
        // Item 0 of the circle menu is the one that leads to the purchase screen.
        menuButton(home, 0).performClick();
        // The click's effect runs through the main looper, so it is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MakePurchaseActivity.class.getName(), started.getComponent().getClassName());

        // Building the shop from the captured intent repeats the navigation the menu asked for.
        MakePurchaseActivity shop = Robolectric.buildActivity(MakePurchaseActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_unlock_all_images).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_remove_ads).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_billing_unavailable).getVisibility());

        shop.findViewById(R.id.btn_buy_unlock_all_images).performClick();
        shop.findViewById(R.id.btn_buy_remove_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both buys are clicked but only the latest toast is read; it must be the
        // billing_unavailable text.
        assertEquals(shop.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        // The buy button stays enabled, so the user can try again once billing is available.
        assertTrue(shop.findViewById(R.id.btn_buy_unlock_all_images).isEnabled());
        assertFalse(allUnlocked());
        // The default of true means the assertion passes only if nothing wrote PREFS_SHOW_ADS as
        // false.
        assertTrue(MySharedPreferences.getInstance(shop).getBooleanValue(MySharedPreferences.PREFS_SHOW_ADS, true));

        shop.onBackPressed();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void purchasesFromTheStoreUnlockEveryPictureAndHideTheAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VAVAPokeColoringCategoriesListActivity home =
                Robolectric.buildActivity(VAVAPokeColoringCategoriesListActivity.class).setup().get();
        // Home is built before allUnlocked is called, as in the first test, since allUnlocked
        // reads that activity's static storeDao.
        MakePurchaseActivity shop = Robolectric.buildActivity(MakePurchaseActivity.class).setup().get();
        assertFalse(allUnlocked());

        // The repository's own SKU lists are passed so the data source knows both products.
        BillingDataSource billing = BillingDataSource.getInstance(app, TrivialDriveRepository.INAPP_SKUS,
                TrivialDriveRepository.SUBSCRIPTION_SKUS, TrivialDriveRepository.AUTO_CONSUME_SKUS);
        // Calling onPurchasesUpdated directly plays the store's callback with response OK and both
        // purchases, with no billing flow run.
        billing.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Arrays.asList(purchase(TrivialDriveRepository.SKU_UNLOCK_ALL_IMAGES),
                        purchase(TrivialDriveRepository.SKU_REMOVE_ADS)));
        // Idling lets the work the purchases trigger on the main thread finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(allUnlocked());
        Button buy = shop.findViewById(R.id.btn_buy_remove_ads);
        assertEquals(shop.getString(R.string.billing_owned), buy.getText().toString());
        assertFalse(buy.isEnabled());
        VAVAPokeColoringColoringPlayGameActivity colouring = Robolectric.buildActivity(
                VAVAPokeColoringColoringPlayGameActivity.class,
                new Intent(home, VAVAPokeColoringColoringPlayGameActivity.class)
                        .putExtra("IMAGE_PATH", "01_01.svg").putExtra("IS_UNLOCK", true)).create().get();
        // Only create is run, so the ad layout is hidden from the moment the screen is made.
        assertEquals(View.INVISIBLE, colouring.findViewById(R.id.layout_ads).getVisibility());
    }

    private static Purchase purchase(String sku) throws Exception {
        // Purchase parses this JSON; orderId and purchaseToken embed the SKU so the two purchases
        // differ, and purchaseState 0 with acknowledged false is a fresh, unacknowledged purchase.
        return new Purchase("{\"orderId\":\"GPA.0000-" + sku + "\",\"packageName\":\"dalratia.vdta.artcoloring\","
                + "\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-" + sku + "\",\"acknowledged\":false}", "signature");
    }

    private static boolean allUnlocked() {
        // Returns false at the first locked row; an empty table counts as all unlocked.
        for (ColorNumberStore store : VAVAPokeColoringCategoriesListActivity.storeDao.queryBuilder().list()) {
            if (!store.getIsUnlock()) {
                return false;
            }
        }
        return true;
    }

    /** The menu's item buttons are the FloatingActionButtons it adds after its own main button, in index order. */
    private static View menuButton(VAVAPokeColoringCategoriesListActivity home, int index) {
        CircleMenuView menu = home.findViewById(R.id.circle_menu_view);
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // Item buttons carry no id, which tells them apart from the menu's own main button.
            if (child instanceof FloatingActionButton && child.getId() == View.NO_ID) {
                buttons.add(child);
            }
        }
        return buttons.get(index);
    }
}

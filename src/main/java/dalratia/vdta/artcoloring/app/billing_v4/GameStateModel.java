package dalratia.vdta.artcoloring.app.billing_v4;

import android.app.Application;

import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringCategoriesListActivity;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;

/**
 * Applies an owned product to the game: "unlock all images" unlocks every picture, "remove ads" turns the ads
 * preference off.
 */
public class GameStateModel {

    private final Application application;

    public GameStateModel(Application application) {
        this.application = application;
    }

    void applyPurchase(String sku) {
        if (TrivialDriveRepository.SKU_UNLOCK_ALL_IMAGES.equals(sku)) {
            // The home screen sets this DAO in its onCreate. The store can report an owned product
            // earlier (during the splash screen), so then the application's session is used.
            if (VAVAPokeColoringCategoriesListActivity.storeDao == null) {
                VAVAPokeColoringCategoriesListActivity.storeDao =
                        ((VAVAPokeColoringMyApplication) application).getDaoSession().getColorNumberStoreDao();
            }
            VAVAPokeColoringCategoriesListActivity.proccessUnlockAllImages();
        } else if (TrivialDriveRepository.SKU_REMOVE_ADS.equals(sku)) {
            MySharedPreferences.getInstance(application).putBooleanValue(MySharedPreferences.PREFS_SHOW_ADS, false);
        }
    }
}

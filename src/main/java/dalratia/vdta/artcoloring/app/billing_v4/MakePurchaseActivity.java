/*
 * Shows the store's two products and reads all their state from the one TrivialDriveRepository
 * held in the application's appContainer. Billing availability decides whether the unavailable
 * note shows. For each product, the repository's isPurchased LiveData drives its button, and a
 * click asks the repository to start the buy flow.
 */
package dalratia.vdta.artcoloring.app.billing_v4;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringBaseActivity;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;

/**
 * The purchase screen: the two products (unlock all images, remove ads), each with a buy button that turns into
 * "Owned" once the store reports the product purchased, and a note while billing is unavailable. Back returns.
 */
public class MakePurchaseActivity extends VAVAPokeColoringBaseActivity {

    private TrivialDriveRepository trivialDriveRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_purchase);
        // The repository comes from the application's container, so this screen shares its
        // BillingDataSource with the purchase observers that the repository registered when it was
        // built.
        trivialDriveRepository = ((VAVAPokeColoringMyApplication) getApplication()).appContainer.trivialDriveRepository;

        final View billingUnavailable = findViewById(R.id.tv_billing_unavailable);
        // The observer is bound to this activity's lifecycle, so updates stop when the screen is
        // destroyed. The note is shown whenever the latest value is false.
        trivialDriveRepository.getBillingAvailable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean available) {
                billingUnavailable.setVisibility(available ? View.GONE : View.VISIBLE);
            }
        });
        bindBuyButton((Button) findViewById(R.id.btn_buy_unlock_all_images), TrivialDriveRepository.SKU_UNLOCK_ALL_IMAGES);
        bindBuyButton((Button) findViewById(R.id.btn_buy_remove_ads), TrivialDriveRepository.SKU_REMOVE_ADS);
    }

    private void bindBuyButton(final Button button, final String sku) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buySku returns false when billing cannot start the flow, and only then does a
                // short toast tell the user.
                if (!trivialDriveRepository.buySku(MakePurchaseActivity.this, sku)) {
                    Toast.makeText(MakePurchaseActivity.this, R.string.billing_unavailable, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each new value re-applies both the enabled state and the label, so an owned product
        // can't be bought again from this button.
        trivialDriveRepository.isPurchased(sku).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean owned) {
                button.setEnabled(!owned);
                button.setText(owned ? R.string.billing_owned : R.string.billing_buy);
            }
        });
    }
}

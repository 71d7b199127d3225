package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the anjlab BillingProcessor (billing is not rebuilt here). A purchase opens the
 * store's purchase screen for a result; the result is taken in handleActivityResult. The store
 * answers unpaid: a purchase is recorded only for a product in paidProducts, which only a test
 * fills.
 */
public class BillingProcessor {

    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;

    /** Products the store would charge: empty, so every purchase stays unpaid. */
    public static final Set<String> paidProducts = new HashSet<>();

    /** The purchases the purchase flow recorded. */
    public final Set<String> purchasedProducts = new HashSet<>();

    private final Context context;
    private boolean initialized;
    private String purchasingProductId;

    /**
     * The license key and handler are ignored; the anjlab library reports initialization,
     * purchases and errors to the handler, while this stub never calls it.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean purchase(Activity activity, String productId) {
        if (!initialized) {
            return false;
        }
        purchasingProductId = productId;
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", productId);
        try {
            activity.startIntentSenderForResult(PendingIntent.getActivity(context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE).getIntentSender(),
                    PURCHASE_FLOW_REQUEST_CODE, new Intent(), 0, 0, 0);
            return true;
        } catch (IntentSender.SendIntentException e) {
            return false;
        }
    }

    /**
     * Takes the purchase screen's result; any other request's result is left to the caller.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_FLOW_REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && paidProducts.contains(purchasingProductId)) {
            purchasedProducts.add(purchasingProductId);
        }
        purchasingProductId = null;
        return true;
    }

    public void release() {
        initialized = false;
    }

    public interface IBillingHandler {
    }
}

package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the market's billing client (Play Billing Library 1.x API; the market app is not
 * here). It takes no payment: a billing flow hands back a purchase with a fresh token that the
 * market keeps as owned until it is consumed, and whether it was paid is the game server's word
 * (GameServer.markPaid, called only by a test). Owned purchases are kept for the process, as the
 * market keeps them for the device.
 */
public class BillingClient {

    /** Response codes, as the library names them. */
    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        ready = false;
    }

    /** A sku the market already holds unconsumed answers ITEM_ALREADY_OWNED, as the market does. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return BillingResponse.ERROR;
        Purchase purchase;
        synchronized (OWNED) {
            if (OWNED.containsKey(params.getSku())) return BillingResponse.ITEM_ALREADY_OWNED;
            String token = new BigInteger(96, RANDOM).toString(36);
            purchase = new Purchase(params.getSku(), token);
            OWNED.put(params.getSku(), purchase);
        }
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        // The real market answers once its own screen closes, on the main thread.
        main.post(() -> listener.onPurchasesUpdated(BillingResponse.OK, bought));
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (OWNED) {
            return new Purchase.PurchasesResult(ready ? new ArrayList<>(OWNED.values()) : null);
        }
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        boolean found;
        synchronized (OWNED) {
            found = OWNED.values().removeIf(p -> p.getPurchaseToken().equals(purchaseToken));
        }
        int code = found ? BillingResponse.OK : BillingResponse.ERROR;
        main.post(() -> consumeListener.onConsumeResponse(code, purchaseToken));
    }
}

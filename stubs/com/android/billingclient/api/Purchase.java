package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library's Purchase (see BillingClient): a sku bought, with its token. */
public class Purchase {
    private final String sku;
    private final String purchaseToken;

    /**
     * The library's Purchase is built from its JSON and signature instead.
     */
    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}

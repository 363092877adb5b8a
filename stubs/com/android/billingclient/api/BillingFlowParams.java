package com.android.billingclient.api;

/** Stand-in for the billing library's BillingFlowParams (see BillingClient): the sku to buy. */
public class BillingFlowParams {
    private final String sku;
    /**
     * Kept but never returned here; the library returns it from getSkuType.
     */
    private final String type;

    private BillingFlowParams(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String sku;
        private String type;

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku, type);
        }
    }
}

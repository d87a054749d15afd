package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.List;

/**
 * A representation of the different products returned by the inventory API.
 */
public interface RemoteProduct {

    /**
     * Returns type of the product.
     */
    ProductType getProductType();

    /**
     * Returns id of the product.
     */
    String getId();

    /**
     * Returns website id of the product.
     */
    String getWebsiteId();

    /**
     * The implementations here read this from the nested Visibility object and throw
     * NullPointerException when it is absent.
     */
    VisibilityState getVisibilityState();

    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    String getVisibleOn();

    /**
     * Returns the storefront path for a product/item
     */
    String getUrl();

    /**
     * Returns the name of the product (displayed to customers)
     */
    String getName();

    /**
     * Returns the description of the product (displayed to customers)
     */
    String getDescription();

    /**
     * Returns the additional information associated to this product.
     * Possibly null.
     */
    AdditionalProductInfo getAdditionalInfo();

    /**
     * Returns the images of the product.
     */
    List<RemoteProductImage> getImages();

    /**
     * indicates if this product is a featured product
     */
    boolean isFeaturedProduct();

    /**
     * Returns a list of tags associated to this product
     */
    List<String> getTags();

    /**
     * Returns a list of categories associated to this product
     */
    List<String> getCategories();

    /**
     * Returns the Subscription plan associated to this product
     * @return null if no subscription plan associated to this product
     */
    RemoteSubscriptionPlan getSubscriptionPlan();

    /**
     * getUrl returns only fullPath from this object.
     */
    public static class ProductUrl {
        public String collectionPath;
        public String productPath;
        public String fullPath;
    }

    public static class Visibility {
        public VisibilityState state;
        public String visibleOn;
    }

    /**
     * order is set explicitly and is independent of ordinal(); appValue is the lowercase name used
     * by fromValue.
     */
    public static enum VisibilityState {
        VISIBLE(0, "visible"),
        SCHEDULED(1, "scheduled"),
        HIDDEN(2, "hidden");

        public final int order;
        public final String appValue;

        VisibilityState(int order, String appValue) {
            this.order = order;
            this.appValue = appValue;
        }

        /**
         * Case-insensitive, so "Hidden" and "HIDDEN" both give HIDDEN.
         */
        public static VisibilityState fromValue(String appValue) {
            for (VisibilityState value : values()) {
                if (value.appValue.equalsIgnoreCase(appValue)) {
                    return value;
                }
            }

            // Unknown values and null both reach this throw, since equalsIgnoreCase(null) is
            // false.
            throw new IllegalArgumentException("Unknown app value: " + appValue);
        }
    }
}

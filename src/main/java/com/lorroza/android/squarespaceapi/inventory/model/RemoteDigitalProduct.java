/*
 * Models a digital product, which Gson builds when RemoteProductDeserializer resolves the
 * productType field to DIGITAL. Gson fills the public fields from the JSON object, and the getters
 * expose them through RemoteProduct and BasicPricing. Like the gift card, it holds a price, a sale
 * flag and a sale price directly. It has no variant list.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.List;

/**
 * A representation of a digital product.
 * Does not support variants.
 */
public class RemoteDigitalProduct implements RemoteProduct, BasicPricing {

    public String id;
    public String websiteId;
    public ProductUrl url;

    public Visibility visibility;
    public List<String> tags;
    public List<String> categories;
    public List<RemoteProductImage> images;
    public boolean featuredProduct;

    public String name;
    public String description;
    public Money price;
    public boolean onSale;
    public Money salePrice;

    public AdditionalProductInfo additionalInfo;
    public RemoteSubscriptionPlan subscriptionPlan;

    @Override
    public ProductType getProductType() {
        return ProductType.DIGITAL;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getWebsiteId() {
        return websiteId;
    }

    @Override
    public VisibilityState getVisibilityState() {
        // Reads through the nested visibility object, which must have been filled from the JSON;
        // getVisibleOn does the same.
        return visibility.state;
    }

    @Override
    public String getVisibleOn() {
        return visibility.visibleOn;
    }

    @Override
    public String getUrl() {
        // Returns only the full path, so collectionPath and productPath of the url object are not
        // exposed here.
        return url.fullPath;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Money getPrice() {
        return price;
    }

    @Override
    public Money getSalePrice() {
        // Returned as stored, independent of the onSale flag.
        return salePrice;
    }

    @Override
    public boolean isOnSale() {
        return onSale;
    }

    @Override
    public AdditionalProductInfo getAdditionalInfo() {
        return additionalInfo;
    }

    @Override
    public List<RemoteProductImage> getImages() {
        return images;
    }

    @Override
    public boolean isFeaturedProduct() {
        return featuredProduct;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public List<String> getCategories() {
        return categories;
    }

    @Override
    public RemoteSubscriptionPlan getSubscriptionPlan() {
        return subscriptionPlan;
    }
}

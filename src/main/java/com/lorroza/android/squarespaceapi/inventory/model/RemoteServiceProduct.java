/*
 * Models a service product, which Gson fills when RemoteProductDeserializer resolves productType
 * to SERVICE. Its fields mirror the physical product's: shared product data, a subscription plan,
 * and variants typed as RemoteServiceProductVariant. It has no product-level price. Each getter
 * returns its field unchanged.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.List;

/**
 * A representation of a service product.
 */
public class RemoteServiceProduct implements RemoteProduct, ProductWithVariants<RemoteServiceProductVariant> {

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

    public AdditionalProductInfo additionalInfo;

    /**
     * Null when the JSON has no subscription plan, as the RemoteProduct contract for
     * getSubscriptionPlan allows.
     */
    public RemoteSubscriptionPlan subscriptionPlan;

    public List<String> variantAttributeNames;
    public List<RemoteServiceProductVariant> variants;


    @Override
    public ProductType getProductType() {
        // Constant, since the class has no productType field to read.
        return ProductType.SERVICE;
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
        // Needs the visibility object from the JSON, and both this getter and getVisibleOn read
        // through it.
        return visibility.state;
    }

    @Override
    public String getVisibleOn() {
        return visibility.visibleOn;
    }

    @Override
    public String getUrl() {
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
    public List<RemoteProductImage> getImages() {
        return images;
    }

    @Override
    public AdditionalProductInfo getAdditionalInfo() {
        return additionalInfo;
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

    @Override
    public List<String> getVariantAttributeNames() {
        return variantAttributeNames;
    }

    @Override
    public List<RemoteServiceProductVariant> getVariants() {
        // The element type comes from the field's generic declaration, which Gson uses to build
        // service variants.
        return variants;
    }
}

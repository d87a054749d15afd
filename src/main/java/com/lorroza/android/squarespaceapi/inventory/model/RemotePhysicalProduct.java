/*
 * Models a physical product, which Gson fills when RemoteProductDeserializer resolves productType
 * to PHYSICAL. It has no price fields of its own. It holds only the shared product fields, a
 * subscription plan, a list of variants and the names of their attributes. The getters appear in a
 * different order from the other product classes but return the same kinds of fields.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.List;

/**
 * A representation of a physical product.
 */
public class RemotePhysicalProduct implements RemoteProduct, ProductWithVariants<RemotePhysicalProductVariant> {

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
    public RemoteSubscriptionPlan subscriptionPlan;

    public List<String> variantAttributeNames;
    public List<RemotePhysicalProductVariant> variants;

    @Override
    public AdditionalProductInfo getAdditionalInfo() {
        return additionalInfo;
    }

    @Override
    public List<String> getCategories() {
        return categories;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean isFeaturedProduct() {
        return featuredProduct;
    }

    @Override
    public ProductType getProductType() {
        // Fixed by the class and not read from JSON, so it stays PHYSICAL even when the JSON's
        // productType key holds something else.
        return ProductType.PHYSICAL;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public List<RemoteProductImage> getImages() {
        return images;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public RemoteSubscriptionPlan getSubscriptionPlan() {
        return subscriptionPlan;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public String getUrl() {
        // Requires the url object from the JSON and returns only its full path.
        return url.fullPath;
    }

    @Override
    public List<String> getVariantAttributeNames() {
        return variantAttributeNames;
    }

    @Override
    public List<RemotePhysicalProductVariant> getVariants() {
        return variants;
    }

    @Override
    public RemoteProduct.VisibilityState getVisibilityState() {
        // Returns the state nested in visibility, and getVisibleOn reads the same object.
        return visibility.state;
    }

    @Override
    public String getVisibleOn() {
        return visibility.visibleOn;
    }

    @Override
    public String getWebsiteId() {
        return websiteId;
    }
}

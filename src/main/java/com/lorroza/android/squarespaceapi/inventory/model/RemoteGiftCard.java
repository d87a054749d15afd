/*
 * Models a gift card, which Gson builds from product JSON. RemoteProductDeserializer picks this
 * class for the GIFT_CARD type. It also picks it for a missing or non-primitive productType, or
 * any value that does not resolve to one of the other three types. It stores price fields like the
 * digital product, plus a list of variants and the names of their attributes. Each getter returns
 * its field unchanged.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.List;

/**
 * A representation of a gift card.
 */
public class RemoteGiftCard implements RemoteProduct, ProductWithVariants<RemoteGiftCardVariant> {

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
    /**
     * price, onSale and salePrice are reachable only as public fields, since this class has no
     * getter for them.
     */
    public Money price;
    public boolean onSale;
    public Money salePrice;

    public AdditionalProductInfo additionalInfo;
    public RemoteSubscriptionPlan subscriptionPlan;

    public List<String> variantAttributeNames;
    public List<RemoteGiftCardVariant> variants;


    @Override
    public ProductType getProductType() {
        return ProductType.GIFT_CARD;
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
        // Depends on the visibility object having been filled from the JSON.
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

    @Override
    public List<String> getVariantAttributeNames() {
        // Returned as deserialized, so it is null when the JSON has no such key.
        return variantAttributeNames;
    }

    @Override
    public List<RemoteGiftCardVariant> getVariants() {
        return variants;
    }
}

/*
 * Holds a gift card product's data in public fields, exposing them through RemoteProduct getters
 * and its variant list through ProductWithVariants. Gift card variants and their attribute names
 * sit alongside the shared product fields; the visibility and URL getters read nested objects, and
 * the product type is fixed.
 */
package com.lorroza.android.products.model;

import com.lorroza.android.squarespaceapi.inventory.model.AdditionalProductInfo;
import com.lorroza.android.squarespaceapi.inventory.model.Money;
import com.lorroza.android.squarespaceapi.inventory.model.ProductType;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteGiftCardVariant;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProductImage;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteSubscriptionPlan;

import java.util.List;

public class GiftCardRemoteProduct implements RemoteProduct, com.lorroza.android.squarespaceapi.inventory.model.ProductWithVariants<RemoteGiftCardVariant> {
  public String id;
  public String websiteId;
  public String name;
  /**
   * getVisibilityState and getVisibleOn both dereference this, so they throw NullPointerException
   * while it is null.
   */
  public Visibility visibility;
  public ProductUrl url;
  public String description;
  public Money price;
  public Money salePrice;
  public boolean onSale;
  public AdditionalProductInfo additionalInfo;
  public List<RemoteProductImage> images;
  public boolean featuredProduct;
  public List<String> tags;
  public List<String> categories;
  public String collectionId;
  public RemoteSubscriptionPlan subscriptionPlan;
  /**
   * Names of the attributes that distinguish variants; returned as-is by getVariantAttributeNames,
   * with no check against the variants list.
   */
  public List<String> variantAttributeNames;
  public List<RemoteGiftCardVariant> variants;

  /**
   * GIFT_CARD is a fixed constant, not read from any field.
   */
  public ProductType getProductType() {
    return ProductType.GIFT_CARD;
  }

  public String getId() {
    return id;
  }

  public String getWebsiteId() {
    return websiteId;
  }

  public VisibilityState getVisibilityState() {
    return visibility.state;
  }

  public String getVisibleOn() {
    return visibility.visibleOn;
  }

  /**
   * Returns url.fullPath, so a null url throws NullPointerException.
   */
  public String getUrl() {
    return url.fullPath;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public AdditionalProductInfo getAdditionalInfo() {
    return additionalInfo;
  }

  public List<RemoteProductImage> getImages() {
    return images;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<String> getCategories() {
    return categories;
  }

  public RemoteSubscriptionPlan getSubscriptionPlan() {
    return subscriptionPlan;
  }

  public List<String> getVariantAttributeNames() {
    return variantAttributeNames;
  }

  public List<RemoteGiftCardVariant> getVariants() {
    return variants;
  }

  public boolean isFeaturedProduct() {
    return featuredProduct;
  }
}

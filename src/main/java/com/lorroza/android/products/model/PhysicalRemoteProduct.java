/*
 * Holds a physical product's data in public fields, exposing them through RemoteProduct getters
 * and its physical variants through ProductWithVariants. Unlike the digital and gift card holders
 * it has no product-level price, sale price or on-sale fields. Getters return fields unchanged,
 * except that the visibility and URL getters read nested objects and the product type is fixed.
 */
package com.lorroza.android.products.model;

import com.lorroza.android.squarespaceapi.inventory.model.AdditionalProductInfo;
import com.lorroza.android.squarespaceapi.inventory.model.ProductType;
import com.lorroza.android.squarespaceapi.inventory.model.RemotePhysicalProductVariant;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProductImage;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteSubscriptionPlan;

import java.util.List;

public class PhysicalRemoteProduct implements RemoteProduct, com.lorroza.android.squarespaceapi.inventory.model.ProductWithVariants<RemotePhysicalProductVariant> {
  public String id;
  public String websiteId;
  public String name;
  /**
   * Read by getVisibilityState and getVisibleOn, which throw NullPointerException while it is
   * null.
   */
  public Visibility visibility;
  public ProductUrl url;
  public String description;
  public AdditionalProductInfo additionalInfo;
  public List<RemoteProductImage> images;
  public boolean featuredProduct;
  public List<String> tags;
  public List<String> categories;
  public String collectionId;
  public RemoteSubscriptionPlan subscriptionPlan;
  /**
   * Attribute names and variants are returned as separate lists; nothing in this class keeps them
   * consistent.
   */
  public List<String> variantAttributeNames;
  public List<RemotePhysicalProductVariant> variants;

  public AdditionalProductInfo getAdditionalInfo() {
    return additionalInfo;
  }

  public List<String> getCategories() {
    return categories;
  }

  public String getDescription() {
    return description;
  }

  public boolean isFeaturedProduct() {
    return featuredProduct;
  }

  /**
   * PHYSICAL is fixed, not read from any field.
   */
  public ProductType getProductType() {
    return ProductType.PHYSICAL;
  }

  public String getId() {
    return id;
  }

  public List<RemoteProductImage> getImages() {
    return images;
  }

  public String getName() {
    return name;
  }

  public RemoteSubscriptionPlan getSubscriptionPlan() {
    return subscriptionPlan;
  }

  public List<String> getTags() {
    return tags;
  }

  /**
   * A null url makes this throw NullPointerException.
   */
  public String getUrl() {
    return url.fullPath;
  }

  public List<String> getVariantAttributeNames() {
    return variantAttributeNames;
  }

  public List<RemotePhysicalProductVariant> getVariants() {
    return variants;
  }

  public VisibilityState getVisibilityState() {
    return visibility.state;
  }

  public String getVisibleOn() {
    return visibility.visibleOn;
  }

  public String getWebsiteId() {
    return websiteId;
  }
}

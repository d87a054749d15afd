/*
 * Holds a service product's data in public fields, exposing them through RemoteProduct getters and
 * its service variants through ProductWithVariants. Like the physical holder it has no
 * product-level pricing fields. Getters return fields unchanged, except that the visibility and
 * URL getters read nested objects and the product type is fixed.
 */
package com.lorroza.android.products.model;

import com.lorroza.android.squarespaceapi.inventory.model.AdditionalProductInfo;
import com.lorroza.android.squarespaceapi.inventory.model.ProductType;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProductImage;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteServiceProductVariant;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteSubscriptionPlan;

import java.util.List;

public class ServiceRemoteProduct implements RemoteProduct, com.lorroza.android.squarespaceapi.inventory.model.ProductWithVariants<RemoteServiceProductVariant> {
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
  public List<RemoteServiceProductVariant> variants;

  /**
   * SERVICE is fixed, not read from any field.
   */
  public ProductType getProductType() {
    return ProductType.SERVICE;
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
   * Returns url.fullPath; a null url throws NullPointerException.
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

  public List<RemoteProductImage> getImages() {
    return images;
  }

  public AdditionalProductInfo getAdditionalInfo() {
    return additionalInfo;
  }

  public boolean isFeaturedProduct() {
    return featuredProduct;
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

  public List<RemoteServiceProductVariant> getVariants() {
    return variants;
  }
}

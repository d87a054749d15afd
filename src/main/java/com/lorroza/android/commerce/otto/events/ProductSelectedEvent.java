/*
 * Event carrying a selected Product, a DetailsType chosen from three values, and an array of View
 * and String pairs, each read through a getter.
 */
package com.lorroza.android.commerce.otto.events;

import android.view.View;

import androidx.core.util.Pair;

import com.lorroza.android.products.model.Product;

/**
 * Indicates a product was selected
 */
public class ProductSelectedEvent {
  public enum DetailsType {
    DETAILS,
    EDIT,
    SETTINGS,
  }

  private final Product item;
  private final DetailsType detailsType;
  /**
   * The array reference is stored and returned as is, so changing the array after posting changes
   * what receivers see.
   */
  private final Pair<View, String>[] views;

  public ProductSelectedEvent(Product item, DetailsType detailsType, Pair<View, String>[] views) {
    this.detailsType = detailsType;
    this.item = item;
    this.views = views;
  }

  public Product getProduct() {
    return item;
  }

  public DetailsType getDetailsType() {
    return detailsType;
  }

  public Pair<View, String>[] getViews() {
    return views;
  }
}

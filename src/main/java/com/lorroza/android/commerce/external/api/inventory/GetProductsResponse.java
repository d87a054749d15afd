package com.lorroza.android.commerce.external.api.inventory;

import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import java.util.List;

/**
 * API response for getting a list of all products
 */
public final class GetProductsResponse {

  /**
   * Left null by Gson if the response has no "results" field.
   */
  public List<RemoteProduct> results;

}

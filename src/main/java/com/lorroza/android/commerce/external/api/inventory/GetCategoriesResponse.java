package com.lorroza.android.commerce.external.api.inventory;

import java.util.List;

/**
 * API response for getting a list of all inventory categories
 */
public class GetCategoriesResponse {

  /**
   * Left null by Gson if the response has no "categories" field.
   */
  public List<String> categories;

}

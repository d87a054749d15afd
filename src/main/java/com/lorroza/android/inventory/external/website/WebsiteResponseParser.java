/*
 * Turns the settings endpoint's raw body into WebsiteSettings by reading
 * storeSettings.selectedCurrency as a string and storeSettings.measurementStandard as an int.
 */
package com.lorroza.android.inventory.external.website;

import com.lorroza.android.commons.util.Logger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WebsiteResponseParser {

  private static final Logger LOG = new Logger(WebsiteResponseParser.class);

  public static WebsiteSettings parseWebsiteSettings(ResponseBody responseBody) {
    try {
      final JSONObject response = new JSONObject(responseBody.string());
      final JSONObject storeSettings = response.getJSONObject("storeSettings");
      final String selectedCurrency = storeSettings.getString("selectedCurrency");
      final int measurementStandard = storeSettings.getInt("measurementStandard");
      return new WebsiteSettings(selectedCurrency, measurementStandard);
    } catch (Exception e) {
      LOG.error(e.getMessage(), e);
      throw new RuntimeException(e.getMessage(), e);
    }
  }
}

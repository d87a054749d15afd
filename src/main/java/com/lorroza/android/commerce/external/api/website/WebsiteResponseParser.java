/*
 * Turns a settings response body into WebsiteSettings by reading storeSettings.selectedCurrency as
 * a string and storeSettings.measurementStandard as an int.
 */
package com.lorroza.android.commerce.external.api.website;

import com.lorroza.android.commons.util.Logger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WebsiteResponseParser {

  private static final Logger LOG = new Logger(WebsiteResponseParser.class);

  public static WebsiteSettings parseWebsiteSettings(ResponseBody body) {
    WebsiteSettings websiteSettings;
    try {
      JSONObject response = new JSONObject(body.string());
      JSONObject storeSettings = response.getJSONObject("storeSettings");
      String selectedCurrency = storeSettings.getString("selectedCurrency");
      int measurementStandard = storeSettings.getInt("measurementStandard");
      websiteSettings = new WebsiteSettings(selectedCurrency, measurementStandard);
    } catch (Exception error) {
      LOG.error(error.getMessage(), error);
      throw new RuntimeException(error.getMessage(), error);
    }

    return websiteSettings;
  }

}

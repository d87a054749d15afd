/*
 * Fetches the enabled features for a site. It builds a per-site FeaturesApi through
 * SquarespaceClient, runs the call through hitApi with the site id, and returns the parsed page
 * body.
 */
package com.lorroza.android.commerce.external.api.features;

import com.lorroza.android.commerce.external.api.inventory.ProductApiClient;
import com.lorroza.android.commerce.external.api.model.features.ApiFeature;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Response;

@Singleton
public class FeaturesApiClient {
  private static final Logger LOG = new Logger(ProductApiClient.class);

  private final SquarespaceClient client;

  @Inject
  public FeaturesApiClient(SquarespaceClient client) {
    this.client = client;
  }


  public PageResponse<ApiFeature> getFeatures(String siteId) throws SquarespaceAuthException {
    Call<PageResponse<ApiFeature>> call = client.getApi(siteId, FeaturesApi.class).getFeatures();
    Response<PageResponse<ApiFeature>> response = client.hitApi(call, siteId);
    // Retrofit's body() is null for an unsuccessful response, so null can reach callers unless
    // hitApi rejects such responses first.
    return response.body();
  }
}

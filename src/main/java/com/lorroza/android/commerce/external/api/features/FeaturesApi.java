/*
 * Retrofit interface with a single GET of /api/2/features/enabled that returns one page of
 * ApiFeature entries for the site.
 */
package com.lorroza.android.commerce.external.api.features;

import com.lorroza.android.commerce.external.api.model.features.ApiFeature;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FeaturesApi {
  String BASE_PATH = "/api/2/features";

  @GET(BASE_PATH + "/enabled")
  Call<PageResponse<ApiFeature>> getFeatures() throws SquarespaceAuthException;
}

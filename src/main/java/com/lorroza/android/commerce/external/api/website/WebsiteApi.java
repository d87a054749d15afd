/*
 * Declares a single Retrofit GET of /api/settings that returns the unparsed response body for the
 * caller to decode.
 */
package com.lorroza.android.commerce.external.api.website;

import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebsiteApi {
  @GET("/api/settings")
  Call<ResponseBody> getWebsiteInfo() throws SquarespaceAuthException;
}

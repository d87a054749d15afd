/*
 * Retrofit service with one GET of /api/settings; it returns the raw body, which callers parse
 * themselves.
 */
package com.lorroza.android.inventory.external.website;

import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebsiteApi {

  @GET("/api/settings")
  Call<ResponseBody> getWebsiteInfo() throws SquarespaceAuthException;

}

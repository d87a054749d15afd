/*
 * Retrofit endpoint for the site's shipping options. The body comes back as a raw ResponseBody, so
 * ShippingResponseParser reads the JSON by hand instead of a converter.
 */
package com.lorroza.android.commerce.external.api.shipping;

import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ShippingApi {
    public static final String BASE_PATH = "/api/commerce/discounts";

    @GET(BASE_PATH + "/shipping-options")
    Call<ResponseBody> getShippingOptions() throws SquarespaceAuthException;
}

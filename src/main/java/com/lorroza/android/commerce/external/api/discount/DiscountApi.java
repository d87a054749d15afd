/*
 * Declares the Retrofit endpoints for discounts under /api/2/commerce. They cover a paged list
 * shaped by query parameters and get, create, update and delete of one discount by id. Create and
 * update share DiscountSaveRequest as the body. Delete's Void type means no response body is
 * decoded.
 */
package com.lorroza.android.commerce.external.api.discount;

import com.lorroza.android.commerce.external.api.discount.request.DiscountSaveRequest;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscount;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DiscountApi {

  String BASE_PATH = "/api/2/commerce";

  /**
   * Map values are Objects, so the integer offset and limit from DiscountApiClient are converted
   * to strings when added as query parameters.
   */
  @GET(BASE_PATH + "/discounts")
  Call<PageResponse<CommerceDiscount>> getDiscounts(@QueryMap Map<String, Object> queryMap)
      throws SquarespaceAuthException;

  @GET(BASE_PATH + "/discounts/{id}")
  Call<CommerceDiscount> getDiscountById(@Path("id") String discountId) throws SquarespaceAuthException;

  @PUT(BASE_PATH + "/discounts/{id}")
  Call<CommerceDiscount> updateDiscount(@Path("id") String discountId, @Body DiscountSaveRequest discountUpdateRequest)
      throws SquarespaceAuthException;

  @POST(BASE_PATH + "/discounts")
  Call<CommerceDiscount> createDiscount(@Body DiscountSaveRequest discountCreateRequest)
      throws SquarespaceAuthException;

  @DELETE(BASE_PATH + "/discounts/{id}")
  Call<Void> deleteDiscount(@Path("id") String discountId) throws SquarespaceAuthException;
}

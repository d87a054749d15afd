/*
 * Declares the Retrofit endpoints for customer records under /api/2. They cover a paged search,
 * fetching one customer, adding and deleting notes, reading the site's tags, replacing a
 * customer's tags, and listing orders for one subscription. Each method only builds an unexecuted
 * Call; CustomerApiClient obtains a per-site implementation and runs it.
 */
package com.lorroza.android.commerce.external.api.crm;

import com.google.gson.JsonObject;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomer;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomerInfo;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomerNote;
import com.lorroza.android.commerce.external.api.model.crm.RemoteSubscriptionOrderSummaries;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CustomerApi {

  /**
   * Prefix shared by every path below, so changing it moves all of these endpoints together.
   */
  String BASE_PATH = "/api/2";

  @GET(BASE_PATH + "/customers/{memberAccountId}/subscriptions/{subscriptionId}/orders")
  Call<RemoteSubscriptionOrderSummaries> getSubscriptionOrderSummaries(@Path("memberAccountId") String memberAccountId,
                                                                       @Path("subscriptionId") String subscriptionId) throws SquarespaceAuthException;

  /**
   * The whole tag list is sent as the JSON body. The path segment is filled from the second
   * argument even though its Java name differs from the placeholder.
   */
  @PUT(BASE_PATH + "/customers/{customerId}/tags")
  Call<List<String>> updateTags(@Body List<String> tagNames, @Path("customerId") String memberAccountId) throws SquarespaceAuthException;

  @GET(BASE_PATH + "/customers/tags")
  Call<List<String>> getSiteTags() throws SquarespaceAuthException;

  @DELETE(BASE_PATH + "/customers/{memberAccountId}/notes/{noteId}")
  Call<JsonObject> deleteNote(@Path("noteId") String noteId,
                              @Path("memberAccountId") String customerId) throws SquarespaceAuthException;

  /**
   * A plain string map serializes as a flat JSON object; CustomerApiClient puts only a content key
   * in it.
   */
  @Headers("Content-Type: application/json")
  @POST(BASE_PATH + "/customers/{memberAccountId}/notes")
  Call<CommerceCustomerNote> addNote(@Path("memberAccountId") String customerId,
                                     @Body Map<String, String> params) throws SquarespaceAuthException;

  /**
   * Every map entry becomes a query parameter; CustomerApiClient.buildSearchParams decides the
   * keys.
   */
  @GET(BASE_PATH + "/customers")
  Call<PageResponse<CommerceCustomerInfo>> searchCustomers(@QueryMap Map<String, String> queryMap) throws SquarespaceAuthException;

  @GET(BASE_PATH + "/customers/{memberAccountId}")
  Call<CommerceCustomer> getCustomer(@Path("memberAccountId") String memberAccountId) throws SquarespaceAuthException;
}

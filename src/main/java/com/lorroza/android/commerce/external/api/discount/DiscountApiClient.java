/*
 * Wraps DiscountApi per site: each method gets the site's DiscountApi from the injected client,
 * builds a Call, runs it through hitApi and returns the decoded body. List queries share
 * buildParams, which supplies offset, limit and an optional upper-cased status, or only a limit
 * for getSingleDiscount. Create and update catch the client's unhandled API error and read its
 * error body. They rethrow a DiscountUpdateException when the body names unmapped SKUs, and the
 * original error otherwise.
 */
package com.lorroza.android.commerce.external.api.discount;

import com.lorroza.android.commerce.business.exception.DiscountUpdateException;
import com.lorroza.android.commerce.external.api.discount.request.DiscountSaveRequest;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscount;
import com.lorroza.android.commerce.util.ListUtils;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class DiscountApiClient {

  private static final Logger LOG = new Logger(DiscountApiClient.class);
  /**
   * getSingleDiscount asks for a page of at most this many discounts, with no offset.
   */
  private static final int SINGLE_ITEM_LIMIT = 1;

  private final SquarespaceClient client;

  @Inject
  public DiscountApiClient(SquarespaceClient client) {
    this.client = client;
  }

  /**
   * Same request as getDiscounts plus a status key; a null filter makes the two identical.
   */
  public PageResponse<CommerceDiscount> getDiscountsForVisibility(String siteId, int offset, int limit,
                                                                  DiscountStatusFilter discountStatusFilter)
      throws SquarespaceAuthException {

    final Map<String, Object> params = buildParams(offset, limit, discountStatusFilter);
    final DiscountApi discountApi = client.getApi(siteId, DiscountApi.class);
    Call<PageResponse<CommerceDiscount>> call = discountApi.getDiscounts(params);
    return client.hitApi(call, siteId).body();
  }

  public PageResponse<CommerceDiscount> getDiscounts(String siteId, int offset, int limit)
      throws SquarespaceAuthException {

    final Map<String, Object> params = buildParams(offset, limit, null);
    Call<PageResponse<CommerceDiscount>> call = client.getApi(siteId, DiscountApi.class)
                                                 .getDiscounts(params);
    return client.hitApi(call, siteId).body();
  }

  public PageResponse<CommerceDiscount> getSingleDiscount(String siteId) throws SquarespaceAuthException {
    // Sends only limit=1, with no offset or status key.
    final Map<String, Object> params = buildParams(SINGLE_ITEM_LIMIT);
    final DiscountApi discountApi = client.getApi(siteId, DiscountApi.class);
    final Call<PageResponse<CommerceDiscount>> call = discountApi.getDiscounts(params);
    return client.hitApi(call, siteId).body();
  }

  public CommerceDiscount getDiscountById(String siteId, String discountId) throws SquarespaceAuthException {
    Call<CommerceDiscount> call = client.getApi(siteId, DiscountApi.class).getDiscountById(discountId);
    return client.hitApi(call, siteId).body();
  }

  /**
   * Declared as throwing Exception because handleUpdateDiscountException returns a plain
   * Exception, either a DiscountUpdateException or the original error.
   */
  public CommerceDiscount updateDiscount(String siteId, String discountId, DiscountSaveRequest discountSaveRequest)
      throws Exception {
    Call<CommerceDiscount> call = client.getApi(siteId, DiscountApi.class)
                                    .updateDiscount(discountId, discountSaveRequest);

    // Only UnhandledApiErrorException is translated; auth errors and any others propagate
    // unchanged.
    try {
      return client.hitApi(call, siteId).body();
    } catch (UnhandledApiErrorException e) {
      throw handleUpdateDiscountException(e);
    }
  }

  /**
   * Reads the error body once as a string and hands it to DiscountResponseParser. If the parsed
   * SKU list is not empty by ListUtils.isEmpty, it returns a DiscountUpdateException holding that
   * list; otherwise it returns the original exception with its details intact. An IOException
   * while reading the body escapes instead of either.
   */
  private Exception handleUpdateDiscountException(UnhandledApiErrorException exception) throws IOException {
    String response = exception.getResponse().errorBody().string();
    List<String> unmappedSkuList = DiscountResponseParser.parseDiscountUpdateErrorResponse(response);
    return !ListUtils.isEmpty(unmappedSkuList) ? new DiscountUpdateException(unmappedSkuList) : exception;
  }

  public CommerceDiscount createDiscount(String siteId, DiscountSaveRequest discountSaveRequest) throws Exception {
    // Shares the update error translation, so a failed create can also surface as
    // DiscountUpdateException.
    Call<CommerceDiscount> call = client.getApi(siteId, DiscountApi.class).createDiscount(discountSaveRequest);

    try {
      return client.hitApi(call, siteId).body();
    } catch (UnhandledApiErrorException e) {
      throw handleUpdateDiscountException(e);
    }
  }

  public void deleteDiscount(String siteId, String discountId) throws SquarespaceAuthException {
    final Call<Void> call = client.getApi(siteId, DiscountApi.class).deleteDiscount(discountId);
    client.hitApi(call, siteId);
  }

  /**
   * Example: offset 20, limit 10 and ACTIVE give offset=20, limit=10, status=ACTIVE. Locale.ROOT
   * keeps the upper-casing the same on every device locale.
   */
  private Map<String, Object> buildParams(int offset, int limit, DiscountStatusFilter discountStatusFilter) {
    Map<String, Object> params = new HashMap<>();
    params.put("offset", offset);
    params.put("limit", limit);

    if (discountStatusFilter != null) {
      params.put("status", discountStatusFilter.value().toUpperCase(Locale.ROOT));
    }

    return params;
  }

  private Map<String, Object> buildParams(int limit) {
    Map<String, Object> params = new HashMap<>();
    params.put("limit", limit);
    return params;
  }
}

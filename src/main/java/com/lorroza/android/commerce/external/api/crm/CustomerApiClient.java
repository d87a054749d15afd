/*
 * Wraps CustomerApi so callers pass a site id and plain values instead of building Retrofit calls.
 * Each public method asks the injected client for that site's CustomerApi, builds one Call, runs
 * it through hitApi with the same site id, and returns the decoded body; deleteCustomerNote
 * discards the body. Search requests get their query map from buildSearchParams, which turns a
 * CustomerRangePager into paging and sort parameters. The class keeps no state beyond the injected
 * client.
 */
package com.lorroza.android.commerce.external.api.crm;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorroza.android.commerce.external.api.crm.utils.CustomerRangePager;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomer;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomerInfo;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomerNote;
import com.lorroza.android.commerce.external.api.model.crm.RemoteSubscriptionOrderSummaries;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class CustomerApiClient {

    private final SquarespaceClient squarespaceClient;

    @Inject
    public CustomerApiClient(SquarespaceClient squarespaceClient) {
        this.squarespaceClient = squarespaceClient;
    }

    public PageResponse<CommerceCustomerInfo> searchCustomers(String siteId, String searchTerm,
                                                              CustomerRangePager customerRangePager) throws SquarespaceAuthException {
        // siteId goes to both getApi and hitApi; keep the two in step when changing any method
        // here.
        Call<PageResponse<CommerceCustomerInfo>> call = squarespaceClient.getApi(siteId, CustomerApi.class)
                .searchCustomers(buildSearchParams(searchTerm, customerRangePager));
        return squarespaceClient.hitApi(call, siteId).body();
    }

    public CommerceCustomer getCustomer(String siteId, String memberAccountId) throws SquarespaceAuthException {
        Call<CommerceCustomer> call = squarespaceClient.getApi(siteId, CustomerApi.class)
                .getCustomer(memberAccountId);
        return squarespaceClient.hitApi(call, siteId).body();
    }

    public CommerceCustomerNote addCustomerNote(String siteId, String customerId, String content) throws SquarespaceAuthException {
        // Capacity 1 because the note body carries exactly one key, giving a JSON body like
        // {"content": "..."}.
        Map<String, String> params = new HashMap<>(1);
        params.put("content", content);
        final CustomerApi api = squarespaceClient.getApi(siteId, CustomerApi.class);
        final Call<CommerceCustomerNote> noteCall = api.addNote(customerId, params);
        return squarespaceClient.hitApi(noteCall, siteId).body();
    }

    public void deleteCustomerNote(String siteId, String customerId, String noteId) throws SquarespaceAuthException {
        final CustomerApi customerApi = squarespaceClient.getApi(siteId, CustomerApi.class);
        // deleteNote takes the note id before the customer id, the reverse of this method's
        // parameter order.
        final Call<JsonObject> call = customerApi.deleteNote(noteId, customerId);
        // The JsonObject body is never read; the method just returns once hitApi returns.
        squarespaceClient.hitApi(call, siteId);
    }

    /**
     * Builds the query map for one search page. An empty or null search term adds no searchTerm
     * key, so the request carries no term. Example: term "ann", pageSize 20 and no nextPageStart
     * give searchTerm=ann, pageSize=20, orderBy from the sort field's name, orderDirection as
     * given, and nextPageStart=0.
     */
    private Map<String, String> buildSearchParams(String searchTerm, CustomerRangePager customerRangePager) {
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(searchTerm)) {
            params.put("searchTerm", searchTerm);
        }

        // customerRangePager and its sortBy must be non-null, since both are dereferenced here.
        params.put("pageSize", String.valueOf(customerRangePager.pageSize));
        params.put("orderBy", customerRangePager.sortBy.getName());
        params.put("orderDirection", customerRangePager.sortOrder);

        // A null or empty start, as left by CustomerRangePager.firstPage, is sent as "0", so every
        // search request carries nextPageStart.
        if (TextUtils.isEmpty(customerRangePager.nextPageStart)) {
            params.put("nextPageStart", "0");
        } else {
            params.put("nextPageStart", customerRangePager.nextPageStart);
        }

        return params;
    }

    public List<String> getSiteTags(String siteId) throws SquarespaceAuthException {
        Call<List<String>> call = squarespaceClient.getApi(siteId, CustomerApi.class).getSiteTags();
        return squarespaceClient.hitApi(call, siteId).body();
    }

    /**
     * The list passed in is sent whole as the request body, and the list in the response is
     * returned.
     */
    public List<String> updateCustomerTags(String siteId, String customerId, List<String> tags) throws SquarespaceAuthException {
        Call<List<String>> call = squarespaceClient.getApi(siteId, CustomerApi.class).updateTags(tags, customerId);
        return squarespaceClient.hitApi(call, siteId).body();
    }

    public RemoteSubscriptionOrderSummaries getSubscriptionOrderSummaries(String siteId, String customerId,
                                                                          String subscriptionId) throws SquarespaceAuthException {
        // customerId fills the memberAccountId placeholder of the orders path.
        Call<RemoteSubscriptionOrderSummaries> call = squarespaceClient.getApi(siteId, CustomerApi.class)
                .getSubscriptionOrderSummaries(customerId, subscriptionId);

        return squarespaceClient.hitApi(call, siteId).body();
    }
}

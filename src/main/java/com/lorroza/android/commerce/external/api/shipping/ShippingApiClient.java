/*
 * Fetches a site's shipping options as CommerceShippingOption objects. getShippingOptions gets a
 * site-bound ShippingApi from the shared SquarespaceClient, runs the call through client.hitApi,
 * and hands the raw body to ShippingResponseParser.
 */
package com.lorroza.android.commerce.external.api.shipping;

import com.lorroza.android.commerce.external.api.model.shipping.CommerceShippingOption;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@Singleton
public class ShippingApiClient {
    private static final Logger LOG = new Logger(ShippingApiClient.class);
    private final SquarespaceClient client;

    @Inject public ShippingApiClient(SquarespaceClient client) {
        this.client = client;
    }

    /**
     * The same siteId picks both the API instance and the hitApi call, so both use one site. Parse
     * failures surface as RuntimeException from the parser, not as SquarespaceAuthException.
     */
    public List<CommerceShippingOption> getShippingOptions(String siteId) throws SquarespaceAuthException {
        ShippingApi api = client.getApi(siteId, ShippingApi.class);
        Call<ResponseBody> call = api.getShippingOptions();
        Response<ResponseBody> response = client.hitApi(call, siteId);
        return ShippingResponseParser.parseShippingOptions(response.body());
    }
}

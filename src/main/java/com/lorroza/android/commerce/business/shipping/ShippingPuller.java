/*
 * Fetches the current account's shipping options from the shipping API and converts them to app
 * models, wrapping the blocking call in a Single. Injection shares a single instance.
 */
package com.lorroza.android.commerce.business.shipping;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.model.shipping.CommerceShippingOption;
import com.lorroza.android.commerce.external.api.shipping.ShippingApiClient;
import com.lorroza.android.commerce.model.shipping.ShippingOption;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShippingPuller {

    private static final Logger LOG = new Logger(ShippingPuller.class);

    private final AuthStore authStore;
    private final ShippingApiClient shippingApiClient;

    @Inject
    public ShippingPuller(AuthStore authStore, ShippingApiClient shippingApiClient) {
        this.authStore = authStore;
        this.shippingApiClient = shippingApiClient;
    }

    public Single<List<ShippingOption>> pullShippingOptions() {
        // fromCallable waits to call the API until subscription and passes any exception,
        // including SquarespaceAuthException, to the Single as an error. Each subscription makes a
        // new request.
        return Single.fromCallable(this::pullShippingOptionsInternal);
    }

    private List<ShippingOption> pullShippingOptionsInternal() throws SquarespaceAuthException {
        // Uses the identifier of the auth that is current in the store when the callable runs, so
        // the result follows whichever account is current at subscription time.
        List<CommerceShippingOption> commerceShippingDestinations = shippingApiClient.getShippingOptions(authStore.getCurrentAuthId().getIdentifier());

        //Convert to commerce model shipping options
        return ShippingOptionConverter.fromCommerceShippingOptions(commerceShippingDestinations);
    }
}

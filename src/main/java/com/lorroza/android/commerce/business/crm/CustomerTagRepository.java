/*
 * Updates a customer's tags and reads the site-wide tag list through the remote customer API,
 * keeping local tags in step. saveTags sends the full tag list, converts the tags the API returns
 * and replaces the customer's stored tags with them, so local state follows the server's answer
 * rather than the request. Every call resolves the current auth id and passes its identifier to
 * the client. The Rx methods defer work until subscription, while saveCustomerTag runs
 * synchronously on the caller's thread.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient;
import com.lorroza.android.commerce.model.crm.CustomerTag;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@SuppressWarnings("unused")
@Singleton
public class CustomerTagRepository {

    private final AuthStore authStore;
    private final CustomerTagCrudder customerTagCrudder;
    private final CustomerApiClient customerApiClient;

    @Inject
    public CustomerTagRepository(AuthStore authStore,
                                 CustomerTagCrudder customerTagCrudder,
                                 CustomerApiClient customerApiClient) {
        this.authStore = authStore;
        this.customerTagCrudder = customerTagCrudder;
        this.customerApiClient = customerApiClient;
    }

    public Completable saveTags(final List<String> tags, final String customerId) {
        return Completable.fromCallable(() -> saveTagsInternal(tags, customerId));
    }

    private Void saveTagsInternal(final List<String> tags, final String customerId)
            throws SquarespaceAuthException {
        // If the API call throws, the local replace is skipped and the Completable errors.
        final List<CustomerTag> customerTags = saveCustomerTag(customerId, tags);
        customerTagCrudder.insert(customerTags, customerId);
        return null;
    }

    public Single<List<String>> getSiteTokens() {
        // Nothing is cached locally: each subscription makes a new API call.
        return Single.fromCallable(this::getSiteTokensInternal);
    }

    private List<String> getSiteTokensInternal()
            throws SquarespaceAuthException {
        final List<String> siteTokens =
                customerApiClient.getSiteTags(authStore.getCurrentAuthId().getIdentifier());
        return siteTokens;
    }

    /**
     * Network only; local storage is untouched, so callers must store the result themselves, as
     * saveTagsInternal does.
     */
    public List<CustomerTag> saveCustomerTag(final String customerId,
                                             final List<String> tags) throws SquarespaceAuthException {
        final List<String> list = customerApiClient
                .updateCustomerTags(authStore.getCurrentAuthId().getIdentifier(), customerId, tags);
        return CustomerConverter.fromCustomerTags(list, customerId);
    }

}

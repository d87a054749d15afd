/*
 * Adds and deletes customer notes by calling the remote customer API first and then mirroring the
 * result into local storage through the note crudder. Each call resolves the current auth id from
 * the auth store and passes its identifier as the first API argument. The Rx wrappers defer all
 * work until subscription, so calling addNote or deleteNote does nothing by itself. Local writes
 * happen only after the remote call returns, so a thrown API error leaves local notes unchanged.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient;
import com.lorroza.android.commerce.model.crm.CustomerNote;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@SuppressWarnings("unused")
@Singleton
public class CustomerNoteRepository {

    private final AuthStore authStore;
    private final CustomerNoteCrudder customerNoteCrudder;
    private final CustomerApiClient customerApiClient;

    @Inject
    public CustomerNoteRepository(AuthStore authStore,
                                  CustomerNoteCrudder customerNoteCrudder,
                                  CustomerApiClient customerApiClient) {
        this.authStore = authStore;
        this.customerNoteCrudder = customerNoteCrudder;
        this.customerApiClient = customerApiClient;
    }

    public Single<CustomerNote> addNote(final String customerId, final String noteContent) {
        // Deferred: the API call and the local insert run on subscription, and any thrown
        // exception, including the declared auth exception, arrives as onError.
        return Single.fromCallable(() -> addNoteInternal(customerId, noteContent));
    }

    private CustomerNote addNoteInternal(final String customerId, final String noteContent)
            throws SquarespaceAuthException {
        // The note stored locally is built from the API response, not from the arguments, and the
        // insert below is skipped if this push throws.
        final CustomerNote newNote = pushNote(customerId, noteContent);
        customerNoteCrudder.addNote(newNote);
        return newNote;
    }


    public Completable deleteNote(final String customerId, final String noteId) {
        return Completable.fromCallable(() -> {
            // Remote delete runs first; if it throws, the local delete never runs and the
            // Completable errors.
            customerApiClient.deleteCustomerNote(authStore.getCurrentAuthId().getIdentifier(), customerId, noteId);
            customerNoteCrudder.deleteNote(noteId);
            // Completable.fromCallable ignores the returned value; null only satisfies the
            // Callable signature.
            return null;
        });
    }


    /**
     * Public and synchronous: it makes the network call on the caller's thread and does not write
     * to local storage, unlike addNote.
     */
    public CustomerNote pushNote(final String customerId, final String noteContent)
            throws SquarespaceAuthException {
        return CustomerConverter.fromCommerce(
                customerApiClient.addCustomerNote(authStore.getCurrentAuthId().getIdentifier(), customerId, noteContent),
                customerId);
    }

}

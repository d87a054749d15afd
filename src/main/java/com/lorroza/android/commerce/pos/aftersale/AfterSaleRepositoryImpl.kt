/*
 * Sends an order receipt or a mailing-list signup through the POS client, using the current
 * website identifier. Both methods follow the same steps: read the identifier from the auth store,
 * fail with NullWebsiteIdException if it is absent, build the request body with the request
 * generator, then call the client bound to that identifier. withoutBody turns the resulting Single
 * into the Completable the interface returns.
 */
package com.lorroza.android.commerce.pos.aftersale

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.commerce.common.extensions.rx.withoutBody
import com.lorroza.android.commerce.pos.api.MailingListSignupRequest
import com.lorroza.android.commerce.pos.api.PosClient
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.ReceiptRequest
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class AfterSaleRepositoryImpl @Inject constructor(private val posClient: PosClient,
                                                  private val authStore: AuthStore,
                                                  private val requestGenerator: PosRequestGenerator) : AfterSaleRepository {

    /**
     * The identifier is read inside fromCallable, so it is fetched when the Completable is
     * subscribed, not when this method is called. If it is null, the Maybe is empty and
     * switchIfEmpty turns that into a NullWebsiteIdException error.
     */
    override fun sendReceipt(email: String, orderId: String): Completable =
            Maybe.fromCallable { authStore.currentAuthId.identifier }
                    .switchIfEmpty(Single.error(NullWebsiteIdException()))
                    .flatMap { websiteId ->
                        val receiptRequest: ReceiptRequest = requestGenerator.generateReceiptRequest(email, orderId)
                        // The request is built only after the identifier is found, so none is
                        // generated when it is missing.
                        posClient.withIdentifier(websiteId).sendReceipt(receiptRequest)
                    }
                    .withoutBody()

    /**
     * The identifier is handled as in sendReceipt. mailingListId is passed to the client call on
     * its own and is not part of the generated request body.
     */
    override fun signUpForMailingList(email: String, orderId: String, mailingListId: String): Completable =
            Maybe.fromCallable { authStore.currentAuthId.identifier }
                    .switchIfEmpty(Single.error(NullWebsiteIdException()))
                    .flatMap { websiteId ->
                        val signupRequest: MailingListSignupRequest = requestGenerator.generateMailingListSignUpRequest(email, orderId)
                        posClient.withIdentifier(websiteId).addEmailToMailingList(mailingListId, signupRequest)
                    }
                    .withoutBody()
}

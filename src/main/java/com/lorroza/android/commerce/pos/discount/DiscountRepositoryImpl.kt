/*
 * Publishes the discounts that apply to the current cart and tax location, and fetches them again
 * whenever either one changes. Each cart and tax location pair is joined with the signed-in site
 * identifier and sent as a cart pricing request. The response is then converted into
 * Discount.Existing values. A lazily created BehaviorSubject subscribes to that chain, so all
 * callers share one upstream subscription and get the latest list as soon as they subscribe.
 */
package com.lorroza.android.commerce.pos.discount

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.pos.api.PosClient
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.cart.Cart
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class DiscountRepositoryImpl @Inject constructor(
    private val cartRepository: CartRepository,
    private val settingsRepository: SettingsRepository,
    private val authStore: AuthStore,
    private val requestGenerator: PosRequestGenerator,
    private val posClient: PosClient,
    private val converter: DiscountRepoConverter
) : DiscountRepository {
    // Shares a single upstream subscription and replays the latest discounts to new observers
    private val applicableDiscountSubject: Subject<List<Discount.Existing>> by lazy {
        BehaviorSubject.create<List<Discount.Existing>>().apply {
            // The upstream chain starts when the lazy property is first read, not when the
            // repository is constructed.
            observeApplicableDiscountsImpl().subscribe(this)
        }
    }

    /**
     * Callers receive the subject itself, so each new subscriber gets the last emitted list and
     * has no upstream of its own.
     */
    override fun observeApplicableDiscounts(): Observable<List<Discount.Existing>> = applicableDiscountSubject

    /**
     * Earlier requests are cancelled when the cart changes, so only the latest response is
     * emitted. An error from the site lookup is not caught and ends the stream.
     */
    private fun observeApplicableDiscountsImpl() = Observables.combineLatest(
        cartRepository.observeCart(),
        settingsRepository.observeTaxLocation()
    )
        .flatMapSingle { (cart, taxLocation) ->
            Singles.zip(
                selectedSiteIdentifier(),
                Single.just(cart),
                Single.just(taxLocation)
            )
        }
        .switchMapMaybe { (siteId, cart, taxLocation) ->
            fetchApplicableDiscounts(siteId, cart, taxLocation)
        }
        .map { it.map(converter::convertDiscount) }

    // Failed requests are skipped instead of terminating the stream
    private fun fetchApplicableDiscounts(siteId: String, cart: Cart, taxLocation: TaxLocation) =
        posClient.withIdentifier(siteId).getApplicableDiscounts(requestGenerator.generateCartPricingRequest(cart, taxLocation))
            .extractBody().toMaybe().onErrorResumeNext(Maybe.empty())

    /**
     * The identifier is read at subscription time for each cart or tax change. A null identifier
     * makes fromCallable complete empty, which becomes a NullWebsiteIdException error.
     */
    private fun selectedSiteIdentifier() = Maybe.fromCallable<String> { authStore.currentAuthId.identifier }.switchIfEmpty(
        Single.error(NullWebsiteIdException())
    )
}

/*
 * Prices the current cart through the POS client and submits orders built from the same cart and
 * tax location. Cart, tax location and a reprice trigger are combined, and each combination reads
 * the site identifier, requests pricing and converts the response into a PricedCart. A lazily
 * created BehaviorSubject holds that pipeline's output, so every subscriber shares one upstream
 * subscription and receives the latest priced cart. repriceCart re-runs pricing by pushing into
 * the trigger, and submitOrder sends one request from the first cart and tax location pair.
 */
package com.lorroza.android.commerce.pos.price

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.pos.api.PosClient
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponse
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderErrorMapper
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResult
import com.lorroza.android.commerce.pos.cart.Cart
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.inventory.model.Money

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class PriceRepositoryImpl @Inject constructor(
        private val cartRepository: CartRepository,
        private val settingsRepository: SettingsRepository,
        private val authStore: AuthStore,
        private val requestGenerator: PosRequestGenerator,
        private val posClient: PosClient,
        private val converter: PriceRepoConverter,
        private val submitOrderErrorMapper: SubmitOrderErrorMapper) : PriceRepository {

    internal var log = Logger(this::class)

    // on first access, starts pricing the cart and keeps the latest priced cart cached for all subscribers
    private val pricedCartSubject: Subject<PricedCart> by lazy {
        // The subject subscribes itself to the pipeline, so pricing starts at the first priceCart
        // call, not at construction; an error from the pipeline terminates the subject for all
        // subscribers.
        BehaviorSubject.create<PricedCart>().apply { priceCartImpl().subscribe(this) }
    }

    /**
     * The default value lets combineLatest emit once cart and tax location have each emitted;
     * without it, nothing would be priced until repriceCart was called.
     */
    private val forceRepriceObservable: Subject<Unit> = BehaviorSubject.createDefault(Unit)

    override fun priceCart(): Observable<PricedCart> =
            pricedCartSubject

    /**
     * The onNext happens only when the returned Completable is subscribed.
     */
    override fun repriceCart(): Completable =
            Completable.fromAction { forceRepriceObservable.onNext(Unit) }

    /**
     * A missing site identifier errors the whole stream. switchMap drops an in-flight pricing
     * request when a newer cart, location or trigger arrives, so a stale response cannot replace a
     * newer one. A failed fetch is empty, leaving the last priced cart in place.
     */
    private fun priceCartImpl(): Observable<PricedCart> = Observables.combineLatest(cartRepository.observeCart(),
            settingsRepository.observeTaxLocation(),
            forceRepriceObservable)
            .flatMapSingle { (cart, location) -> Singles.zip(selectedSiteIdentifier(), Single.just(cart), Single.just(location)) }
            .switchMap { (siteIdentifier, cart, location) -> fetchPricedCart(siteIdentifier, cart, location).toObservable() }
            .map { (pricedCartResponse, cart) -> converter.convertResponse(pricedCartResponse, cart) }

    /**
     * firstOrError limits the result to one request built from the first pair combineLatest emits.
     * Request errors are converted by submitOrderErrorMapper before extractBody runs.
     */
    override fun submitOrder(locationId: String, clientTransactionId: String, transactionId: String?, proposedAmount: Money): Single<SubmitOrderResult> =
            // observe cart and taxLocation to ensure we have the latest of each when creating request bodies
            Observables.combineLatest(cartRepository.observeCart(), settingsRepository.observeTaxLocation())
                    .flatMapSingle { (cart, taxLocation) -> Singles.zip(selectedSiteIdentifier(), Single.just(cart), Single.just(taxLocation)) }
                    .flatMapSingle { (siteIdentifier, cart, taxLocation) ->
                        requestGenerator.generateSubmitOrderRequest(locationId, clientTransactionId, transactionId, proposedAmount, cart, taxLocation)
                                .let { posClient.withIdentifier(siteIdentifier)
                                        .submitOrder(it) }
                                .onErrorResumeNext { Single.error(submitOrderErrorMapper.convert(it)) }
                                .extractBody()
                                .map { converter.convertToSubmitOrderResult(it) }
                    }
                    .firstOrError()

    /**
     * Every failure here becomes an empty Maybe. zipWith pairs the response with the cart it
     * priced, so the converter never mixes in a newer cart.
     */
    private fun fetchPricedCart(siteId: String, cart: Cart, taxLocation: TaxLocation): Maybe<Pair<CartPricingResponse, Cart>> =
            requestGenerator.generateCartPricingRequest(cart, taxLocation)
                    .let { posClient.withIdentifier(siteId).priceCart(it) }
                    .extractBody()
                    .toMaybe()
                    .onErrorResumeNext(Maybe.empty())
                    .zipWith(Maybe.just(cart))

    // a missing identifier completes empty and is reported as NullWebsiteIdException
    private fun selectedSiteIdentifier(): Single<String> =
            Maybe.fromCallable<String> { authStore.currentAuthId.identifier }
                    .switchIfEmpty(Single.error(NullWebsiteIdException()))
}

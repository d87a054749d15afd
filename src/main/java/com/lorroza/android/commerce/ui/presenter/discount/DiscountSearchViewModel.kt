/*
 * Backs a discount search screen with two flows. start() clears the stored pagination and then
 * pulls remote discount pages one after another while the stored pagination reports a further
 * page. onFetchDiscounts(query) takes locally observed discounts, pairs them with the site's
 * enabled features, filters them by the query and publishes list items. Loading, error and list
 * state each sit behind a private property delegated to a public subject. Tapping an item logs a
 * search event and then routes to that discount's details.
 */
package com.lorroza.android.commerce.ui.presenter.discount

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.business.FeatureConverter
import com.lorroza.android.commerce.business.discount.DiscountsRepository
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.mvvm.discount.DiscountListFactory
import com.lorroza.android.commerce.util.DiscountUtils
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.UniversalSearchTab
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DiscountSearchViewModel @Inject internal constructor(
    private val discountsRepository: DiscountsRepository,
    private val siteConfigRepository: SiteConfigRepository,
    private val discountListFactory: DiscountListFactory,
    private val schedulerProvider: SchedulerProvider,
    private val authStore: AuthStore,
    private val prefs: PreferenceAccessor,
    private val productEventLogger: CommerceProductEventLogger,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    private val log = loggerFactory.create(this)

    /**
     * A BehaviorSubject, so a late subscriber still gets the latest loading state.
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading by ExtendedDelegates.subject(loadingObservable, false)

    /**
     * A PublishSubject, so errors reach only observers already subscribed and are not replayed.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    val dataObservable: Subject<List<ListItemRenderable>> = BehaviorSubject.create()
    private var data by ExtendedDelegates.subject(dataObservable, listOf())

    fun start() {
        // The reset runs before the offset is read, so the first request uses the start that the
        // reset stored.
        initialize {
            resetPagination()
            fetchDiscounts(prefs.nextSearchDiscountsPageStart)
        }
    }

    fun onFetchDiscounts(query: String) {
        // zipWith pairs the discounts with one list of features, built by converting the site
        // config's enabled features for the current auth's website.
        discountsRepository
            .observeDiscounts()
            .zipWith(
                siteConfigRepository.get().toObservable()
                    .map { it.features.enabledFeatures }
                    .flatMapIterable { FeatureConverter.fromEnabledFeatures(it, authStore.currentAuthId.websiteId) }
                    .toList()
            ) { discounts, features ->
                val filteredDiscounts = discounts.filterByQuery(query)
                // The two feature checks decide what the factory renders, and goToDiscountDetail
                // becomes each item's tap handler.
                discountListFactory.createDiscountList(
                    filteredDiscounts,
                    DiscountUtils.areAutoTriggeredDiscountsEnabled(features),
                    DiscountUtils.areLimitedDiscountsEnabled(features),
                    ::goToDiscountDetail
                )
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe { isLoading = true }
            .doAfterTerminate { isLoading = false }
            .subscribe({ data = it }, { e ->
                log.error(e, "Failed fetching discounts from local")
                error = e
            })
            .addTo(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the pagination here means a later start() begins again from the first page.
        resetPagination()
    }

    // Keeps requesting pages while the stored pagination reports another one.
    private fun fetchDiscounts(offset: Int) {
        discountsRepository
            .fetchDiscountList(offset)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                // Each successful page checks the stored pagination and requests the next page. A
                // failure ends the chain.
                if (prefs.hasNextSearchDiscountsPage()) {
                    fetchDiscounts(prefs.nextSearchDiscountsPageStart)
                }
            }, { e ->
                log.error(e, "Failed fetching discounts from remote")
                error = e
            }).addTo(this)
    }

    /**
     * A null or blank query yields no results rather than the full list. For example, "sum"
     * matches a name "Summer Sale" because the comparison ignores case.
     */
    private fun List<Discount>.filterByQuery(discountName: String?) =
        if (discountName.isNullOrBlank()) {
            emptyList()
        } else {
            this.filter {
                // Null fields are treated as empty strings, so they never match a non-blank query.
                it.name.orEmpty().contains(discountName, true) ||
                        it.description.orEmpty().contains(discountName, true) ||
                        it.discountTrigger.code.orEmpty().contains(discountName, true)
            }
        }

    private fun goToDiscountDetail(discount: Discount) {
        // The search tap is logged before navigation starts.
        onUserTapsItemFromSearch()
        route { showDiscountDetails(discount.id) }
    }

    private fun onUserTapsItemFromSearch() {
        productEventLogger.search().onUserTapsItemFromSearch(UniversalSearchTab.DISCOUNTS)
    }

    private fun resetPagination() {
        // This stores "no next page" with a start offset of 0.
        prefs.setSearchDiscountsPagination(false, 0)
    }
}

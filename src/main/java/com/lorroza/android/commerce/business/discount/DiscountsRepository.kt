/*
 * Loads discount pages from the API for the current auth id, records pagination state in
 * preferences and stores the converted discounts through the crudder. Each Single defers its API
 * or storage call until subscription. Pagination is saved before conversion, so a conversion
 * failure still leaves the new offset written.
 */
package com.lorroza.android.commerce.business.discount

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.external.api.discount.DiscountApiClient
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

private const val DEFAULT_LIMIT = 10

private const val SEARCH_LIMIT = 10

@Singleton
internal class DiscountsRepository @Inject constructor(
    private val apiClient: DiscountApiClient,
    private val discountStateMapper: DiscountStateMapper,
    private val prefs: PreferenceAccessor,
    private val authStore: AuthStore,
    private val discountCrudder: DiscountCrudder) {

    /**
     * Fetches one page filtered by visibility state, which is mapped to an API status filter.
     */
    fun fetchDiscountList(visibilityState: DiscountVisibilityState, offset: Int): Single<List<Discount>> {
        return Single
            .fromCallable {
                apiClient.getDiscountsForVisibility(authStore.currentAuthId.identifier,
                    offset,
                    DEFAULT_LIMIT,
                    discountStateMapper.mapToStatus(visibilityState))
            }
            .doOnSuccess { pageResponse ->
                val newOffset = when (pageResponse.isHasNextPage) {
                    // The offset advances by one page, e.g. offset 10 with a next page gives 20;
                    // without a next page the offset is null.
                    true -> if (offset == 0) DEFAULT_LIMIT else offset + DEFAULT_LIMIT
                    else -> null
                }

                prefs.setDiscountsPagination(visibilityState, pageResponse.isHasNextPage, newOffset.toString())
            }
            .map { pageResponse ->
                DiscountConverter.fromCommerceDiscounts(pageResponse.results)
            }
            .doOnSuccess { discountCrudder.saveDiscounts(it) }
    }

    fun fetchDiscountList(offset: Int): Single<List<Discount>> {
        return Single
            .fromCallable { apiClient.getDiscounts(authStore.currentAuthId.identifier, offset, SEARCH_LIMIT) }
            .doOnSuccess { pageResponse ->
                val newOffset = when (pageResponse.isHasNextPage) {
                    // Search pagination resets to 0 when no page follows; otherwise offset 20
                    // becomes 30.
                    true -> offset + SEARCH_LIMIT
                    else -> 0
                }

                prefs.setSearchDiscountsPagination(pageResponse.isHasNextPage, newOffset)
            }
            .map { discountList -> DiscountConverter.fromCommerceDiscounts(discountList.results) }
            .doOnSuccess { discountList ->
                discountCrudder.saveDiscounts(discountList)
            }
    }

    /**
     * Asks the API for a single discount and reports whether any result came back.
     */
    fun hasAnyDiscounts(): Single<Boolean> {
        return Single
            .fromCallable { apiClient.getSingleDiscount(authStore.currentAuthId.identifier) }
            .map { it.results.isNotEmpty() }
    }

    /**
     * Reads the crudder's stored discounts once at subscription; later changes are not emitted.
     */
    fun observeDiscounts(): Single<List<Discount>> {
        return Single.fromCallable { discountCrudder.discounts }
    }
}

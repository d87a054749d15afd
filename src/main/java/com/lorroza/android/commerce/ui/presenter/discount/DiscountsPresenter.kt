/*
 * Shows a paged list of discounts. Network pulls go through DiscountRepository, and on success the
 * localDiscounts getter reads the stored discounts and zips them with the site's enabled features
 * to build view models. remoteDiscounts, refresh and pullNextPage check connectivity first and
 * show the no-connection view when offline. Each chain runs on the io scheduler, delivers on main
 * and is registered with addSubscription. Auth and permission exceptions go to the permission
 * bridge, and other errors go to the view.
 */
package com.lorroza.android.commerce.ui.presenter.discount

import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.FeatureConverter
import com.lorroza.android.commerce.business.discount.DiscountRepository
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.Feature
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.ui.conversion.DiscountMapper
import com.lorroza.android.commerce.ui.presenter.BasePresenter
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountsView
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountViewModel
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountsViewModel
import com.lorroza.android.commerce.util.DiscountUtils
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.ApiPermissionException
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import javax.inject.Inject

class DiscountsPresenter @Inject constructor(
    private val router: Router,
    private val discountRepository: DiscountRepository,
    private val networkConnector: NetworkConnector,
    private val schedulerProvider: SchedulerProvider,
    private val preferenceAccessor: PreferenceAccessor,
    private val discountMapper: DiscountMapper,
    private val commerceProductEventLogger: CommerceProductEventLogger,
    permissionBridge: ApplicationPermissionErrorBridge,
    private val siteConfigRepository: SiteConfigRepository
) : BasePresenter<DiscountsView>(permissionBridge) {

    /**
     * A Unit-typed property whose getter has side effects: every read starts a fresh first-page
     * pull, so reading it twice starts two pulls.
     */
    val remoteDiscounts: Unit
        get() {
            if (networkConnector.isConnected) {
                if (isViewAttached) {
                    // The full progress view shown here is hidden later by onDiscountsFetched or
                    // onDiscountsFetchingFailed.
                    view?.showProgressView()
                }
                pullFirstPage()
            } else {
                if (isViewAttached) {
                    view?.showNoInternetConnectionView(View.GONE, View.VISIBLE, R.string.no_network_connection)
                }
            }
        }

    fun pullNextPage() {
        // When the preference accessor reports no further page, the call does nothing, not even
        // the connectivity check.
        if (!preferenceAccessor.hasNextDiscountPage()) {
            return
        }
        if (networkConnector.isConnected) {
            if (isViewAttached) {
                // The footer indicator is used instead of the full progress view, and both result
                // handlers hide it.
                view?.showFooterProgressView()
            }
            // The pulled value is ignored; what is displayed comes from a fresh fetchDiscounts
            // read started by reading localDiscounts.
            addSubscription(discountRepository.pullNextDiscountPage()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { localDiscounts },
                    { error -> onDiscountsFetchingFailed(error) }
                ))
        } else {
            if (isViewAttached) {
                view?.showNoInternetConnectionView(View.GONE, View.VISIBLE, R.string.no_network_connection)
            }
        }
    }

    /**
     * Every read subscribes anew. The site config's enabled features are converted for the
     * selected website id and collected into one list, so zipWith can pair them with the discounts
     * into a single DiscountsListResult.
     */
    val localDiscounts: Unit
        get() {
            addSubscription(discountRepository.fetchDiscounts()
                .zipWith(
                    siteConfigRepository.get().toObservable()
                        .map { config -> config.features.enabledFeatures }
                        .flatMapIterable { features -> FeatureConverter.fromEnabledFeatures(features, preferenceAccessor.selectedWebsiteId) }
                        .toList(),
                    { discounts, features -> DiscountsListResult(discounts, features) })

                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { result -> onDiscountsFetched(result) },
                    { error -> onDiscountsFetchingFailed(error) }
                ))
        }

    /**
     * Every failure is logged. Auth and permission exceptions are only reported to the bridge and
     * leave the view untouched. Any other error resets all three loading indicators, shows the
     * empty view and shows the server error message.
     */
    private fun onDiscountsFetchingFailed(throwable: Throwable) {
        LOG.error("onDiscountsFetchingFailed", throwable)
        if (throwable is SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError)
        } else if (throwable is ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError)
        } else if (isViewAttached) {
            view?.run {
                setPullToRefreshMasterComplete()
                hideProgressView()
                hideFooterProgressView()
                showDiscountsEmptyView()
                showErrorMessage(R.string.sqsp_server_error_message)
            }
        }
    }

    /**
     * Results are dropped when no view is attached. The two feature flags decide how the mapper
     * builds the discount view models.
     */
    private fun onDiscountsFetched(discountsListResult: DiscountsListResult) {
        if (isViewAttached) {
            val autoDiscountsEnabled = DiscountUtils.areAutoTriggeredDiscountsEnabled(discountsListResult.features)
            val limitedDiscountsEnabled = DiscountUtils.areLimitedDiscountsEnabled(discountsListResult.features)
            val discountViewModels = discountMapper.toDiscountsViewModel(discountsListResult.discounts, autoDiscountsEnabled, limitedDiscountsEnabled)
            if (!discountViewModels.isEmpty) {
                view?.run {
                    hideDiscountEmptyView()
                    showDiscounts(discountViewModels)
                    setPullToRefreshMasterComplete()
                    hideProgressView()
                    hideFooterProgressView()
                }
            } else {
                view?.run {
                    // EMPTY is passed so previously shown rows are replaced before the empty view
                    // appears.
                    showDiscounts(DiscountsViewModel.EMPTY)
                    showDiscountsEmptyView()
                    setPullToRefreshMasterComplete()
                    hideProgressView()
                    hideFooterProgressView()
                }
            }
        }
    }

    fun onDiscountSelected(discountViewModel: DiscountViewModel) {
        // Invalid discounts only get a dialog, never navigation. Valid ones are routed by id even
        // when no view is attached.
        if (!discountViewModel.isValid) {
            if (isViewAttached) {
                view?.showDiscountInvalidDialog(discountViewModel)
            }
        } else {
            router.showDiscountDetails(discountViewModel.id)
        }
    }

    fun deleteDiscount(discountViewModel: DiscountViewModel) {
        // andThen starts the fetch only after the delete completes. A failed delete skips the
        // fetch and goes straight to onDiscountDeletionFailed.
        addSubscription(discountRepository.deleteDiscount(discountViewModel.id)
            .andThen(discountRepository.fetchDiscounts())
            .zipWith(
                siteConfigRepository.get().toObservable()
                    .map { config -> config.features.enabledFeatures }
                    .flatMapIterable { features -> FeatureConverter.fromEnabledFeatures(features, preferenceAccessor.selectedWebsiteId) }
                    .toList(),
                { discounts, features -> DiscountsListResult(discounts, features) })

            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { result -> onDiscountDeletionSuccess(result) },
                { error -> onDiscountDeletionFailed(error) }
            ))
    }

    private fun onDiscountDeletionSuccess(discountsListResult: DiscountsListResult) {
        if (isViewAttached) {
            // Reuses the normal display path before showing the deleted message. Both steps are
            // skipped when the view is detached.
            onDiscountsFetched(discountsListResult)
            view?.showDiscountDeletedSuccessfulMessage(R.string.discount_deleted)
        }
    }

    /**
     * Unlike the fetch-failure handler, this one does not log and does not hide the footer
     * progress view.
     */
    private fun onDiscountDeletionFailed(throwable: Throwable) {
        if (throwable is SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError)
        } else if (throwable is ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError)
        } else if (isViewAttached) {
            view?.run {
                setPullToRefreshMasterComplete()
                hideProgressView()
                showErrorMessage(R.string.sqsp_server_error_message)
            }
        }
        // Runs in every case, including auth and permission errors, so the list is re-read from
        // local storage after any failed delete.
        localDiscounts
    }

    fun refresh() {
        // Shows no full progress view; the result handlers end the pull-to-refresh state through
        // setPullToRefreshMasterComplete.
        if (networkConnector.isConnected) {
            pullFirstPage()
        } else {
            if (isViewAttached) {
                view?.showNoInternetConnectionView(View.GONE, View.VISIBLE, R.string.no_network_connection)
            }
        }
    }

    fun trackView() {
        commerceProductEventLogger.discounts().onDiscountListView()
    }

    private fun pullFirstPage() {
        // On success, reading localDiscounts triggers the local fetch and display; the pulled
        // value itself is unused.
        addSubscription(discountRepository.pullDiscounts()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { localDiscounts },
                { error -> onDiscountsFetchingFailed(error) }
            ))
    }

    /**
     * Carries discounts and features together so a single callback receives both.
     */
    private class DiscountsListResult(val discounts: List<Discount>, val features: List<Feature>)

    companion object {
        /**
         * Used only by onDiscountsFetchingFailed.
         */
        private val LOG = Logger(DiscountsPresenter::class.java)
    }
}

/*
 * Loads the store's product category names and hands them to the attached view as unselected view
 * models sorted case-insensitively under the default locale. It also sends category choices to the
 * discounts event logger and posts edited category lists on the event bus. pullCategories shows
 * progress first, then either fetches on the io scheduler or, when offline, hides the progress
 * again and shows a no-network message. Results come back on the main scheduler, and every view
 * call is guarded by isViewAttached because the view may have detached while the fetch ran. Auth
 * and API-permission failures go to the permission bridge, and any other failure shows a
 * server-error message.
 */
package com.lorroza.android.commerce.ui.presenter.inventory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError
import com.lorroza.android.commerce.product.legacy.LegacyProductRepository
import com.lorroza.android.commerce.ui.presenter.BasePresenter
import com.lorroza.android.commerce.ui.presenter.MvpPresenter
import com.lorroza.android.commerce.ui.view.presenter.inventory.ProductCategorySearchView
import com.lorroza.android.commerce.ui.viewmodel.inventory.ProductCategoryViewModel
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.squarespaceapi.ApiPermissionException
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.squareup.otto.Bus
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class ProductCategorySearchPresenter @Inject constructor(
    private val bus: Bus,
    private val schedulerProvider: SchedulerProvider,
    permissionBridge: ApplicationPermissionErrorBridge,
    private val productRepository: LegacyProductRepository,
    private val networkConnector: NetworkConnector,
    private val commerceProductEventLogger: CommerceProductEventLogger
) : BasePresenter<ProductCategorySearchView>(permissionBridge), MvpPresenter<ProductCategorySearchView> {

    /**
     * A null discountId logs nothing. A non-null id is reported to the discounts logger as a
     * category tweak.
     */
    fun trackCategorySelected(discountId: String?) {
        discountId?.let {
            commerceProductEventLogger.discounts().onDiscountTweakCategory(it)
        }
    }

    fun pullCategories() {
        if (isViewAttached()) {
            view!!.showProgressView()
        }

        if (networkConnector.isConnected()) {
            // Single.defer postpones the repository call until subscription, so the call itself
            // runs on the io scheduler. The subscription is kept with addSubscription.
            addSubscription(
                Single.defer { productRepository.pullCategories() }
                    .map { convertCategories(it) }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .subscribe({ onCategoriesPulled(it) }, { onCategoriesPullingFailed(it) })
            )
        } else if (isViewAttached()) {
            // No request is made when offline, so the progress view shown above is hidden here. If
            // the view has already detached, nothing is shown.
            view?.hideProgressView();
            view?.showErrorMessage(R.string.no_network_connection);
        }
    }

    private fun onCategoriesPulled(categoryAdapterItems: List<ProductCategoryViewModel>) {
        if (isViewAttached()) {
            view?.hideProgressView();
            view?.renderCategories(categoryAdapterItems);
        }
    }

    private fun onCategoriesPullingFailed(throwable: Throwable) {
        // Auth and API-permission errors leave the progress view untouched. Only other errors hide
        // it and show the server-error message.
        if (throwable is SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError);
        } else if (throwable is ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError);
        } else if (isViewAttached()) {
            view?.hideProgressView();
            view?.showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    fun onCategoriesUpdated(categories: Collection<String>) {
        // Copying into a new list leaves the caller's collection unordered. The sort is
        // case-sensitive natural String order, unlike convertCategories, so ["b","a","B"] becomes
        // ["B","a","b"].
        val sortedCategories = ArrayList(categories)
        sortedCategories.sort()
        bus.post(CategoriesUpdatedEvent(sortedCategories))
    }

    /**
     * sortedBy is stable on lowercase keys, so ["b","A","a"] gives keys a, a, b and becomes
     * ["A","a","b"], with A kept before a.
     */
    private fun convertCategories(categories: List<String>) = categories
        .map { ProductCategoryViewModel(name = it, isSelected = false) }
        .sortedBy { it.name.toLowerCase(Locale.getDefault()) }

    /**
     * Posted on the bus by onCategoriesUpdated, and its list is already sorted.
     */
    class CategoriesUpdatedEvent(val categories: List<String>)
}

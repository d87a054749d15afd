/*
 * When started, turns an InventoryAction into a router call that opens the matching fragment. It
 * also relays activity results to observers through a subject. Routing goes through the base
 * class's route block. Results pass straight from onActivityResult to onActivityResultsObservable.
 */
package com.lorroza.android.commerce.viewmodel

import android.content.Intent
import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.business.CollectionId
import com.lorroza.android.commerce.ui.router.FragmentRouter
import com.lorroza.android.platform.activity.ActivityResult
import com.lorroza.android.products.model.ProductId
import com.lorroza.mobile.ktx.exhaustive
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class InventoryViewModel @Inject constructor(val router: FragmentRouter) : BaseViewModel() {

    /**
     * A PublishSubject delivers only results sent after a subscriber attaches, so earlier results
     * are not replayed.
     */
    private val onActivityResultSubject: Subject<ActivityResult> = PublishSubject.create()
    /**
     * Exposed as an Observable so that only onActivityResult can push results.
     */
    val onActivityResultsObservable: Observable<ActivityResult> = onActivityResultSubject

    /**
     * Routes to the initial action
     */
    fun start(action: InventoryAction) {
        initialize {
            routeInitialAction(action)
        }
    }

    /**
     * These extensions wrap the raw string ids in typed ids before routing.
     */
    private fun InventoryAction.CreateProduct.toCollectionId() = CollectionId(collectionId)

    private fun InventoryAction.ViewProductDetails.toProductId() = ProductId(productId)

    private fun routeInitialAction(initialAction: InventoryAction) {
        route {
            // exhaustive makes the when an expression, so adding an InventoryAction subtype
            // without a branch fails to compile.
            when(initialAction) {
                is InventoryAction.CreateProduct -> startProductTypeSelectionFragment(initialAction.toCollectionId())
                is InventoryAction.ViewProductDetails -> startProductDetailsFragment(initialAction.toProductId())
            }.exhaustive
        }
    }

    fun startProductDetailsFragment(id: ProductId) {
        route {
            startProductDetailsFragment(id)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The intent may be null, and it is passed through unchanged.
        onActivityResultSubject.onNext(ActivityResult(requestCode, resultCode, data))
    }
}

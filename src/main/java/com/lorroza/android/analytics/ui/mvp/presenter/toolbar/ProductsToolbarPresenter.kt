/*
 * Keeps the products toolbar in step with the shared products relay. On activate it subscribes,
 * and for every emitted state it renders the no-permission toolbar when the state failed with
 * ApiPermissionException. Any other state gets the normal toolbar. The subscription is handed to
 * addDisposable, and back clicks close the screen through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView
import com.lorroza.android.squarespaceapi.ApiPermissionException
import javax.inject.Inject

class ProductsToolbarPresenter @Inject constructor(
        private val router: Router,
        private val dataRelay: ProductsRepositoryRelay
) : BasePresenter<ProductsToolbarView>() {

    override fun activate() {
        super.activate()
        addDisposable(dataRelay.relay
                .subscribe({ state ->
                    if (state.isFailed && state.throwable is ApiPermissionException) {
                        // Both the failed flag and the exception type must match. Any other
                        // failure, and every non-failed state, falls to the plain render below.
                        doIfViewNotNull {
                            it.renderNoPermission()
                        }
                    } else {
                        doIfViewNotNull {
                            it.render()
                        }
                    }
                })
        )
    }

    fun onBackClicked() {
        router.closeScreen()
    }
}

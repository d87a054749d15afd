/*
 * Drives the product page settings form. start reads the current website id on the io scheduler,
 * builds the product page settings form for that site and the given product page, and publishes it
 * on the main scheduler as an animated push that allows navigating up. Form actions then trigger a
 * background site layout refresh, going back, or navigating up, with load failures stored in error
 * and logged.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.FormRenderable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Unlike the page settings model, the product page id is never stored; start captures it in the
 * map lambda.
 */
@HiltViewModel
class ProductSettingsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val schedulerProvider: SchedulerProvider,
    private val authStore: AuthStore
) : AbstractFormViewModel() {

    internal var log = Logger(ProductSettingsViewModel::class)

    companion object {
        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_DONE = "done"
        private const val FORM_ACTION_DELETED = "deleted"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }

    fun start(productPageId: String) {
        initialize {
            isProgressVisible = true

            // A null website id leaves this Maybe empty, and toSingleOrError is given the
            // IllegalStateException for that case.
            Maybe.fromCallable<String> { authStore.currentAuthId.websiteId }
                .toSingleOrError { IllegalStateException("Unable to fetch current selected site information.") }
                .map { createFormConfiguration(it, productPageId) }
                .map(::createFormRenderable)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { isProgressVisible = false }
                .subscribe({ rootForm = it }, {
                    error = it
                    log.error("Failed to configure product page settings form", it)
                })
                .addTo(this)
        }
    }

    private fun createFormConfiguration(websiteId: String, productPageId: String) = formConfigurationFactory.productPageSettings(websiteId, productPageId)

    private fun createFormRenderable(it: FormRenderable) = FormNavigationRenderable.Push(it, animated = true, canNavigateUp = true)

    /**
     * Forward this action to the appropriate handler
     */
    override fun onAction(action: String, props: JsonObject?) {
        // Only "save" triggers a refresh here; "updated" and any other unlisted string are
        // ignored.
        when (action) {
            FORM_ACTION_DONE -> onBackPressed()
            FORM_ACTION_SAVE -> refresh()
            FORM_ACTION_DELETED -> onDeleted()
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    private fun onDeleted() {
        // The refresh is fire-and-forget, so going back happens straight away without waiting for
        // it to complete.
        refresh()
        onBackPressed()
    }

    /**
     * Request an async refresh. This method handles errors internally. The
     * caller should do its "after refresh work" synchronously.
     */
    private fun refresh() {
        // Failures are logged and swallowed via onErrorComplete, so they never reach error; the
        // subscription runs on io and is not added to the view model.
        siteLayoutRepository.observeRefresh()
            .doOnComplete { log.info("Async refresh success") }
            .doOnError { log.error("Async refresh failed", it) }
            .onErrorComplete()
            .subscribeOn(schedulerProvider.io)
            .subscribe()
    }
}

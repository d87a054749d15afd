/*
 * Backs a site-settings form screen whose root form is built from the factory's site settings
 * configuration when start is called. String actions sent by the form are handled in onAction. A
 * save starts a background site-layout refresh whose result is only logged. The styles action
 * routes to the style settings editor. Visibility changes log view analytics, and back presses are
 * never consumed here.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import com.lorroza.reactnative.jsf.JsfInteractionListener
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class SiteSettingsViewModel @Inject constructor(
        private val formConfigurationFactory: FormConfigurationFactory,
        private val siteLayoutRepository: SiteLayoutRepository,
        @Named("scheduler_io") private val ioScheduler: Scheduler,
        private val eventLogger: LegacyEventLogger,
        private val productEventLogger: ProductEventLogger
) : AbstractFormViewModel(), JsfInteractionListener, OnBackPressedDelegate {

    fun start() {
        // The root form is set inside the initialize block, and the three positional flags are
        // passed to Push unchanged.
        initialize { rootForm = FormNavigationRenderable.Push(formConfigurationFactory.siteSettings(), true, false, true) }
    }

    override fun onAction(action: String, props: JsonObject?) {
        // Any action string other than save or showSiteStyles is ignored without logging.
        when (action) {
            FORM_ACTION_SAVE -> {
                refresh()
            }
            FORM_ACTION_SHOW_SITE_STYLES -> {
                route { openContent(ContentMode.EditOpenForm(EditorForm.STYLE_SETTINGS)) }
            }
        }
    }

    /**
     * Trigger an async refresh of the site layout
     */
    private fun refresh() {
        // The refresh is fire-and-forget: doOnError logs the failure, then onErrorComplete turns
        // it into completion so subscribe gets no error. The work is subscribed on the io
        // scheduler, and the returned Disposable is not kept.
        siteLayoutRepository.observeRefresh()
                .doOnComplete { LOG.info("Async refresh success") }
                .doOnError { LOG.warn("Async refresh failed", it) }
                .onErrorComplete()
                .subscribeOn(ioScheduler)
                .subscribe()
    }

    /**
     * Log analytics events when the settings page becomes visible
     */
    fun onVisibleChange(isVisible: Boolean) {
        // Only becoming visible logs anything. Each call with true logs both the product and
        // legacy view events again, so repeated visibility produces repeated events.
        if (isVisible) {
            productEventLogger.settingsAccount().onSettingsView()
            eventLogger.view("siteSettings")
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press to the caller's default handling.
        return false
    }

    companion object {
        private val LOG = Logger(SiteSettingsViewModel::class)
        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_SHOW_SITE_STYLES = "showSiteStyles"
    }
}

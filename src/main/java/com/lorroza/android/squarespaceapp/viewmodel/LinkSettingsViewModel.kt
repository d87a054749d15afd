/*
 * Shows the link-settings form for the page at a given index path and reacts to actions from that
 * form. start waits for a site layout refresh to finish, then reads the site config and parses its
 * full JSON as an array. The form factory turns that array into the link-settings configuration,
 * which is published on rootForm as an animated push while progress is visible. Save and delete
 * start a background refresh, and delete also navigates back.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Manages the Link Settings for the selected Page.
 */
@HiltViewModel
class LinkSettingsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val schedulerProvider: SchedulerProvider,
    @Named("scheduler_io") private val ioScheduler: Scheduler
) : AbstractFormViewModel() {

    /**
     * Assigned in start; reading it before start runs throws UninitializedPropertyAccessException.
     */
    internal lateinit var indexPath: List<Int>

    private val jsonParser = JsonParser()

    fun start(indexPath: List<Int>) = initialize {
        this.indexPath = indexPath

        isProgressVisible = true

        // get() is subscribed only after observeRefresh completes, so the form is built from
        // refreshed data; an empty result becomes the supplied IllegalStateException and goes to
        // the error branch.
        siteLayoutRepository.observeRefresh()
            .andThen(siteLayoutRepository.get())
            .toSingleOrError { IllegalStateException("Unable to form index paths as SiteConfig was unavailable.") }
            .map { jsonParser.parse(it.fullJson).asJsonArray }
            .map { json -> formConfigurationFactory.linkSettings(this.indexPath, json) }
            .map { config -> FormNavigationRenderable.Push(config, animated = true, canNavigateUp = true) }
            .compose(schedulerProvider.single())
            .doAfterTerminate { isProgressVisible = false }
            .subscribe({ config ->
                rootForm = config
            }, { throwable ->
                error = throwable
                LOG.error("Failed to render root link form", throwable)
            })
            .addTo(this)
    }

    override fun onAction(action: String, props: JsonObject?) {
        // Action strings other than the three constants are ignored.
        when(action){
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
            FORM_ACTION_SAVE -> refresh()
            FORM_ACTION_DELETED -> onDeleted()
        }
    }

    /**
     * refresh returns without waiting, so back navigation does not wait for the refresh to finish.
     */
    private fun onDeleted() {
        refresh()
        onBackPressed()
    }

    private fun refresh() {
        // Errors are logged and then turned into completion, so the bare subscribe() never
        // receives them.
        siteLayoutRepository.observeRefresh()
            .doOnComplete { LOG.info("Async refresh success") }
            .doOnError { LOG.warn("Async refresh failed", it) }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
            .subscribe()
    }

    companion object {
        private val LOG = Logger(LinkSettingsViewModel::class)

        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_DELETED = "deleted"
    }
}

/*
 * Drives the blog settings form screen. start records the blog id, reads the current website id
 * from the auth store, asks the form factory for that blog's settings form, wraps it in a push
 * navigation renderable and publishes it as the root form. While this runs, the progress flag is
 * shown. Actions sent back by the form then refresh the site layout in the background, go back, or
 * navigate up. blogId must be set by start before the form is built, because
 * createFormConfiguration reads it.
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

@HiltViewModel
class BlogSettingsViewModel @Inject constructor(
        private val formConfigurationFactory: FormConfigurationFactory,
        private val siteLayoutRepository: SiteLayoutRepository,
        private val schedulerProvider: SchedulerProvider,
        private val authStore: AuthStore
) : AbstractFormViewModel() {
    internal var log = Logger(BlogSettingsViewModel::class)

    internal lateinit var blogId: String

    fun start(blogId: String) {
        initialize {
            this.blogId = blogId

            isProgressVisible = true

            // fromCallable defers reading the auth store until subscription, so the read happens
            // on the io scheduler. The lambda supplies the error to emit when no website id is
            // available.
            val siteId = Maybe.fromCallable {
                authStore.currentAuthId.websiteId
            }.toSingleOrError {
                IllegalStateException("Unable to fetch current selected site information.")
            }

            siteId.map(this::createFormConfiguration)
                    .map(this::createFormRenderable)
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .doAfterTerminate { isProgressVisible = false }
                    .subscribe({ rootForm = it }, {
                        error = it
                        log.error("Failed to configure blog settings form", it)
                    })
                    .addTo(this)
        }
    }

    private fun createFormConfiguration(websiteId: String): FormRenderable {
        return formConfigurationFactory.blogSettings(websiteId, blogId)
    }

    private fun createFormRenderable(renderable: FormRenderable): FormNavigationRenderable.Push {
        return FormNavigationRenderable.Push(renderable, true, true)
    }

    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            // Saving keeps the user on this screen and only refreshes the layout data.
            FORM_ACTION_SAVE        -> refresh()
            FORM_ACTION_DELETED     -> onDeleted()
            FORM_ACTION_DONE        -> onBackPressed()
            // Assigning Unit publishes a one-off navigation event rather than state.
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    /**
     * The refresh is asynchronous, so going back does not wait for it to finish.
     */
    private fun onDeleted() {
        refresh()
        onBackPressed()
    }

    private fun refresh() {
        // Failures are logged and then turned into completion, so a failed refresh never reaches
        // the subscriber or the UI.
        siteLayoutRepository.observeRefresh()
                .doOnComplete { log.info("Async refresh success") }
                .doOnError { log.error("Async refresh failed", it) }
                .onErrorComplete()
                .subscribeOn(schedulerProvider.io)
                .subscribe()
    }

    companion object {
        private const val FORM_ACTION_DELETED = "deleted"
        private const val FORM_ACTION_DONE = "done"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
        private const val FORM_ACTION_SAVE = "save"
    }
}

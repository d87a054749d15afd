/*
 * Shows the gallery manager form for one collection and refreshes the site layout in the
 * background once edits settle. start pushes the form built by the factory and subscribes a
 * pipeline on formChangedObservable. Each onChange emits into it, bursts are debounced by one
 * second, and each settled burst triggers a layout refresh. Refresh errors are logged and
 * swallowed, so the pipeline keeps running. onAction routes to gallery settings or signals
 * up-navigation, and onBackPressed always returns false.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.tracking.LegacyEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Quiet period in milliseconds before a burst of form changes triggers one refresh.
 */
private const val DEBOUNCE_TIMEOUT = 1000L

@HiltViewModel
class GalleryManagerViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    @Named("scheduler_computation") private val computationScheduler: Scheduler,
    @Named("scheduler_io") private val ioScheduler: Scheduler,
    private val eventLogger: LegacyEventLogger
) : AbstractFormViewModel() {

    internal lateinit var collectionId: String
    internal var log = Logger(GalleryManagerViewModel::class)
    private val formChangedObservable: Subject<Boolean> = PublishSubject.create<Boolean>()

    fun start(collectionId: String, startWithNewUpload: Boolean = false) {
        initialize {
            this.collectionId = collectionId
            rootForm = FormNavigationRenderable.Push(
                    formConfigurationFactory.galleryManager(collectionId, startWithNewUpload),
                    animated = true,
                    canNavigateUp = true
                )
            // skip(1) ignores the first change event; after that, changes at 0, 400 and 900 ms
            // yield a single refresh at 1900 ms.
            formChangedObservable
                .skip(1)
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS, computationScheduler)
                .flatMapCompletable {
                    // flatMapCompletable lets a new refresh start while an earlier one is still
                    // running, and onErrorComplete keeps a failed refresh from ending the outer
                    // stream.
                    siteLayoutRepository
                        .observeRefresh()
                        .subscribeOn(ioScheduler)
                        .doOnComplete { log.info("Site layout refreshed successfully") }
                        .doOnError { log.error("Site layout refresh failed", it) }
                        .onErrorComplete()
                }
                .subscribe()
                .addTo(this)
        }
    }

    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            ACTION_SETTINGS -> route { startSettings().forGallery(collectionId) }
            ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    override fun onChange(newValues: JsonObject) {
        formChangedObservable.onNext(true)
    }

    fun onVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            eventLogger.view("galleryManager")
        }
    }

    override fun onBackPressed(): Boolean = false

    companion object {
        private const val ACTION_NAVIGATE_UP = "navigateUp"
        private const val ACTION_SETTINGS = "settings"
    }
}

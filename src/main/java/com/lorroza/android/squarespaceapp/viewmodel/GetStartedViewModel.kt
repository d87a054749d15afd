/*
 * Feeds a get-started card. On start it records the view and publishes a screenshot URL into
 * screenshotObservable, preferring the current site's screenshot, then the taxonomy website
 * thumbnail, and publishing NotFound when neither arrives. The edit button loads the home
 * collection and routes to its content in Edit or Preview mode. The hide menu action logs the
 * event and hides the card through the repository.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.datamodel.TaxonomyWebsite
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.repository.GetStartedRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.repository.TaxonomyWebsiteRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Maybe
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import okhttp3.HttpUrl
import javax.inject.Inject

@HiltViewModel
class GetStartedViewModel @Inject constructor(
    private val getStartedRepository: GetStartedRepository,
    private val sitesListRepository: SitesListRepository,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val taxonomyWebsiteRepository: TaxonomyWebsiteRepository,
    private val schedulerProvider: SchedulerProvider,
    private val productEventLogger: ProductEventLogger,
    private val contentCapabilities: ContentCapabilities
) : BaseViewModel() {

    internal var log: Logger = Logger(GetStartedViewModel::class)

    /**
     * A BehaviorSubject replays the latest Screenshot to each new subscriber, so an observer that
     * attaches after loading still receives the result.
     */
    val screenshotObservable: Subject<Screenshot> = BehaviorSubject.create()

    /**
     * Assigning this property goes through ExtendedDelegates.optionalSubject, which is bound to
     * screenshotObservable.
     */
    private var screenshot by ExtendedDelegates.optionalSubject(screenshotObservable)

    fun start() {
        initialize {
            getStartedRepository.viewedGetStarted()

            // switchIfEmpty subscribes to this fallback only when the current-site branch
            // completes without a value.
            val thumbnailUrlFromApi = taxonomyWebsiteRepository
                .get()
                .map(TaxonomyWebsite::thumbnailAssetUrl)

            // Prefer the current site's screenshot, fall back to the taxonomy thumbnail
            sitesListRepository
                .getCurrentSite()
                .flatMapMaybe { site ->
                    Maybe.fromCallable {
                        // HttpUrl.parse returns null for malformed input, and a null result makes
                        // fromCallable complete empty. For example, a screenshotUrl of "not a url"
                        // falls back to the taxonomy thumbnail instead of emitting.
                        site.screenshotUrl
                            ?.let(HttpUrl.Companion::parse)
                            ?.toString()
                    }
                }
                .switchIfEmpty(thumbnailUrlFromApi)
                .compose(schedulerProvider.maybe())
                .toSingle()
                .subscribe(
                    { screenshot = Screenshot.Data(it) },
                    {
                        // If both sources are empty, toSingle fails with NoSuchElementException,
                        // so that case also ends in NotFound.
                        screenshot = Screenshot.NotFound
                        log.error(it) { "An error occurred when retrieving a get started thumbnail" }
                    }
                ).addTo(this)
        }
    }

    fun onEditButtonClicked() {
        // The click is logged before the fetch, so it is counted even when loading the home
        // collection fails.
        productEventLogger.home().onGetStartedCardClick()

        siteLayoutRepository
            .getHomeCollection()
            .toSingleOrError {
                // An empty home collection becomes an error and goes to onGetHomeCollectionFailure
                // instead of completing silently.
                IllegalStateException("Unable to fetch home collection.")
            }
            .compose(schedulerProvider.single())
            .subscribe(this::onGetHomeCollectionSuccess, this::onGetHomeCollectionFailure)
            .addTo(this)
    }

    fun onMenuItemClick(itemId: Int): Boolean {
        // Returns true only for action_hide, to mark the click as handled; other ids return false
        // so other handlers can act.
        return when (itemId) {
            R.id.action_hide -> {
                hide()
                true
            }
            else -> false
        }
    }

    private fun hide() {
        productEventLogger.home().onGetStartedCardHide()
        getStartedRepository.hideGetStarted()
    }

    private fun onGetHomeCollectionFailure(throwable: Throwable) {
        // A failure is only logged; no route is started and the user stays on the card.
        log.error(throwable) { "An error occurred when loading the current site" }
    }

    private fun onGetHomeCollectionSuccess(collectionNode: SiteLayoutNode.Collection) {
        val editMode = when {
            // Collection types that cannot be edited open in a fresh Preview mode instead.
            contentCapabilities.collectionShouldDisplayEdit(collectionNode.type) -> ContentMode.Edit
            else -> ContentMode.Preview()
        }

        route {
            startContent(
                type = collectionNode.type,
                collectionId = collectionNode.collectionId,
                mode = editMode
            )
        }
    }
}

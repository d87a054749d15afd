/*
 * Builds the get-started carousel cards for the current site and turns card taps into editor
 * navigation. start() loads the current site on the io scheduler, and setCarouselItems asks
 * GetStartedRepository which cards to show, converting each into a renderable whose callbacks
 * point back to this view model. A card tap logs a product event, then fetches the home collection
 * and picks an editor mode before routing. A hide tap logs an event, saves the hidden flag and
 * removes that card type from data, hiding the whole carousel once no cards remain.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.conversion.GetStartedCarouselCardConverter
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.repository.GetStartedRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class GetStartedCarouselViewModel @Inject constructor(
    private val sitesListRepository: SitesListRepository,
    private val schedulerProvider: SchedulerProvider,
    private val getStartedRepository: GetStartedRepository,
    private val cardConverter: GetStartedCarouselCardConverter,
    private val productEventLogger: ProductEventLogger,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val contentCapabilities: ContentCapabilities
) : BaseViewModel() {

    @VisibleForTesting
    internal var log = Logger(GetStartedCarouselViewModel::class)

    /**
     * Emits the get started carousel items; setting [data] publishes to it.
     */
    val dataObservable: Subject<List<GetStartedCarouselItemRenderable>> = BehaviorSubject.create()
    @VisibleForTesting
    internal var data by ExtendedDelegates.optionalSubject(dataObservable)

    /**
     * Emits errors raised by this class; setting [error] publishes to it.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    /**
     * Only the error handler in start() sets this, so only failures to load the current site reach
     * errorObservable.
     */
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    fun start() {
        initialize {
            sitesListRepository.currentSite
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { setCarouselItems(it) },
                    {
                        // The error is published before it is logged, so subscribers see the
                        // failure even if logging fails.
                        error = it
                        log.error("An error occurred when loading get started carousel", it)
                    }
                )
                .addTo(this)
        }
    }

    /**
     * Cards are added in a fixed order: EditHomepage, then EditHeader, then StyleSite.
     */
    private fun setCarouselItems(site: Site) {
        val items = mutableListOf<GetStartedCarouselItemRenderable>()

        if (getStartedRepository.shouldShowGetStartedCarouselEditHomepage()) {
            items += cardConverter.convertToEditHomepageCard(
                site,
                ::onEditHomepageClicked,
                ::onHideEditHomepageClicked
            )
        }

        // The header card is offered only for V7_1 sites, and the converter may return null, in
        // which case no header card is added.
        if (site.version == SiteVersion.V7_1 && getStartedRepository.shouldShowGetStartedCarouselEditHeader()) {
            cardConverter.convertToEditHeaderCard(::onEditHeaderClicked, ::onHideEditHeaderClicked)
                ?.let { items += it }
        }

        if (getStartedRepository.shouldShowGetStartedCarouselStyleSite()) {
            items += cardConverter.convertToStyleSiteCard(::onStyleSiteClicked, ::onHideStyleSiteClicked)
        }

        // When no card qualifies, data is left unchanged, so dataObservable emits no empty list
        // and its subscribers keep whatever they last received.
        if (items.size > 0) {
            data = items
        }
    }

    // region EditHomepage card callbacks
    @VisibleForTesting
    internal fun onEditHomepageClicked() {
        productEventLogger.home().onGetStartedCarouselEditHomepageClick()
        // No form is passed, so an editable home collection opens in plain Edit mode.
        routeToHomeCollectionForEdit()
    }

    @VisibleForTesting
    internal fun onHideEditHomepageClicked() {
        productEventLogger.home().onGetStartedCarouselEditHomepageHide()

        // The saved hidden flag stops shouldShowGetStartedCarouselEditHomepage from allowing this
        // card the next time setCarouselItems runs.
        getStartedRepository.hideGetStartedCarouselEditHomepage()
        onCarouselItemHidden<GetStartedCarouselItemRenderable.EditHomepage>()
    }
    // endregion

    // region StyleSite card callbacks
    @VisibleForTesting
    internal fun onStyleSiteClicked() {
        productEventLogger.home().onGetStartedCarouselStyleSiteClick()
        routeToHomeCollectionForEdit(EditorForm.STYLE_SETTINGS)
    }

    @VisibleForTesting
    internal fun onHideStyleSiteClicked() {
        productEventLogger.home().onGetStartedCarouselStyleSiteHide()

        getStartedRepository.hideGetStartedCarouselStyleSite()
        onCarouselItemHidden<GetStartedCarouselItemRenderable.StyleSite>()
    }
    // endregion

    // region EditHeader card callbacks
    @VisibleForTesting
    internal fun onEditHeaderClicked() {
        productEventLogger.home().onGetStartedCarouselEditHeaderClick()
        routeToHomeCollectionForEdit(EditorForm.HEADER_SETTINGS)
    }

    @VisibleForTesting
    internal fun onHideEditHeaderClicked() {
        productEventLogger.home().onGetStartedCarouselEditHeaderHide()

        getStartedRepository.hideGetStartedCarouselEditHeader()
        onCarouselItemHidden<GetStartedCarouselItemRenderable.EditHeader>()
    }
    // endregion

    @VisibleForTesting
    internal fun onGetHomeCollectionSuccess(collection: SiteLayoutNode.Collection, editorForm: EditorForm? = null) {
        // Example: an editable collection with STYLE_SETTINGS gives EditOpenForm(STYLE_SETTINGS),
        // and an editable one with no form gives Edit. A collection that can't be edited gives
        // Preview whatever form was asked for.
        val contentMode = if (contentCapabilities.collectionShouldDisplayEdit(collection.type)) {
            editorForm?.let { ContentMode.EditOpenForm(it) } ?: ContentMode.Edit
        } else {
            ContentMode.Preview()
        }

        route {
            startContent(collection.type, collection.collectionId, mode = contentMode)
        }
    }

    @VisibleForTesting
    internal fun onGetHomeCollectionFailure(throwable: Throwable) {
        // This failure is only logged and not published on errorObservable, so the tap leads to no
        // navigation and to nothing the UI observes.
        log.error(throwable) {
            "An error occurred when loading the current site"
        }
    }

    /**
     * Every card tap goes through here. If toSingleOrError reports an error, the lambda supplies
     * it as an IllegalStateException, and onGetHomeCollectionFailure receives it along with any
     * other error from the chain.
     */
    private fun routeToHomeCollectionForEdit(form: EditorForm? = null) {
        siteLayoutRepository.homeCollection
            .toSingleOrError { IllegalStateException("Unable to fetch home collection to edit homepage.") }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { onGetHomeCollectionSuccess(it, form) },
                ::onGetHomeCollectionFailure
            )
            .addTo(this)
    }

    /**
     * T is reified so that the is-check can test the card type at runtime. Example: hiding
     * StyleSite from [EditHomepage, StyleSite] leaves [EditHomepage]. Hiding EditHomepage next
     * leaves an empty list, so hideGetStartedCarousel runs. If data was null, it stays null and
     * the carousel is hidden as well.
     */
    private inline fun <reified T : GetStartedCarouselItemRenderable> onCarouselItemHidden() {
        data = data?.filterNot { it is T }

        if (data.isNullOrEmpty()) {
            getStartedRepository.hideGetStartedCarousel()
        }
    }
}

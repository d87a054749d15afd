/*
 * CollectionBehavior adapts one SiteLayoutNode.Collection and its Site to the editor's Behavior
 * contract. The three lateinit fields must be assigned before any member reads them. Most flags
 * derive from collection.type through ContentCapabilities or from site.version. Actions either
 * push a route through route {} or return Rx streams built on the layout and config repositories.
 * The inner CollectionUrlLoader reads the same fields to build preview URLs.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilder
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorUnsavedStateManager
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior.ContentUrls
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior.UrlLoader
import com.lorroza.android.tracking.LegacyEventLogger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Used to apply different experiences for different
 * content types with regards to displaying settings, editing, etc.
 */
open class CollectionBehavior
@Inject
constructor(
        private val siteLayoutRepository: SiteLayoutRepository,
        private val unsavedStateManager: EditorUnsavedStateManager,
        private val contentCapabilities: ContentCapabilities,
        private val behaviorFactory: BehaviorFactory,
        private val siteConfigRepository: SiteConfigRepository,
        private val schedulerProvider: SchedulerProvider,
        private val alertConverter: AlertConverter,
        private val eventLogger: LegacyEventLogger
) : AbstractBehavior() {
    // Reading this or site before assignment throws UninitializedPropertyAccessException, so
    // nearly every member depends on the caller setting them first.
    lateinit var collection: SiteLayoutNode.Collection
    lateinit var site: Site
    // Only the URL loader uses this builder.
    lateinit var siteUrlBuilder: SiteUrlBuilder
    // convertDemoCollection sets this on the new behavior it creates, not on this instance.
    override var startInEditMode: Boolean = false

    // Built once on first access; because it is an inner class, it reads collection and
    // siteUrlBuilder when each call runs, not when it is created.
    override val loader: CollectionUrlLoader by lazy {
        CollectionUrlLoader()
    }

    override val initialCollectionId: String
        get() = collection.collectionId

    override val title: String?
        get() = collection.title

    override val slug: String
        get() = collection.urlId

    override val contentType: TemplateItemType
        get() = collection.type

    override val shouldDisplayEdit: Boolean
        get() = contentCapabilities.collectionShouldDisplayEdit(collection.type)

    // This flag and supportsUnifiedMode are exact opposites: a V7_1 site gets unified mode but no
    // add-block, and every other version gets the reverse.
    override val shouldDisplayAddBlock: Boolean
        get() = site.version != SiteVersion.V7_1

    override val supportsUnifiedMode: Boolean
        get() = site.version == SiteVersion.V7_1

    override fun shouldDisplaySiteStyles(permission: AccountPermission): Boolean {
        // Identity check, so only FULL_ACCESS shows site styles.
        return permission === AccountPermission.FULL_ACCESS
    }

    // PRODUCTS always counts as having a manager, whatever collectionHasManager returns.
    override val hasManager: Boolean
        get() = contentCapabilities.collectionHasManager(collection.type) || contentType === TemplateItemType.PRODUCTS

    override val isDemo: Boolean
        get() = collection.isDemo

    // The repository converts the demo and returns a collection. The factory then builds a fresh
    // behavior from that collection's id, and the caller's edit-mode flag is copied onto it. This
    // behavior is left unchanged, so callers should switch to the emitted one.
    override fun convertDemoCollection(startInEditMode: Boolean): Single<Behavior> {
        return siteLayoutRepository.convertDemoCollection(collection.collectionId, hasManager)
                .flatMap { collection -> behaviorFactory.create(collection.collectionId) }
                .map { behavior ->
                    behavior.startInEditMode = startInEditMode
                    behavior
                }
    }

    override fun removeContent(): Completable {
        // andThen subscribes to the refresh only after removal completes; if removal fails, no
        // refresh runs.
        return siteLayoutRepository.removeCollection(collection.collectionId)
                .andThen(siteLayoutRepository.observeRefresh())
    }

    override fun onSaveContent(): Completable {
        // Saving here only waits for the site config refresh.
        return siteConfigRepository.observeRefresh()
    }

    override fun isPageEventSupported(event: PageEditorEvent.EventName): Boolean {
        return when (event) {
            // Any event not listed here counts as supported.
            PageEditorEvent.EventName.COLLECTION_SETTINGS, PageEditorEvent.EventName.SECTION_SETTINGS -> contentCapabilities.collectionHasSettings(collection.type)
            PageEditorEvent.EventName.EDIT -> contentCapabilities.collectionSupportsEdit(collection.type, site.version)
            else -> true
        }
    }

    override fun launchSettings() {
        // EVENTS, INDEX and PAGE share page settings, and GALLERY_BLOCK and GALLERY share gallery
        // settings. Any other type throws UnsupportedOperationException when this is called.
        when (collection.type) {
            TemplateItemType.BLOG -> route { startSettings().forBlog(collection.collectionId) }
            TemplateItemType.EVENTS, TemplateItemType.INDEX, TemplateItemType.PAGE -> {
                route { startSettings().forPage(collection.collectionId) }
            }
            TemplateItemType.GALLERY_BLOCK, TemplateItemType.GALLERY -> route { startSettings().forGallery(collection.collectionId) }
            TemplateItemType.PRODUCTS -> route { startSettings().forProductPage(collection.collectionId) }
            else -> throw UnsupportedOperationException("Settings not supported for ${collection.type.value}.")
        }
    }

    override fun launchManager() {
        when (collection.type) {
            // Products open a dedicated page that also receives the title; every other type opens
            // the generic content screen.
            TemplateItemType.PRODUCTS -> route { startProductsPage(collection.collectionId, collection.title) }
            else -> route { startContent(collection.type, collection.collectionId) }
        }
    }

    override fun updateUnsavedState(isDirty: Boolean) {
        // The dirty flag is stored against both the type and the id of this collection.
        unsavedStateManager.updateStoredState(isDirty, collection.type, collection.collectionId)
    }

    override fun onCreateCollectionItem(collectionId: String): Completable {
        // The id passed in may differ from this.collection. A missing collection becomes an
        // IllegalArgumentException error. The lookup runs on io and delivers on main, so the route
        // below is pushed on the main scheduler.
        return siteLayoutRepository.getCollection(collectionId).toSingleOrError {
                    throw IllegalArgumentException("Cannot find collection with Id $collectionId")
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .flatMapCompletable { collection ->
                    if (contentCapabilities.canHaveContentItems(collection.type)) {
                        // fromAction delays routing until subscription, and opens the content
                        // screen in Create mode.
                        Completable.fromAction {
                            route { startContent(collection.type, collectionId, mode = ContentMode.Create) }
                        }
                    } else {
                        // Types that cannot hold content items end the stream with an
                        // IllegalArgumentException instead of routing.
                        Completable.error { throw IllegalArgumentException("Collection $collectionId, does not support content creation") }
                    }
                }
    }

    // Every event gets the same generic unsupported alert. Its single neutral button logs an
    // unsupportedPage/ok click.
    override fun getUnsupportedPageEventAlert(event: PageEditorEvent.EventName): AlertRenderable {
        return alertConverter.createAlert(
                R.string.dialog_title_unsupported, R.string.dialog_message_unsupported,
                alertConverter.createButton(R.string.dialog_button_neutral) {
                    eventLogger.click("unsupportedPage", "ok") })
    }

    inner class CollectionUrlLoader : UrlLoader {
        override fun get(): Single<ContentUrls> {
            // fromCallable builds the URLs at subscription time from the current collection.
            return Single.fromCallable { buildContentUrls(siteUrlBuilder, collection) }
        }

        override fun observe(): Observable<ContentUrls> {
            return siteLayoutRepository.observeCollection(collection.collectionId).map  {
                // A null model maps to ContentUrls.None, so the stream keeps emitting instead of
                // failing when the collection is absent.
                it.model?.let { buildContentUrls(siteUrlBuilder, it) } ?: ContentUrls.None
            }
        }

        /**
         * Both URLs come from the same urlId: the first with useAuthenticHost false and the second
         * with it true, in that order within Rendered.
         */
        private fun buildContentUrls(siteUrlBuilder: SiteUrlBuilder,
                                     collection: SiteLayoutNode.Collection): ContentUrls =
                ContentUrls.Rendered(
                    siteUrlBuilder.build(collection.urlId, useAuthenticHost = false).toString(),
                    siteUrlBuilder.build(collection.urlId, useAuthenticHost = true).toString()
                )
    }
}

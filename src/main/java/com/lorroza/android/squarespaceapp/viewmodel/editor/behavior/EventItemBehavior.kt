/*
 * Supplies the page editor with event-item behavior: which panels to show for a permission, the
 * displayed title and slug, and where to load the rendered page from. The lateinit fields
 * eventItem, site and siteUrlBuilder must be assigned before any property, removal or loader call
 * reads them. The inner loader watches the repository for the item, uses the collection's path
 * once the item is deleted, and turns each path into an internal and an external URL. Removing
 * content first clears the unsaved flag, then deletes the cached item.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.db.event.EventItemEntity
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilder
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorUnsavedStateManager
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior.ContentUrls
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior.UrlLoader

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import org.apache.commons.lang.StringEscapeUtils

class EventItemBehavior @Inject constructor(
    private val eventRepository: EventRepository,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val unsavedStateManager: EditorUnsavedStateManager
) : AbstractBehavior() {

    internal var log = Logger(EventItemBehavior::class)

    /**
     * Read by nearly every member, including both loader methods; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventItem: EventItemEntity
    private var startEditMode = false
    override var startInEditMode: Boolean
        get() = startEditMode
        set(value) {
            startEditMode = value
        }

    private var newPage = false
    override var isNewPage: Boolean
        get() = newPage
        set(value) {
            newPage = value
        }
    lateinit var site: Site
    lateinit var siteUrlBuilder: SiteUrlBuilder
    /**
     * Set only by updateTitle; when non-null it takes precedence over the stored title.
     */
    private var updatedTitle: String? = null

    override val loader: UrlLoader = ContentItemUrlLoader()
    override val contentType = TemplateItemType.EVENTS
    /**
     * Falls back from the override to the stored title, then to an empty string when both are
     * null.
     */
    override val title: String
        get() = updatedTitle ?: eventItem.title ?: ""
    override val slug: String
    get() = eventItem.urlId
    override val initialCollectionId: String
        get() = eventItem.collectionId
    /**
     * The add-block control is hidden only on sites whose version is V7_1.
     */
    override val shouldDisplayAddBlock: Boolean
        get() = site.version != SiteVersion.V7_1

    /**
     * The when has no else branch, so a new AccountPermission value must be handled here before
     * this compiles.
     */
    override fun shouldDisplaySettings(permission: AccountPermission) = when (permission) {
        AccountPermission.LIMITED_ACCESS,
        AccountPermission.FULL_ACCESS -> true
        AccountPermission.RESTRICTED_ACCESS -> false
    }

    /**
     * Limited access still gets settings but not site styles.
     */
    override fun shouldDisplaySiteStyles(permission: AccountPermission) =
        permission == AccountPermission.FULL_ACCESS

    fun updateTitle(title: String?) {
        // HTML entities are decoded, e.g. "Tom &amp; Jerry" becomes "Tom & Jerry"; null drops the
        // override so the stored title shows again.
        updatedTitle = title?.let { StringEscapeUtils.unescapeHtml(it) }
    }

    override fun launchSettings() = route {
        startSettings().forEventItem(eventItem.collectionId, eventItem.id)
    }

    /**
     * SAVED is handled here and reported as consumed; every other event falls through to the base
     * behavior.
     */
    override fun onPageEditorEvent(event: PageEditorEvent.EventName): Boolean {
        return when (event) {
            PageEditorEvent.EventName.SAVED -> {
                refreshContentItem()
                true
            }
            else -> super.onPageEditorEvent(event)
        }
    }

    private fun refreshContentItem() {
        log.debug { "refreshContentItem()" }
    }

    /**
     * fromCallable defers clearing the flag until subscription, and andThen runs the cache delete
     * only after the clear completes without error.
     */
    override fun removeContent() = Completable
        .fromCallable { updateUnsavedState(false) }
        .andThen(eventRepository.deleteEventItemFromCache(eventItem.collectionId, eventItem.id))

    /**
     * Passes the flag with the content type, collection id and item id, so the stored state refers
     * to this one event item.
     */
    override fun updateUnsavedState(isDirty: Boolean) {
        unsavedStateManager.updateStoredState(
            isDirty,
            contentType,
            eventItem.collectionId,
            eventItem.id
        )
    }

    inner class ContentItemUrlLoader : UrlLoader {

        /**
         * Emits fresh URLs each time the repository emits the item; a deleted item's path comes
         * from an extra collection lookup.
         */
        override fun observe(): Observable<ContentUrls> =
            eventRepository.observeEventItem(eventItem.collectionId, eventItem.id)
                .flatMap { getContentPath(it) }
                .map { buildContentUrls(siteUrlBuilder, it) }

        /**
         * One-shot: uses eventItem.path as it is at subscription and does not check whether the
         * item was deleted.
         */
        override fun get(): Single<ContentUrls> = Single.fromCallable { buildContentUrls(siteUrlBuilder, eventItem.path) }

        // A deleted item has no page of its own, so the URL of its collection is used instead.
        private fun getContentPath(eventItem: EventItemEntity): Observable<String> = when {
            // If the lookup yields no collection, the stream fails with the IllegalStateException
            // built in this lambda.
            eventItem.isDeleted -> siteLayoutRepository.getCollection(eventItem.collectionId)
                .map { it.urlId }
                .toSingleOrError { IllegalStateException("Unable to get event containing the deleted event item.") }
                .toObservable()
            else -> Observable.just(eventItem.path)
        }

        /**
         * The same path is built twice: the internal URL with useAuthenticHost false, the external
         * one with true.
         */
        private fun buildContentUrls(siteUrlBuilder: SiteUrlBuilder, path: String) = ContentUrls.Rendered(
                internalUrl = siteUrlBuilder.build(path, useAuthenticHost = false).toString(),
                externalUrl = siteUrlBuilder.build(path, useAuthenticHost = true).toString()
            )
    }
}

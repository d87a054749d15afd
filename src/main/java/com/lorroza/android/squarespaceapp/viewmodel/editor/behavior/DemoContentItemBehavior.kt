/*
 * Drives the page editor for a demo collection. Title, slug, type and initial id come from the
 * collection, with optional title and slug overrides. The collection can be turned into a real one
 * through the repository, which yields a new behavior from the factory, or it can be removed. The
 * inner loader builds preview URLs on request or from repository updates. The collection, site and
 * siteUrlBuilder fields are lateinit, so they must be set before any getter or loader call;
 * otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilder
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class DemoContentItemBehavior @Inject constructor(private val siteLayoutRepository: SiteLayoutRepository, private val behaviorFactory: BehaviorFactory, private val contentCapabilities: ContentCapabilities) : AbstractBehavior() {

    lateinit var collection: SiteLayoutNode.Collection
    lateinit var site: Site
    lateinit var siteUrlBuilder: SiteUrlBuilder

    override var startInEditMode: Boolean = false
    /**
     * When null, title falls back to collection.title. contentItemSlug works the same way for
     * slug, falling back to collection.urlId.
     */
    var contentItemTitle: String? = null
    var contentItemSlug: String? = null
    override var shouldDisplayAddBlock: Boolean = false
        private set
    /**
     * The loader is created lazily on first access. As an inner class, it reads this behavior's
     * collection and siteUrlBuilder each time it is called.
     */
    override val loader: CollectionUrlLoader by lazy { CollectionUrlLoader() }
    override val shouldDisplayEdit: Boolean = true
    override val isDemo: Boolean = true
    override val hasManager: Boolean = true

    override val initialCollectionId get() = collection.collectionId

    override val title get() = contentItemTitle ?: collection.title

    override val slug get() = contentItemSlug ?: collection.urlId

    override val contentType: TemplateItemType get() = collection.type

    override fun shouldDisplaySiteStyles(permission: AccountPermission): Boolean {
        return permission == AccountPermission.FULL_ACCESS
    }

    /**
     * The returned behavior is a new instance from the factory, built for the converted node's id.
     * The startInEditMode argument is copied onto it, not onto this behavior.
     */
    override fun convertDemoCollection(startInEditMode: Boolean): Single<Behavior> {
        return siteLayoutRepository.convertDemoCollection(collection.collectionId, hasManager)
                .flatMap { updatedNode ->
                    behaviorFactory.create(updatedNode.collectionId)
                }
                .map {
                    it.startInEditMode = startInEditMode
                    it
                }
    }

    /**
     * The refresh is subscribed only after the removal completes. If the removal fails, the
     * refresh is skipped and the error propagates.
     */
    override fun removeContent(): Completable {
        return siteLayoutRepository.removeCollection(collection.collectionId)
                .andThen(siteLayoutRepository.observeRefresh())
    }

    /**
     * Does nothing, so dirty state is not tracked here.
     */
    override fun updateUnsavedState(isDirty: Boolean) {

    }

    /**
     * COLLECTION_SETTINGS is the only event that can be supported, and only if the collection type
     * has settings. Every other event returns false.
     */
    override fun isPageEventSupported(event: PageEditorEvent.EventName): Boolean {
        return when (event) {
            PageEditorEvent.EventName.COLLECTION_SETTINGS -> contentCapabilities.collectionHasSettings(collection.type)
            else -> false
        }
    }

    inner class CollectionUrlLoader : Behavior.UrlLoader {

        override fun get(): Single<Behavior.ContentUrls> {
            // fromCallable defers the build until subscription. An unset lateinit field then
            // surfaces as an error in the Single.
            return Single.fromCallable {
                buildContentUrls(siteUrlBuilder, collection)
            }
        }

        override fun observe(): Observable<Behavior.ContentUrls> {
            // Each emission is mapped separately. A null model emits ContentUrls.None, and the
            // stream keeps running.
            return siteLayoutRepository.observeCollection(collection.collectionId)
                    .map { metadata ->
                        metadata.model?.let { buildContentUrls(siteUrlBuilder, it) }
                                ?: Behavior.ContentUrls.None
                    }
        }

        /**
         * Both URLs come from the same urlId: the first uses useAuthenticHost false, the second
         * uses true.
         */
        private fun buildContentUrls(builder: SiteUrlBuilder, collection: SiteLayoutNode.Collection): Behavior.ContentUrls.Rendered {
            return Behavior.ContentUrls.Rendered(
                    builder.build(collection.urlId, useAuthenticHost = false).toString(),
                    builder.build(collection.urlId, useAuthenticHost = true).toString()
            )
        }
    }
}

/*
 * Wraps a child behavior for a section page: title, slug, the settings route and the URLs come
 * from the section's own collection. Add-block, manager, demo conversion, removal and unsaved
 * state are forwarded to the child. The URL loader builds plain path URLs from the collection's
 * urlId and rebuilds them whenever the collection or the child's URLs change. Save completion is
 * tied to a site config refresh. childBehavior, collection and siteUrlBuilder are lateinit and
 * must be set before use.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilder
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class SectionBehavior @Inject constructor(
        private val siteLayoutRepository: SiteLayoutRepository,
        private val siteConfigRepository: SiteConfigRepository
) : CompositeBehavior() {

    override lateinit var childBehavior: Behavior

    lateinit var collection: SiteLayoutNode.Collection

    override val title: String
        get() = collection.title

    override val slug: String
        get() = collection.urlId


    /**
     * Editing is never offered for the section itself, whatever the child reports.
     */
    override val shouldDisplayEdit: Boolean = false
    override var startInEditMode: Boolean = false

    override val contentType: TemplateItemType = TemplateItemType.INDEX
    override val shouldDisplayAddBlock: Boolean
        get() = childBehavior.shouldDisplayAddBlock
    override val initialCollectionId: String
        get() = childBehavior.initialCollectionId

    override val hasManager: Boolean
        get() = childBehavior.hasManager

    override val isDemo: Boolean
        get() = childBehavior.isDemo

    override fun launchManager() {
        childBehavior.launchManager()
    }

    /**
     * Opens settings for this section's own collection; the child's settings are reached through
     * the SECTION_SETTINGS editor event instead.
     */
    override fun launchSettings() {
        route {
            startSettings()
                    .forPage(collection.collectionId)
        }
    }

    override fun onPageEditorEvent(event: PageEditorEvent.EventName): Boolean {
        return when (event) {
            // Returning true marks the event as handled; every other event goes to the parent
            // class's handling.
            PageEditorEvent.EventName.SECTION_SETTINGS -> {
                childBehavior.launchSettings()
                true
            }
            else -> super.onPageEditorEvent(event)
        }
    }

    override fun isPageEventSupported(event: PageEditorEvent.EventName): Boolean {
        return childBehavior.isPageEventSupported(event)
    }

    override fun getUnsupportedPageEventAlert(event: PageEditorEvent.EventName): AlertRenderable {
        return childBehavior.getUnsupportedPageEventAlert(event)
    }

    override fun updateUnsavedState(isDirty: Boolean) {
        childBehavior.updateUnsavedState(isDirty)
    }

    lateinit var siteUrlBuilder: SiteUrlBuilder

    override fun convertDemoCollection(startInEditMode: Boolean): Single<Behavior> {
        return childBehavior.convertDemoCollection(startInEditMode)
    }

    override fun removeContent(): Completable {
        return childBehavior.removeContent()
    }

    override val loader: Behavior.UrlLoader by lazy { SectionUrlLoader() }

    /**
     * Save completion follows observeRefresh on the site config rather than anything in the child
     * behavior.
     */
    override fun onSaveContent(): Completable {
        return siteConfigRepository.observeRefresh()
    }

    inner class SectionUrlLoader : Behavior.UrlLoader {

        /**
         * fromCallable defers reading collection and siteUrlBuilder until subscription, so an
         * unset lateinit value becomes an error on the Single.
         */
        override fun get(): Single<Behavior.ContentUrls> = Single.fromCallable {
            buildContentUrls(siteUrlBuilder, collection)
        }

        /**
         * The child's URLs serve only as a trigger: each child emission rebuilds from the latest
         * collection, and a null model maps to None.
         */
        override fun observe(): Observable<Behavior.ContentUrls> = siteLayoutRepository.observeCollection(collection.collectionId)
                .combineLatestWith(childBehavior.loader.observe())
                .map { (collectionMeta, _) ->
                    val collection = collectionMeta.model ?: return@map Behavior.ContentUrls.None
                    buildContentUrls(siteUrlBuilder, collection)
                }

        private fun buildContentUrls(
                siteUrlBuilder: SiteUrlBuilder,
                collection: SiteLayoutNode.Collection
        ): Behavior.ContentUrls.Rendered {
            // No fragment is added: both URLs are just the collection's urlId path, differing only
            // in useAuthenticHost.
            return Behavior.ContentUrls.Rendered(
                    internalUrl = siteUrlBuilder.build(collection.urlId, useAuthenticHost = false).toString(),
                    externalUrl = siteUrlBuilder.build(collection.urlId, useAuthenticHost = true).toString()
            )
        }
    }
}

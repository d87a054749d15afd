/*
 * Wraps a child behavior for a page shown inside an index section: nearly every property and
 * action is forwarded to childBehavior, while the URL loader builds the page's address from the
 * parent collection. The loader reads the index hash-URL template from site config and replaces
 * the first match of FRAGMENT_TEMPLATE_PATTERN with the child's urlId. The result becomes a
 * fragment on the parent's path. childBehavior, collection and siteUrlBuilder are lateinit and
 * must be set before any member reads them.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.TemplateRule
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.datamodel.Metadata
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilder
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.regex.Pattern

import javax.inject.Inject

class GridSectionBehavior @Inject constructor(
        private val siteConfigRepository: SiteConfigRepository,
        private val siteLayoutRepository: SiteLayoutRepository
) : CompositeBehavior() {

    override lateinit var childBehavior: Behavior
    override var startInEditMode: Boolean = false

    override val contentType: TemplateItemType = TemplateItemType.INDEX

    /**
     * Unlike SectionBehavior, title and slug come from the child, not from collection.
     */
    override val title: String?
        get() = childBehavior.title

    override val slug: String
        get() = childBehavior.slug

    override val shouldDisplayEdit: Boolean
        get() = childBehavior.shouldDisplayEdit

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

    override fun launchSettings() {
        childBehavior.launchSettings()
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

    /**
     * The parent index collection, whose urlId becomes the URL path; the loader reads it in get
     * and observe, so it must be assigned before either runs.
     */
    lateinit var collection: SiteLayoutNode.Collection
    lateinit var siteUrlBuilder: SiteUrlBuilder

    override fun convertDemoCollection(startInEditMode: Boolean): Single<Behavior> {
        return childBehavior.convertDemoCollection(startInEditMode)
    }

    override fun removeContent(): Completable {
        return childBehavior.removeContent()
    }

    /**
     * Created on first access; the inner loader reads collection, siteUrlBuilder and childBehavior
     * only when its methods run, not when it is built.
     */
    override val loader: Behavior.UrlLoader by lazy {
        GridSectionUrlLoader()
    }

    inner class GridSectionUrlLoader : Behavior.UrlLoader {
        /**
         * @see SectionBehavior.SectionUrlLoader.get
         */
        override fun get(): Single<Behavior.ContentUrls> {
            // The child's collection is read inside map, so a child that is not a
            // CollectionBehavior surfaces as an error on the Single rather than as a throw from
            // get().
            return getFragmentTemplate()
                    .map { indexFragmentTemplate ->
                        buildContentUrls(siteUrlBuilder, indexFragmentTemplate, collection, childCollection.collection)
                    }
        }

        /**
         * @see SectionBehavior.SectionUrlLoader.observe
         */
        override fun observe(): Observable<Behavior.ContentUrls> = siteLayoutRepository.observeCollection(collection.collectionId)
                .combineLatestWith(childCollection.loader.observe())
                .flatMap { (collection, urls) -> createContentUrl(collection, urls).toObservable() }

        /**
         * Runs for each combined emission of the parent's metadata and the child's URLs; the
         * config is fetched again every time, so a changed template applies on the next emission.
         */
        private fun createContentUrl(
                parentMeta: Metadata<SiteLayoutNode.Collection>,
                childUrls: Behavior.ContentUrls
        ): Single<Behavior.ContentUrls> = getFragmentTemplate()
                .map { indexFragmentTemplate ->
                    val parent = parentMeta.model
                    // The child page comes from the child's current collection, not from
                    // childUrls, which only decides whether anything is rendered.
                    val child = childCollection.collection
                    // A null parent model or an unrendered child yields None, so no URL is shown
                    // until both are present.
                    if (parent == null || childUrls is Behavior.ContentUrls.None) {
                        Behavior.ContentUrls.None
                    } else {
                        buildContentUrls(siteUrlBuilder, indexFragmentTemplate, parent, child)
                    }
                }

        /**
         * Throws IllegalStateException when the child is not a CollectionBehavior; observe() reads
         * it while building its chain, so there it throws at call time, whereas get() and
         * createContentUrl read it inside map.
         */
        private val childCollection: CollectionBehavior
            get() {
                return childBehavior as? CollectionBehavior ?: throw IllegalStateException("The composed Behavior is does not represent a CollectionBehavior.")
            }

        /**
         * Falls back to the default template when the repository yields no config, and
         * getIndexFragmentTemplate falls back again when the INDEX config or its template is
         * absent.
         */
        private fun getFragmentTemplate(): Single<String> {
            return siteConfigRepository.get()
                    .map(this::getIndexFragmentTemplate)
                    .toSingle(TemplateRule.DEFAULT_INDEX_FRAGMENT_TEMPLATE)
        }

        private fun getIndexFragmentTemplate(siteConfig: SiteConfig): String {
            return siteConfig
                    .template
                    .collectionConfigs[TemplateItemType.INDEX.value]
                    ?.indexCollectionHashUrlTemplate
                    ?: TemplateRule.DEFAULT_INDEX_FRAGMENT_TEMPLATE
        }

        /**
         * @see SectionBehavior.SectionUrlLoader.buildContentUrls
         */
        private fun buildContentUrls(
                siteUrlBuilder: SiteUrlBuilder,
                fragmentTemplate: String,
                rootIndex: SiteLayoutNode.Collection,
                childPage: SiteLayoutNode.Collection
        ): Behavior.ContentUrls.Rendered {
            val sitePath = rootIndex.urlId
            // The pattern is compiled on every call; replaceFirst changes only the first match, so
            // a template with two matches keeps the second one as written.
            val pattern = Pattern.compile(TemplateRule.FRAGMENT_TEMPLATE_PATTERN)
            val fragment = pattern.toRegex()
                    .replaceFirst(fragmentTemplate, childPage.urlId)
            // Both URLs share the same path and fragment and differ only in the last build
            // argument, false for the internal URL and true for the external one.
            return Behavior.ContentUrls.Rendered(
                    internalUrl = siteUrlBuilder.build(sitePath, fragment, false).toString(),
                    externalUrl = siteUrlBuilder.build(sitePath, fragment, true).toString()
            )
        }
    }
}

/*
 * Builds the editor Behavior for the home page, a collection, a section or a single content item.
 * It reads the site layout, template config, current site and blog post or event entities from
 * repositories. Each public create overload returns a Single that joins the current site with
 * either the SiteConfig or a layout collection, and then hands off to a private builder. The
 * builders ask an injected Provider for an instance and set its fields before returning it,
 * including a URL builder made for the same site. Missing data comes out as an error in the
 * Single, not as a null behavior.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.features.FeatureClient
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteLayout
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.Template
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.TemplateRule
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.db.blog.BlogPostEntity
import com.lorroza.android.squarespaceapp.db.event.EventItemEntity
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.extensions.zipWith
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilderFactory
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageContext
import com.lorroza.android.squarespaceapp.util.ternaryWithLambda
import com.lorroza.android.squarespaceapp.util.vs

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Provider

/**
 * To create the correct [Behavior] for a given collection, section, or content item.
 */
class BehaviorFactory @Inject constructor(
        private val siteLayoutRepository: SiteLayoutRepository,
        private val blogPostRepository: BlogPostRepository,
        private val collectionBehaviorProvider: Provider<CollectionBehavior>,
        private val stackedIndexBehaviorProvider: Provider<StackedIndexBehavior>,
        private val blogPostBehaviorProvider: Provider<BlogPostBehavior>,
        private val eventItemBehaviorProvider: Provider<EventItemBehavior>,
        private val sectionBehaviorProvider: Provider<SectionBehavior>,
        private val gridSectionBehaviorProvider: Provider<GridSectionBehavior>,
        private val demoContentItemBehaviorProvider: Provider<DemoContentItemBehavior>,
        private val configRepository: SiteConfigRepository,
        private val sitesListRepository: SitesListRepository,
        private val eventRepository: EventRepository,
        private val siteUrlBuilderFactory: SiteUrlBuilderFactory,
        private val featuresClient: FeatureClient
) {

    /**
     * Fetches current site layout and create behavior for the home page
     */
    fun create(): Single<out Behavior> {
        // Takes no ids, because the home collection is read from the layout repository.
        return getHomeBehavior()
    }

    /**
     * Create behavior for the content item, with the given [contentId] or for the collection if
     * [contentId] is null
     */
    fun create(collectionId: String, contentId: String? = null, isContentDraft: Boolean = false): Single<out Behavior> {
        // A non-null contentId routes to the item path, where the collection's type decides
        // between blog post and event; isContentDraft only has an effect there.
        return if (contentId != null) {
            getContentItemBehavior(collectionId, contentId, isDraft = isContentDraft)
        } else {
            getBehavior(collectionId)
        }
    }

    /**
     * A section takes precedence over an item, and the collection alone is the fallback. For
     * example, a context with both a section and an item set yields a section behavior, and the
     * item is ignored.
     */
    fun create(context: PageContext): Single<out Behavior> {
        return when {
            // The collection id goes in as the first argument and the section id as the second, in
            // the order of getSectionBehavior's parameters.
            context.section != null  -> getSectionBehavior(context.collection.id, context.section.id)
            context.item != null -> getContentItemBehavior(context)
            else -> getBehavior(context.collection.id)
        }
    }

    /**
     * Create behavior for the collection, with the given [id]
     */
    private fun create(id: String, siteLayout: SiteLayout, template: Template, site: Site): Behavior {
        // This runs inside the zip lambda of getBehavior, so the exception below fails the
        // returned Single instead of escaping to the caller.
        val collection = siteLayout.findCollectionById(id)
        if (collection == null) {
            throw IllegalArgumentException("Cannot find collection associated with $id.")
        }

        val section = siteLayout.findParentForId(id)
        // The index type comes from the template's INDEX entry, whichever collection id was asked
        // for.
        val indexType = template
                .collectionConfigs[TemplateItemType.INDEX.value]
                ?.indexType

        // A section behavior is built only when the parent is an INDEX section and the template
        // sets an index type. Everything else gets a plain collection behavior, including a
        // collection with no parent.
        return if (section?.type == TemplateItemType.INDEX && indexType != null) {
            createSectionBehavior(indexType, section, collection, site)
        } else {
            createCollectionBehavior(collection, template, site)
        }
    }

    private fun getHomeBehavior(): Single<Behavior> {
        // Refresh the layout and read again when no home collection is available yet
        val lazy = siteLayoutRepository.observeRefresh().andThen(siteLayoutRepository.getHomeCollection())
        // switchIfEmpty subscribes to lazy only when this first read yields no value, so the
        // refresh runs only in that case, followed by a second read.
        return siteLayoutRepository
                .getHomeCollection()
                .switchIfEmpty(lazy)
                .toSingleOrError { IllegalStateException("Unable to fetch home collection") }
                .zipWith(sitesListRepository.getCurrentSite()) { collection, site ->
                    createCollectionBehavior(collection, site = site)
                }
    }

    /**
     * The site and the site config must both resolve, and a failure in either fails the result.
     */
    private fun getBehavior(id: String): Single<Behavior> {
        return sitesListRepository
                .getCurrentSite()
                .zipWith(getCurrentSiteConfig()) { site, siteConfig ->
                    create(id, siteConfig.siteLayout, siteConfig.template, site)
                }
    }

    private fun getSectionBehavior(sectionId: String, contentId: String): Single<Behavior> {
        return sitesListRepository
                .getCurrentSite()
                .zipWith(getCurrentSiteConfig()) { site, siteConfig ->
                    val section = siteConfig.siteLayout.findCollectionById(sectionId)
                    // The second id is also looked up as a layout collection and becomes the
                    // content passed to createSectionBehavior.
                    val content = siteConfig.siteLayout.findCollectionById(contentId)
                    val templateIndex = siteConfig.template.collectionConfigs[TemplateItemType.INDEX.value]
                    val indexType = templateIndex?.indexType

                    // Each !! throws NullPointerException inside the zip lambda when the index
                    // type or either collection is missing, and that fails the Single.
                    createSectionBehavior(indexType!!,section!!,content!!,site)
                }
    }

    /**
     * The collection is fetched first, because its isDemo flag decides whether any entity lookup
     * happens.
     */
    private fun getContentItemBehavior(context: PageContext): Single<out Behavior> {
         return siteLayoutRepository
                .getCollection(context.collection.id)
                .toSingleOrError { IllegalStateException("Unable to fetch behavior for collection ${context.collection.id}") }
                .flatMap { collection ->
                    if (collection.isDemo) {
                        // Demo collections skip the repositories and pass the item's title and
                        // path straight to the demo behavior; a null item gives null for both.
                        getDemoContentItemBehavior(collection, context.item?.title, context.item?.path)
                    } else {
                        // Non-demo items need context.item to be set. The context's title is
                        // forwarded, and isDraft is always false on this path.
                        getContentItemBehavior(context.collection.id, context.item!!.id,context.item.title, false)
                    }
                }
    }

    /**
     * Build a content item behaviour for a demo collection item
     */
    private fun getDemoContentItemBehavior(collection: SiteLayoutNode.Collection, title: String? = null, slug: String? = null): Single<out Behavior> {
        // Only the current site is fetched here; the demo behavior is built from the layout
        // collection alone.
        return sitesListRepository.getCurrentSite().map {
            createBehaviorForDemoItem(collection, it, title, slug)
        }
    }

    /**
     * Build a content item behaviour for the given [collectionId] and [contentId].
     *
     * @param contentTitle Optional title handed to the behavior.
     * @param isDraft Whether the item is a new page, opened in edit mode.
     */
    private fun getContentItemBehavior(collectionId: String,
                                       contentId: String,
                                       contentTitle: String? = null, isDraft: Boolean): Single<out Behavior> {
        // Only the collection's type is kept, paired with the current site, and the type then
        // chooses which item repository to query.
        return siteLayoutRepository
                .getCollection(collectionId)
                .toSingleOrError { IllegalStateException("Unable to fetch behavior for collection $collectionId") }
                .map {it.type}
                .zipWith(sitesListRepository.getCurrentSite())
                .map { TemplateItemTypeSite(it.first, it.second) }
                .flatMap {
                    // A type other than EVENTS or BLOG produces a Single that fails when
                    // subscribed, rather than an exception while the chain is assembled.
                    when(it.itemType) {
                        TemplateItemType.EVENTS -> getEventItemBehavior(collectionId, contentId, contentTitle, isDraft, it.site)
                        TemplateItemType.BLOG -> getBlogPostBehavior(collectionId, contentId, contentTitle, isDraft, it.site)
                        else -> Single.fromCallable {throw IllegalStateException("Unable to fetch behavior for collection $collectionId, contentItem $contentId") }
                    }
                }
    }

    private fun getEventItemBehavior(collectionId: String, contentId: String, contentTitle: String? = null, isDraft: Boolean, site: Site):
            Single<out Behavior> {
        // map runs before the conversion, so a missing event stays empty until toSingleOrError
        // turns it into the error below.
        return eventRepository
                .getItem(collectionId, contentId)
                .map { createEventItemBehavior(it, contentTitle, isDraft, site) }
                .toSingleOrError { IllegalStateException("Unable to fetch behavior for event $collectionId, item $contentId") }
    }

    private fun getBlogPostBehavior(collectionId: String, contentId: String, contentTitle: String? = null, isDraft: Boolean, site: Site):
            Single<out Behavior> {
        // Same shape as the event path: a missing post reaches toSingleOrError empty and becomes
        // its error.
        return blogPostRepository
                .getPost(collectionId, contentId)
                .map { createBlogPostBehavior(it, contentTitle, isDraft, site) }
                .toSingleOrError { IllegalStateException("Unable to fetch behavior for collection $collectionId, contentItem $contentId") }
    }

    private fun createCollectionBehavior(collection: SiteLayoutNode.Collection, template: Template? = null, site: Site): CollectionBehavior {
        // A stacked index needs two things: the collection itself is INDEX, and the template's
        // INDEX config says STACKED. A null template, as passed from the home path and for section
        // children, always gives false.
        val hasStackedLargeIndex = collection.type == TemplateItemType.INDEX
                && template?.collectionConfigs?.get(TemplateItemType.INDEX.value)?.indexType == TemplateRule.IndexType.STACKED

        // The flag picks one of the two providers, and the instance from get() has its collection,
        // site and URL builder set before it is returned.
        return hasStackedLargeIndex.ternaryWithLambda { stackedIndexBehaviorProvider vs collectionBehaviorProvider }
                .get()
                .apply {
                    this.collection = collection
                    this.site = site
                    this.siteUrlBuilder = siteUrlBuilderFactory.create(site)
                }
    }

    private fun createBlogPostBehavior(entity: BlogPostEntity, contentTitle: String?, isDraft: Boolean, site: Site): BlogPostBehavior {
        return blogPostBehaviorProvider.get().apply {
            this.blogPost = entity
            // isDraft sets both the new-page flag and edit mode, so a draft opens ready to edit.
            this.isNewPage = isDraft
            this.startInEditMode = isDraft
            this.site = site
            this.siteUrlBuilder = siteUrlBuilderFactory.create(site)
            this.featureClient = featuresClient
            // updateTitle runs last, after the post, site, URL builder and feature client are
            // assigned.
            this.updateTitle(contentTitle)
        }
    }

    private fun createEventItemBehavior(entity: EventItemEntity, contentTitle: String?, isDraft: Boolean, site: Site): EventItemBehavior {
        return eventItemBehaviorProvider.get().apply {
            this.eventItem = entity
            this.isNewPage = isDraft
            this.startInEditMode = isDraft
            this.site = site
            this.siteUrlBuilder = siteUrlBuilderFactory.create(site)
            // As with blog posts, the title is applied after the entity and site fields are set.
            updateTitle(contentTitle)
        }
    }
    private fun createSectionBehavior(indexType: TemplateRule.IndexType, collection: SiteLayoutNode.Collection, section: SiteLayoutNode.Collection, site: Site):
            Behavior{
        // A grid needs the first collection argument to be INDEX and the index type to be GRID.
        // Any other combination, such as STACKED or a non-INDEX collection, becomes a stacked
        // section.
        return when(collection.type == TemplateItemType.INDEX && indexType == TemplateRule.IndexType.GRID) {
            true ->createGridSectionBehavior(collection, section, site)
            else -> createStackedSectionBehavior(collection, section, site)
        }
    }

    private fun createStackedSectionBehavior(collection: SiteLayoutNode.Collection, section: SiteLayoutNode.Collection, site: Site): SectionBehavior{
        return sectionBehaviorProvider.get().apply {
            this.collection = collection
            // The child is built without a template, so it is always a plain CollectionBehavior
            // and never a stacked index.
            this.childBehavior = createCollectionBehavior(section, site = site)
            this.siteUrlBuilder = siteUrlBuilderFactory.create(site)
        }
    }

    private fun createGridSectionBehavior(collection: SiteLayoutNode.Collection, section: SiteLayoutNode.Collection, site: Site): GridSectionBehavior{
        return gridSectionBehaviorProvider.get().apply {
            this.collection = collection
            // This child is built without a template too, matching the stacked section builder.
            this.childBehavior = createCollectionBehavior(section, site = site)
            this.siteUrlBuilder = siteUrlBuilderFactory.create(site)
        }
    }

    /**
     * No entity is fetched; the title and slug come from the page context and may be null.
     */
    private fun createBehaviorForDemoItem(collection: SiteLayoutNode.Collection, site: Site, contentTitle: String? = null, slug: String? = null): DemoContentItemBehavior {
        return demoContentItemBehaviorProvider.get().apply {
            this.collection = collection
            this.site = site
            this.siteUrlBuilder = siteUrlBuilderFactory.create(site)
            this.contentItemTitle = contentTitle
            this.contentItemSlug = slug
        }
    }

    /**
     * Shared by getBehavior and getSectionBehavior; a missing config fails either one with this
     * message.
     */
    private fun getCurrentSiteConfig(): Single<SiteConfig> {
        return configRepository.get().toSingleOrError { IllegalStateException("Unable to fetch site config.") }
    }
}

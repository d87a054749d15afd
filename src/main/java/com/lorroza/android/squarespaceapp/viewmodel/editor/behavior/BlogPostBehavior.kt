/*
 * Drives the page editor for one blog post. It supplies the post's title, slug, collection id and
 * preview URLs, and decides which editor options to show for a given site and account permission.
 * The lateinit fields site, blogPost, featureClient and siteUrlBuilder must be assigned before any
 * property, the loader or a handler is used, because each of them reads these fields when called.
 * A SAVED editor event refreshes the post's collection in the background. Removal clears the
 * stored unsaved flag before it drops the post from the cache.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.db.blog.BlogPostEntity
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilder
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorUnsavedStateManager

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import org.apache.commons.lang.StringEscapeUtils

class BlogPostBehavior @Inject constructor(
    private val blogPostRepository: BlogPostRepository,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val unsavedStateManager: EditorUnsavedStateManager,
    @param:Named("scheduler_io") private val ioScheduler: Scheduler
) :
    AbstractBehavior() {

    override final var isNewPage: Boolean = false
    override final var startInEditMode: Boolean = false

    /**
     * Set through updateTitle. When non-null, it takes precedence over the stored post title.
     */
    private var updatedTitle: String? = null

    internal var log = Logger(BlogPostBehavior::class)

    internal inner class ContentItemUrlLoader : Behavior.UrlLoader {

        override fun get(): Single<Behavior.ContentUrls> {
            // The path is read once, at subscription, so these URLs do not follow later changes to
            // the post.
            return Single.fromCallable { buildContentUrls(siteUrlBuilder, blogPost.path) }
        }

        override fun observe(): Observable<Behavior.ContentUrls> {
            // Each emission of the stored post is mapped to its current path, so the URLs follow
            // renames. flatMap lets the deleted case wait on the collection lookup.
            return blogPostRepository.observePost(blogPost.collectionId, blogPost.id)
                    .flatMap { entity -> getContentPath(entity) }
                    .map { path -> buildContentUrls(siteUrlBuilder, path) }
        }

        private fun getContentPath(post: BlogPostEntity): Observable<String> {
            return if (!post.isDeleted) {
                Observable.just(post.path)
            } else {
                // a deleted post resolves to the URL id of the blog that contained it
                siteLayoutRepository.getCollection(post.collectionId)
                        .map {
                            it.urlId
                        }
                        .toSingleOrError { IllegalStateException("Unable to get blog containing the deleted post.") }
                        .toObservable()
            }
        }

        // The same path is built twice: first without the authentic host, then with it.
        private fun buildContentUrls(siteUrlBuilder: SiteUrlBuilder, path: String): Behavior.ContentUrls.Rendered {
            return Behavior.ContentUrls.Rendered(
                    siteUrlBuilder.build(path, useAuthenticHost = false).toString(),
                    siteUrlBuilder.build(path, useAuthenticHost = true).toString())
        }
    }

    lateinit var site: Site

    lateinit var blogPost: BlogPostEntity

    lateinit var featureClient: FeatureClient

    lateinit var siteUrlBuilder: SiteUrlBuilder

    override val shouldDisplayAddBlock: Boolean
        get() {
            val hideForGrowFlag = featureClient.valueForFeature(
                Features.MOBILEV7_SITE_VERSION_7_1_ENABLED,
                Boolean::class,
                false)
            // The add block is hidden only when the site is V7_1 and the flag is on. For example,
            // a V7_1 site with the flag false still shows it.
            return site.version != SiteVersion.V7_1 || !hideForGrowFlag
        }

    /**
     * Created at construction, but its methods read blogPost and siteUrlBuilder only when called,
     * so those fields can be assigned afterwards.
     */
    override val loader: Behavior.UrlLoader = ContentItemUrlLoader()

    override val title: String
        get() = updatedTitle ?: blogPost.title ?: ""

    override val slug: String
        get() = blogPost.urlId

    override val contentType = TemplateItemType.BLOG

    override val initialCollectionId: String
        get() = blogPost.collectionId

    override val supportsFocusedEdit: Boolean
        get() = true


    fun updateTitle(title: String?) {
        // Decodes HTML entities, e.g. "Tom &amp; Jerry" becomes "Tom & Jerry". Passing null clears
        // the override, so title falls back to the stored post title.
        updatedTitle = title?.let { StringEscapeUtils.unescapeHtml(it) }
    }

    override fun launchSettings() {
        route { startSettings().forBlogPost(blogPost.collectionId, blogPost.id) }
    }

    override fun onPageEditorEvent(event: PageEditorEvent.EventName): Boolean {
        // SAVED returns true, marking the event as handled here. Every other event goes to the
        // base behavior.
        return when (event) {
            PageEditorEvent.EventName.SAVED -> {
                refreshContentItem()
                true
            }
            else -> {
                super.onPageEditorEvent(event)
            }
        }
    }

    private fun refreshContentItem() {
        // Runs on ioScheduler. Success and failure are only logged, and nothing is returned to the
        // caller.
        blogPostRepository.refresh(blogPost.collectionId)
                .subscribeOn(ioScheduler)
                .subscribe({
                               log.debug { "Successfully updated blog after saving: $updatedTitle" }
                           }, {
                               log.error("An error occurred when updating blog post title", it)
                           })
    }

    override fun removeContent(): Completable {
        // The unsaved flag is cleared first, when the Completable is subscribed. The cache delete
        // runs only if that step completes.
        return Completable
            .fromCallable { updateUnsavedState(false) }
            .andThen(blogPostRepository.deletePostFromCache(blogPost.collectionId, blogPost.id))
    }

    override fun updateUnsavedState(isDirty: Boolean) {
        // The flag is keyed by the BLOG type, collection id and post id, so it applies to this
        // post only.
        unsavedStateManager.updateStoredState(isDirty, TemplateItemType.BLOG, blogPost.collectionId, blogPost.id)
    }

    override fun shouldDisplaySettings(permission: AccountPermission): Boolean {
        // Every permission is matched, so no else branch is needed. Only restricted access hides
        // settings.
        return when (permission) {
            AccountPermission.FULL_ACCESS,
            AccountPermission.LIMITED_ACCESS -> true
            AccountPermission.RESTRICTED_ACCESS -> false
        }
    }

    override fun shouldDisplaySiteStyles(permission: AccountPermission): Boolean {
        // Site styles need full access, which is stricter than settings, since limited access also
        // gets settings.
        return permission == AccountPermission.FULL_ACCESS
    }
}

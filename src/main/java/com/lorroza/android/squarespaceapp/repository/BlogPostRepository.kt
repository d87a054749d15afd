package com.lorroza.android.squarespaceapp.repository

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.siteconfig.datamodel.shouldEnableCommentingOnNewPost
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPost
import com.lorroza.android.squarespaceapp.blogeditor.BlogPostSaveRequest
import com.lorroza.android.squarespaceapp.blogeditor.sanitized
import com.lorroza.android.squarespaceapp.datamodel.InitialBlogPost
import com.lorroza.android.squarespaceapp.datamodel.PostCommentState
import com.lorroza.android.squarespaceapp.db.blog.BlogPostDao
import com.lorroza.android.squarespaceapp.db.blog.BlogPostEntity
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BlogPostsBoundaryCallback
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.PaginationResult
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import com.lorroza.android.squarespaceapp.repository.conversion.BlogPostEntityConverter
import com.lorroza.android.squarespaceapp.ui.renderables.WorkflowState
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repository for synchronizing blog posts with the database cache and the Squarespace APIs.
 */
@Singleton
class BlogPostRepository @Inject constructor(
    private val squarespaceAppClient: SquarespaceAppClient,
    private val authStore: AuthStore,
    private val blogPostDao: BlogPostDao,
    private val siteConfigRepository: SiteConfigRepository
) {

    /**
     * Emits the post id and workflow state of each successful save; as a PublishSubject it replays
     * nothing to late subscribers.
     */
    val saveBlogPostObservable: Subject<Pair<String, WorkflowState>> = PublishSubject.create()
    private var saveBlogPost by OptionalSubjectDelegate(saveBlogPostObservable)

    /**
     * Loads the first page and replaces the blog's cached posts with it.
     */
    fun refresh(blogId: String): Completable = requestPage(blogId, clearOnSuccess = true).ignoreElement()

    suspend fun refreshBlog(blogId: String): Result<Unit> =
        kotlin.runCatching {
            // runCatching also turns a null identifier, and coroutine cancellation, into a failed
            // Result.
            val response = squarespaceAppClient
                .withIdentifier(authStore.currentAuthId.identifier!!)
                .fetchBlogPosts(blogId, API_PAGE_SIZE, "")
            val posts = response.results.map { post ->
                BlogPostEntityConverter.convert(post, response.nextPageStart)
            }
            // The fetch runs before the clear, so a network failure leaves the cache as it was.
            blogPostDao.clearBlogPosts(blogId)
            blogPostDao.insertBlogPosts(posts)
        }

    /**
     * Request a page of blog posts for the specified blog, starting at [pageKey] (an empty page start when `null`),
     * and cache the results. When [clearOnSuccess] is set, the cached posts of the blog are cleared before caching.
     */
    fun requestPage(blogId: String, pageKey: String? = null, clearOnSuccess: Boolean = false): Single<List<BlogPostEntity>> =
        Single.fromCallable {
            val page = squarespaceAppClient
                .withIdentifier(authStore.currentAuthId.identifier!!)
                .getBlogPosts(blogId, API_PAGE_SIZE, pageKey ?: "")
            // Every post in a page stores that page's nextPageStart; with 20 results, all 20 carry
            // the same key, so the key of the last loaded post points at the next page.
            val posts = page.results.map { entity ->
                BlogPostEntityConverter.convert(entity, page.nextPageStart)
            }
            // Clearing happens only after the fetch and conversion succeed, so a failed refresh
            // keeps the old cached posts.
            if (clearOnSuccess) {
                blogPostDao.clear(blogId)
            }

            cache(posts)

            posts
        }

    /**
     * Returns a paged list of the cached blog posts. When the end of the cached data is reached, the boundary
     * callback requests the next page, using [pageKeyMapper] on the last loaded item.
     */
    fun <T> pagedPosts(
        blogId: String,
        scheduler: Scheduler,
        mapper: (BlogPostEntity) -> T,
        pageKeyMapper: (T) -> String?
    ): PaginationResult<T> {
        val dataSourceFactory = blogPostDao.postsDataSourceFactory(blogId).map { mapper(it) }
        // One network page of 20 fills two database pages of 10.
        val config = PagedList.Config.Builder().setPageSize(DB_PAGE_SIZE).build()
        val boundaryCallback = BlogPostsBoundaryCallback(blogId, this, scheduler, pageKeyMapper)
        val list = RxPagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(boundaryCallback)
            .buildObservable()
        return PaginationResult(
            list,
            boundaryCallback.statusObservable,
            boundaryCallback.refresh
        )
    }

    /**
     * Single live post.
     */
    fun observePost(blogId: String, postId: String): Observable<BlogPostEntity> =
        blogPostDao.observePost(blogId, postId).toObservable()

    fun getPost(blogId: String, postId: String): Maybe<BlogPostEntity> = blogPostDao.getPost(blogId, postId)

    fun getBlogEditorPost(blogId: String, postId: String): Flow<BlogEditorPost> {
        // The identifier is read when the Flow is built, not when it is collected, so a later
        // account switch does not change the account used.
        val identifier = authStore.currentAuthId.identifier!!
        return flow {
            val post = squarespaceAppClient
                .withIdentifier(identifier)
                .getBlogEditorPost(blogId, postId)
            // Collectors get the post only in its sanitized form.
            emit(post.sanitized())
        }
    }

    /**
     * @return a [Completable] which updates a post in the database.
     */
    fun updatePost(post: BlogPostEntity): Completable = Completable.fromAction { blogPostDao.update(post) }

    fun createNewEmptyPost(blogId: String): Single<BlogPostEntity> =
        generateNewDefaultPost().map { newPost ->
            val result: BlogPostEntity = BlogPostEntityConverter.convert(
                squarespaceAppClient.withIdentifier(authStore.currentAuthId.identifier!!).createBlogPost(blogId, newPost),
                null
            )
            blogPostDao.insert(result)
            return@map result
        }

    /**
     * Save the blog post to the network and the database cache.
     * @param blogPost the blog post to save.
     * @param commentsEnabled flag indicating whether or not to enable comments
     * @param workflowState represents the current state of the post
     * @param publishOn For saving a scheduled post, indicate when to publish it.
     */
    suspend fun saveBlogPost(
        blogId: String,
        blogPost: BlogEditorPost,
        commentsEnabled: Boolean,
        workflowState: WorkflowState,
        publishOn: Long? = null
    ): Result<Unit> {
        val commentState = if (commentsEnabled) PostCommentState.ENABLED else PostCommentState.DISABLED
        val request = BlogPostSaveRequest(
            authStore.currentAuthId.accountId!!,
            workflowState.rawState,
            commentState.rawState,
            blogPost.title,
            blogPost.body,
            if (workflowState == WorkflowState.SCHEDULED) publishOn else null
        )
        // The identifier and account id are read outside runCatching, so a missing value throws to
        // the caller instead of returning a failed Result.
        val client = squarespaceAppClient.withIdentifier(authStore.currentAuthId.identifier!!)

        return kotlin.runCatching {
            val post = client.run {
                // A post with no id has never been saved, so it is created rather than edited.
                if (blogPost.id != null) {
                    editBlogPost(blogId, blogPost.id, request)
                } else {
                    createBlogPost(blogId, request)
                }
            }.let {
                // A saved post carries no next-page key.
                BlogPostEntityConverter.convert(it, null)
            }
            blogPostDao.insertOrReplace(post)
            // Reached only after the network save and the database write both succeed, so a failed
            // save publishes nothing.
            saveBlogPost = post.id to workflowState
        }
    }

    private fun generateNewDefaultPost(): Single<InitialBlogPost> {
        // New posts always start as drafts, and their comment state follows the site's default for
        // new posts.
        return siteConfigRepository.get().map { it.websiteSettings.shouldEnableCommentingOnNewPost() }
            .map { PostCommentState.fromBoolean(it) }
            .map { postCommentState ->
                InitialBlogPost(
                    authStore.currentAuthId.accountId!!,
                    WorkflowState.DRAFT.rawState,
                    postCommentState.rawState
                )
            }.toSingleOrError { IllegalStateException("Unable to fetch SiteConfig while creating a new default blog post.") }
    }

    /**
     * Delete a blog post.
     *
     * @param post post to delete
     * @return [Completable]
     */
    fun deletePost(post: BlogPostEntity): Completable =
        Completable.fromAction {
            // The cached post is removed only if the network delete returns without throwing.
            squarespaceAppClient
                .withIdentifier(authStore.currentAuthId.identifier!!)
                .deleteBlogPost(post.collectionId, post.id)
            blogPostDao.delete(post)
        }

    /**
     * @return A [Completable] which when subscribed to will delete the given post from db cache (No network request).
     */
    fun deletePostFromCache(blogId: String, postId: String): Completable =
        Completable.fromAction { blogPostDao.delete(blogId, postId) }

    private fun cache(posts: List<BlogPostEntity>) {
        blogPostDao.insertAll(posts)
    }

    companion object {
        private const val API_PAGE_SIZE = 20
        private const val DB_PAGE_SIZE = 10
    }
}

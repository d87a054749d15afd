/*
 * Shows the settings form for one blog post and keeps cached data in step with what the form does.
 * start resolves the current website id, stores the blog and post ids and pushes the form built
 * from them. onAction then maps form action strings to work: saves and image updates trigger a
 * background refresh, deletion removes the post from the cache and leaves the screen, "done"
 * leaves the screen and "navigateUp" sets navigateUp. Background work runs on the IO scheduler,
 * and its errors are logged and swallowed rather than passed on.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class BlogPostSettingsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val blogPostRepository: BlogPostRepository,
    private val authStore: AuthStore,
    @Named("scheduler_io") private val ioScheduler: Scheduler
) : AbstractFormViewModel() {

    internal lateinit var blogId: String
    internal lateinit var postId: String

    /**
     * Throws IllegalStateException when no website id is available. This happens before initialize
     * runs, so in that case neither the ids nor rootForm are set.
     */
    fun start(blogId: String, postId: String) {
        val websiteId = authStore.currentAuthId.websiteId
            ?: throw IllegalStateException("Current websiteId is not available in BlogPostSettingsViewModel.start")

        initialize {
            this.blogId = blogId
            this.postId = postId
            rootForm = FormNavigationRenderable.Push(
                    formRenderable = formConfigurationFactory.blogPostSettings(blogId, postId, websiteId),
                    animated = true,
                    canNavigateUp = true
                )
        }
    }

    /**
     * Relies on start having set blogId and postId, because the refresh and delete branches read
     * these lateinit fields and would throw if start had not run. Unrecognised actions are
     * ignored.
     */
    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            FORM_ACTION_SAVE,
            FORM_ACTION_IMAGE_UPDATED,
            -> refresh()

            FORM_ACTION_DELETED -> onDeleted()

            FORM_ACTION_DONE -> onBackPressed()

            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    /**
     * The cache removal is subscribed on the IO scheduler and onBackPressed follows at once, so
     * the screen is left before the removal completes; a failure is only logged as a warning.
     */
    private fun onDeleted() {
        blogPostRepository.deletePostFromCache(blogId, postId)
            .doOnComplete { LOG.info("Deleting post from cache success") }
            .doOnError { LOG.warn("Deleting post from cache failed", it) }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
            .subscribe()

        onBackPressed()
    }

    /**
     * andThen subscribes to the site layout refresh only after the blog post refresh completes. If
     * the first refresh errors, the layout refresh is skipped, and the error is logged and then
     * cleared by onErrorComplete.
     */
    private fun refresh() {
        blogPostRepository.refresh(blogId)
            .andThen(siteLayoutRepository.observeRefresh())
            .doOnComplete { LOG.info("Async refresh success") }
            .doOnError { LOG.warn("Async refresh failed", it) }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
            .subscribe()
    }

    companion object {
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"

        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_DELETED = "deleted"
        private const val FORM_ACTION_DONE = "done"
        private const val FORM_ACTION_IMAGE_UPDATED = "blogImageUpdated"

        private val LOG = Logger(BlogPostSettingsViewModel::class)
    }
}

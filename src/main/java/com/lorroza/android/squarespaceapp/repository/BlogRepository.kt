/*
 * Sends blog creation and blog comment requests for the current session's website. The legacy
 * create and comment methods return Singles, while createBlog is a suspend variant that returns a
 * Result. Both create paths refresh the site config after a successful create.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.datamodel.BlogComments
import com.lorroza.android.squarespaceapp.datamodel.BlogRequest
import com.lorroza.android.squarespaceapp.datamodel.BlogResponse
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlogRepository @Inject constructor(
    private val authStore: AuthStore,
    private val siteConfigRepository: SiteConfigRepository,
    private val squarespaceAppClient: SquarespaceAppClient
) {
    // Single instead of Completable so a site config refresh can be chained before emitting the response.
    fun createBlogLegacy(): Single<BlogResponse> {
        // The ids are read when the method is called, so a missing one throws here. The network
        // request only runs on subscribe.
        val identifier = authStore.currentAuthId.identifier!!
        val siteId = authStore.currentAuthId.websiteId!!

        return Single
            .fromCallable {
                squarespaceAppClient
                    .withIdentifier(identifierHeaderValue = identifier)
                    .createBlogLegacy(websiteId = siteId, blog = BlogRequest())
            }
            .flatMap { siteConfigRepository.observeRefresh().andThen(Single.just(it)) }
    }

    fun getBlogComments(collectionId: String): Single<BlogComments> {
        val identifier = authStore.currentAuthId.identifier!!

        // The request is deferred until subscription, and any client exception becomes the
        // Single's error.
        return Single.fromCallable {
            squarespaceAppClient
                .withIdentifier(identifierHeaderValue = identifier)
                .getBlogComments(collectionId = collectionId)
        }
    }

    /**
     * runCatching turns client errors, the null assertions and any exception thrown by the refresh
     * into a failed Result. The refresh only runs after the create call returns.
     */
    suspend fun createBlog(): Result<BlogResponse> = runCatching {
        squarespaceAppClient
            .withIdentifier(identifierHeaderValue = authStore.currentAuthId.identifier!!)
            .createBlog(
                websiteId = authStore.currentAuthId.websiteId!!,
                blog = BlogRequest()
            ).also { siteConfigRepository.refresh() }
    }
}

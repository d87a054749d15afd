/*
 * Wraps an ApiClient so callers get request objects bound to one identifier value, each method
 * calling one endpoint of the Api interface. withIdentifier is the entry point: it builds an
 * IdentifiedRequest, whose Api instance comes from client.getApi on first use and is then reused.
 * Blocking methods hand a Call to execute, which runs it through client.hitApi, logs non-success
 * responses, and rethrows JSON and I/O failures as SquarespaceApiException. Suspend methods call
 * the Api directly, so their failures are neither logged nor wrapped. Boolean methods report only
 * response success, while body methods use !!, so a missing body throws.
 */
package com.lorroza.android.squarespaceapp.external

import com.google.gson.JsonSyntaxException
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationRequest
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.SquarespaceApiException
import com.lorroza.android.squarespaceapi.model.PageResponse
import com.lorroza.android.squarespaceapp.ai.AiContentRequest
import com.lorroza.android.squarespaceapp.ai.AiContentResult
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPost
import com.lorroza.android.squarespaceapp.blogeditor.BlogPostSaveRequest
import com.lorroza.android.squarespaceapp.datamodel.BlogComments
import com.lorroza.android.squarespaceapp.datamodel.BlogPost
import com.lorroza.android.squarespaceapp.datamodel.BlogRequest
import com.lorroza.android.squarespaceapp.datamodel.BlogResponse
import com.lorroza.android.squarespaceapp.datamodel.ContentItemResponse
import com.lorroza.android.squarespaceapp.datamodel.CopiedCollection
import com.lorroza.android.squarespaceapp.datamodel.EditorMetaData
import com.lorroza.android.squarespaceapp.datamodel.EventItem
import com.lorroza.android.squarespaceapp.datamodel.EventQuery
import com.lorroza.android.squarespaceapp.datamodel.InitialBlogPost
import com.lorroza.android.squarespaceapp.datamodel.NavigationContext
import com.lorroza.android.squarespaceapp.datamodel.NavigationSections
import com.lorroza.android.squarespaceapp.datamodel.PreferredLocale
import com.lorroza.android.squarespaceapp.datamodel.RecycleBinPage
import com.lorroza.android.squarespaceapp.datamodel.TrafficOverview
import java.io.IOException
import okhttp3.Request
import retrofit2.Call
import retrofit2.Response

public class SquarespaceAppClient(private val apiClient: ApiClient) {
    /**
     * Every call makes a new IdentifiedRequest with its own lazy Api and logger, so keep and reuse
     * the returned object rather than calling this per request.
     */
    public fun withIdentifier(identifierHeaderValue: String): IdentifiedRequest = IdentifiedRequest(
        identifier = identifierHeaderValue,
        client = apiClient
    )

    public class IdentifiedRequest(
        private val identifier: String,
        private val client: ApiClient,
    ) {
        // Mutable and internal, so code in the same module can replace the logger that execute
        // writes to.
        internal var log = Logger(IdentifiedRequest::class)

        // Built on the first method call with this object's identifier, then shared by all later
        // calls; the default synchronized lazy means concurrent first calls still get one
        // instance.
        private val api: Api by lazy {
            client.getApi(identifier, Api::class.java)
        }

        // execute returns non-2xx responses instead of throwing, and Retrofit leaves body() null
        // for them, so the !! turns an HTTP error into a NullPointerException here and in the
        // other body-returning methods.
        public fun getEditorMetaData(): EditorMetaData = execute { api.getEditorInfo() }.body()!!

        // Bypasses execute, so exceptions from the Api call reach the caller as thrown, without
        // logging or SquarespaceApiException wrapping.
        public suspend fun getBlogEditorPost(blogId: String, postId: String): BlogEditorPost =
            api.getBlogEditorPost(blogId, postId)

        // Blocking form requires a non-null start cursor, unlike fetchBlogPosts below, which
        // passes null through.
        public fun getBlogPosts(
            blogId: String,
            limit: Int,
            start: String,
        ): PageResponse<BlogPost> = execute { api.getBlogPosts(blogId, limit, start) }.body()!!

        public suspend fun fetchBlogPosts(
            blogId: String,
            limit: Int,
            start: String?,
        ): PageResponse<BlogPost> = api.fetchBlogPosts(blogId, limit, start)

        // Overloaded by body type: the InitialBlogPost version blocks through execute, while the
        // BlogPostSaveRequest version suspends.
        public fun createBlogPost(
            blogId: String,
            blogPost: InitialBlogPost,
        ): BlogPost = execute { api.createBlogPost(blogId, blogPost) }.body()!!

        public suspend fun createBlogPost(
            blogId: String,
            blogPost: BlogPostSaveRequest,
        ): BlogPost = api.createBlogPost(blogId, blogPost)

        public suspend fun editBlogPost(
            blogId: String,
            postId: String,
            blogPost: BlogPostSaveRequest,
        ): BlogPost = api.editBlogPost(blogId, postId, blogPost)

        // Blocking counterpart of createBlog with the same arguments and result type.
        public fun createBlogLegacy(
            websiteId: String,
            blog: BlogRequest,
        ): BlogResponse = execute { api.createBlogLegacy(websiteId, blog) }.body()!!

        public suspend fun createBlog(
            websiteId: String,
            blog: BlogRequest,
        ): BlogResponse = api.createBlog(websiteId, blog)

        // A non-2xx status yields false rather than an exception; network and JSON parse failures
        // still throw SquarespaceApiException.
        public fun deleteBlogPost(blogId: String, postId: String): Boolean =
            execute { api.deleteBlogPost(blogId, postId) }.isSuccessful

        public fun getBlogComments(collectionId: String): BlogComments =
            execute { api.getBlogComments(collectionId) }.body()!!

        public fun removeCollection(collectionId: String): Boolean =
            execute { api.removeCollection(collectionId) }.isSuccessful

        public fun queryEventItems(
            websiteId: String,
            eventCollectionId: String,
            query: EventQuery,
        ): ContentItemResponse<EventItem> =
            execute { api.queryEventItems(websiteId, eventCollectionId, query) }.body()!!

        public fun getEventItem(
            websiteId: String,
            eventCollectionId: String,
            eventItemId: String,
        ): EventItem =
            execute { api.getEventItem(websiteId, eventCollectionId, eventItemId) }.body()!!

        public fun deleteEventItem(
            websiteId: String,
            eventCollectionId: String,
            eventItemId: String,
        ): Boolean = execute { api.deleteEventItem(websiteId, eventCollectionId, eventItemId) }.isSuccessful

        // processPointedCollectionItems defaults to false when omitted.
        public fun copyTemplateCollection(
            collectionId: String,
            processPointedCollectionItems: Boolean = false,
        ): CopiedCollection = execute { api.copyTemplateCollection(collectionId, processPointedCollectionItems) }.body()!!

        public fun setHomepage(collectionId: String): Boolean =
            execute { api.setHomepage(collectionId) }.isSuccessful

        public fun updateNavigation(navigationContext: NavigationContext): Boolean =
            execute { api.updateNavigation(navigationContext) }.isSuccessful

        public fun updateNavigationViaBff(navigationSections: NavigationSections): Boolean =
            execute { api.updateNavigationViaBff(navigationSections) }.isSuccessful

        public fun getRecycleBin(isDemoPage: Boolean): PageResponse<RecycleBinPage> =
            execute { api.getRecycleBin(isDemoPage = isDemoPage) }.body()!!

        public fun restoreRecycleBinCollection(collectionId: String): Boolean =
            execute { api.restoreRecycleBinCollection(collectionId) }.isSuccessful

        public fun deleteAllInRecycleBin(): Boolean = execute { api.deleteAllInRecycleBin() }.isSuccessful

        public fun updateMemberLocale(locale: PreferredLocale): Boolean =
            execute { api.updateMemberLocale(locale) }.isSuccessful

        public fun updatePushTokenForAllSites(deviceRegistrationRequest: DeviceRegistrationRequest): Boolean =
            execute { api.registerDevice(deviceRegistrationRequest) }.isSuccessful

        // The third Api argument is fixed at 3 whatever dates are passed.
        public fun getTrafficOverview(startDate: Long, endDate: Long): TrafficOverview =
            execute { api.getTrafficOverview(startDate, endDate, 3) }.body()!!

        public suspend fun generateAiContent(aiContentRequest: AiContentRequest): AiContentResult =
            api.generateAiContent(aiContentRequest)

        // Shared by every blocking method. The Call is executed exactly once through hitApi, and
        // the Response comes back as is, whatever its status.
        internal fun <T> execute(block: () -> Call<T>): Response<T> {
            // Called outside the try, so an exception while building the Call is neither logged
            // nor wrapped.
            val call = block()
            // Only resolved when an error needs to be logged
            val request: Request? by lazy { call.request() }
            try {
                val response = client.hitApi(call)
                // A failing status is only logged at debug level; callers decide what it means
                // through isSuccessful or a null body.
                if (!response.isSuccessful) {
                    log.debug {
                        "Network error code: ${response.code()}, message: ${response.message()}"
                    }
                }

                return response
            } catch (e: JsonSyntaxException) {
                log.error(e) {
                    // The lazy request is first resolved here; url and body are read only when
                    // error logging runs, and body may be null for requests without one.
                    val url = request?.url
                    val body = request?.body
                    "There was a Json Syntax error attempting to reach $url, with body $body"
                }
                // Wraps the original exception so its cause is kept. Other runtime exceptions from
                // hitApi are not caught and propagate unchanged.
                throw SquarespaceApiException(e)
            } catch (e: IOException) {
                log.error(e) {
                    val url = request?.url
                    val body = request?.body
                    "There was a network error attempting to reach $url, with body $body"
                }
                // I/O failures, such as a dropped connection or timeout, reach callers only as
                // SquarespaceApiException, so callers handle one exception type for both failure
                // kinds.
                throw SquarespaceApiException(e)
            }
        }
    }
}

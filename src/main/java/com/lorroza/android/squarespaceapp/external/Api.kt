/*
 * Declares the Retrofit endpoints the app calls for editor metadata, collections and homepage,
 * recycle bin, navigation, blogs and posts, comments, events, device registration, traffic, locale
 * and AI text generation. Paths are built from the prefixes in the companion object.
 * Call-returning methods leave execution to the caller, while suspend variants return the body
 * directly and throw on a failed response.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationRequest
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {

    /**
     * These are concatenated into annotation strings, which must be compile-time constants, so
     * they must stay const; for example EVENTS_V1 expands to /api/content-service/event/1.0.
     */
    companion object {
        const val V1 = "/api/1"
        const val V2 = "/api/2"
        const val V3 = "/api/3"
        const val CONTENT_SERVICE = "/api/content-service"
        const val EVENTS_V1 = "$CONTENT_SERVICE/event/1.0"
        const val BLOGS_V1 = "$CONTENT_SERVICE/blog/1.0"
        const val BFF_V1 = "/api/mobile-gateway/v1"
        const val AI_CONTENT_GENERATOR = "/api/v1/ai-content-generator/text/generate"

        /**
         * Raw query fragments placed after '?' or '&' in a path, so getTrafficOverview sends
         * devices=200&mobileClient=true.
         */
        const val MOBILE_CLIENT = "mobileClient=true"
        const val ALL_DEVICES = "devices=200"

        /**
         * Sent as one comma-separated 'field' query value so post listings return only these
         * properties.
         */
        private const val BLOG_POST_FIELDS =
            "id,collectionId,urlId,title,fullUrl,authorId,addedOn,updatedOn,publishOn,workflowState,commentCount,coverImageUrl,recordType"
    }

    @GET("$V2/frame-v7-mobile")
    fun getEditorInfo(): Call<EditorMetaData>

    @FormUrlEncoded
    @POST("$V2/commondata/CopyCollection")
    fun copyTemplateCollection(@Field("collectionId") collectionId: String,
                               @Field("processPointedCollectionItems") processPointedCollectionItems: Boolean = false): Call<CopiedCollection>

    @FormUrlEncoded
    @POST("$V2/commondata/RemoveCollection")
    fun removeCollection(@Field("collectionId") collectionId: String): Call<Void>

    @FormUrlEncoded
    @POST("$V2/template/SetHomepageCollection")
    fun setHomepage(@Field("collectionId") collectionId: String): Call<Void>

    /**
     * Restores one collection by id from the recycle bin, while deleteAllInRecycleBin below takes
     * no id.
     */
    @POST("$V2/recycle-bin/collection/{collectionId}/restore")
    fun restoreRecycleBinCollection(@Path("collectionId") collectionId: String): Call<Void>

    @DELETE("$V2/recycle-bin/collection")
    fun deleteAllInRecycleBin(): Call<Void>

    /**
     * limit=1000 is fixed in the path and demo is appended as a boolean query parameter, giving
     * ...?limit=1000&demo=true.
     */
    @GET("$V2/recycle-bin?limit=1000")
    fun getRecycleBin(@Query("demo") isDemoPage: Boolean): Call<PageResponse<RecycleBinPage>>

    /**
     * Two navigation writers: this one posts a NavigationContext to the v2 widget API,
     * updateNavigationViaBff posts NavigationSections to the mobile gateway.
     */
    @POST("$V2/widget/UpdateNavigation")
    fun updateNavigation(@Body sectionJson: NavigationContext): Call<Void>

    @POST("$BFF_V1/update-navigation")
    fun updateNavigationViaBff(@Body sections: NavigationSections): Call<Void>

    /**
     * Same endpoint as createBlog below; this one returns a Call, the suspend one returns the
     * BlogResponse directly.
     */
    @POST("$BLOGS_V1/websites/{websiteId}/blogs")
    fun createBlogLegacy(@Path("websiteId") websiteId: String, @Body blog: BlogRequest): Call<BlogResponse>

    @POST("$BLOGS_V1/websites/{websiteId}/blogs")
    suspend fun createBlog(@Path("websiteId") websiteId: String, @Body blog: BlogRequest): BlogResponse

    /**
     * The two overloads share a URL but differ by body type: InitialBlogPost with a Call,
     * BlogPostSaveRequest as a suspend call.
     */
    @POST("$V2/content/blogs/{blogId}/text-posts")
    fun createBlogPost(@Path("blogId") blogId: String, @Body blogPost: InitialBlogPost): Call<BlogPost>

    @POST("$V2/content/blogs/{blogId}/text-posts")
    suspend fun createBlogPost(@Path("blogId") blogId: String, @Body blogPost: BlogPostSaveRequest): BlogPost

    /**
     * Paged by limit and start; fetchBlogPosts accepts a null start, which Retrofit leaves out of
     * the query entirely.
     */
    @GET("$V2/content/blogs/{blogId}/posts?field=$BLOG_POST_FIELDS&collation=workflow")
    fun getBlogPosts(@Path("blogId") blogId: String,
                     @Query("limit") limit: Int,
                     @Query("start") start: String): Call<PageResponse<BlogPost>>

    @GET("$V2/content/blogs/{blogId}/posts?field=$BLOG_POST_FIELDS&collation=workflow")
    suspend fun fetchBlogPosts(@Path("blogId") blogId: String,
                               @Query("limit") limit: Int,
                               @Query("start") start: String?): PageResponse<BlogPost>

    /**
     * Delete, load and update address a single text post by both blog id and post id.
     */
    @DELETE("$V2/content/blogs/{blogId}/text-posts/{postId}")
    fun deleteBlogPost(@Path("blogId") blogId: String, @Path("postId") postId: String): Call<Void>

    @GET("$V2/content/blogs/{blogId}/text-posts/{postId}")
    suspend fun getBlogEditorPost(@Path("blogId") blogId: String, @Path("postId") postId: String): BlogEditorPost

    @PUT("$V2/content/blogs/{blogId}/text-posts/{postId}")
    suspend fun editBlogPost(@Path("blogId") blogId: String, @Path("postId") postId: String, @Body blogPost: BlogPostSaveRequest): BlogPost

    /**
     * Only the first page of 20 unflagged comments is requested, with sortType fixed at 2.
     */
    @GET("$V2/comment/admin/GetAllComments?page=1&limit=20&sortType=2&flagged=false")
    fun getBlogComments(@Query("collectionId") collectionId: String): Call<BlogComments>

    /**
     * Event calls sit under the content-service event API and need both websiteId and eventId; the
     * query object travels as a POST body.
     */
    @POST("$EVENTS_V1/websites/{websiteId}/events/{eventId}/queryEventItems")
    fun queryEventItems(
        @Path("websiteId") websiteId: String,
        @Path("eventId") eventId: String,
        @Body eventsQuery: EventQuery
    ): Call<ContentItemResponse<EventItem>>

    @DELETE("$EVENTS_V1/websites/{websiteId}/events/{eventId}/event-items/{eventItemId}")
    fun deleteEventItem(
            @Path("websiteId") websiteId: String,
            @Path("eventId") eventId: String,
            @Path("eventItemId") eventItemId: String): Call<Void>

    @GET("$EVENTS_V1/websites/{websiteId}/events/{eventId}/event-items/{eventItemId}")
    fun getEventItem(
            @Path("websiteId") websiteId: String,
            @Path("eventId") eventId: String,
            @Path("eventItemId") eventItemId: String): Call<EventItem>

    /**
     * Registers this device for push messaging using a DeviceRegistrationRequest body.
     */
    @POST("$V2/mobile/devices/websites")
    fun registerDevice(@Body deviceRegistrationRequest: DeviceRegistrationRequest): Call<DeviceRegistrationResponse>

    /**
     * start and end go out as startDate and endDate, next to the fixed device and mobile-client
     * flags.
     */
    @GET("$V2/census/GetTrafficOverview?$ALL_DEVICES&$MOBILE_CLIENT")
    fun getTrafficOverview(@Query("startDate") start: Long,
                           @Query("endDate") end: Long,
                           @Query("comparison") comparison: Int): Call<TrafficOverview>

    /**
     * Content-Type is set explicitly for the locale update body.
     */
    @Headers("Content-Type: application/json")
    @POST("$V2/me/locale-updates")
    fun updateMemberLocale(@Body locale: PreferredLocale): Call<Void>

    /**
     * AI_CONTENT_GENERATOR uses none of the V1 to V3 prefixes because it already carries /api/v1
     * itself.
     */
    @POST("$AI_CONTENT_GENERATOR")
    suspend fun generateAiContent(@Body aiContentRequest: AiContentRequest): AiContentResult

}

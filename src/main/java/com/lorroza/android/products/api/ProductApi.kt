/*
 * Retrofit service for the product calls: listing, fetching, adding, updating and deleting
 * products, uploading images, categories, collections, pages and navigation. Methods returning an
 * RxJava Single of Response do not fail on a non-2xx status, so callers must check the status code
 * themselves. Methods returning Call do nothing until the caller executes or enqueues them.
 * Navigation can be saved through two endpoints: the widget route or the mobile gateway route.
 */
package com.lorroza.android.products.api

import com.lorroza.android.products.model.GetCategoriesResponse
import com.lorroza.android.products.model.PageCollectionResponse
import com.lorroza.android.products.model.PageSection
import com.lorroza.android.products.model.ProductImageResponse
import com.lorroza.android.products.model.collections.CollectionList
import com.lorroza.android.products.model.collections.SaveCollectionSettingsBody
import com.lorroza.android.products.model.navigation.NavigationContext
import com.lorroza.android.products.model.navigation.NavigationSections
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Service interface for the Product API
 */
interface ProductApi {

    /**
     * Retrofit appends collectionIds to the query string already fixed in the path, so the request
     * keeps both include flags set to false.
     */
    @GET("/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false")
    fun getProducts(@Query("collectionIds") collectionIds: String): Single<Response<RemoteProductsListResponse>>

    /**
     * Each map entry becomes another query parameter next to the fixed flags, on the same path as
     * the overload above.
     */
    @GET("/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false")
    fun getProducts(@QueryMap params: Map<String, String>): Single<Response<RemoteProductsListResponse>>

    @POST("/api/2/widget/UpdateNavigation")
    fun updateNavigation(@Body sectionJson: NavigationContext): Call<Void>

    @GET("/api/commerce/products/categories")
    fun getCategories(): Single<Response<GetCategoriesResponse>>

    @GET("/api/2/commondata/GetCollections")
    fun getCollections(): Single<Response<CollectionList>>

    /**
     * The process value is sent as a named form part, and the image part brings its own part
     * headers.
     */
    @Multipart
    @POST("/api/commerce/products/{productId}/images")
    fun uploadProductImage(
        @Path("productId") productId: String,
        @Part("process") process: String,
        @Part image: MultipartBody.Part
    ): Single<Response<ProductImageResponse>>

    /**
     * The pageId argument fills the {id} path segment.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/2/commerce/products/{id}")
    fun addProduct(@Path("id") pageId: String, @Body request: AddProductRequest): Single<Response<RemoteProduct>>

    @POST("/api/2/commondata/SaveCollectionSettings")
    fun updateCollectionSettings(@Body body: SaveCollectionSettingsBody): Call<Void>

    @Headers("Content-Type: application/json")
    @PUT("/api/2/commerce/products/{productId}")
    fun updateProduct(
        @Path("productId") productId: String,
        @Body request: ProductUpdateRequest
    ): Single<Response<RemoteProduct>>

    /**
     * The body defaults to an empty list, so callers can omit the component replacements.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/2/content/copy/collection/component-replacements")
    fun createPage(
        @Query("sourceCollectionId") collectionId: String,
        @Query("sourceWebsiteId") websiteId: String,
        @Body componentReplacements: List<String> = listOf()
    ): Call<PageCollectionResponse>

    @GET("/api/2/page-catalog")
    fun getPageCatalog(): Call<List<PageSection>>

    @GET("/api/2/commerce/products/{productId}")
    fun getProduct(@Path("productId") productId: String): Single<Response<RemoteProduct>>

    /**
     * The body is Void, so a caller can judge success only by the response status.
     */
    @DELETE("/api/2/commerce/products/{productId}")
    fun deleteProduct(@Path("productId") productId: String): Single<Response<Void>>

    /**
     * Unlike updateNavigation, this call sends NavigationSections to the mobile gateway.
     */
    @POST("/api/mobile-gateway/v1/update-navigation")
    fun updateNavigationViaBff(@Body sections: NavigationSections): Call<Void>
}

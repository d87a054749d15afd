/*
 * Declares the contract for reading, searching, observing, refreshing, editing, adding and
 * deleting store products, with no implementation here. Most members return RxJava types: Single
 * for one-shot reads, Observable for streams, and Completable for writes and refreshes that yield
 * no value. getProducts instead is a suspend function returning a coroutine Flow of paginated
 * results.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.model.GetCategoriesResponse
import com.lorroza.android.products.model.PaginatedProducts
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.model.ProductImageResponse
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.collections.CollectionList
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

interface ProductRepository {

    /**
     * Unlike getProducts, this requires a visibility state and has no sort defaults, so omitted
     * sort arguments pass null.
     */
    @Deprecated("use getProducts")
    fun fetchProducts(
        visibilityState: ProductVisibilityState,
        cursor: String? = null,
        sortDirection: SortDirection? = null,
        sortField: SortField? = null,
    ): Single<List<Product>>

    /**
     * Every argument is optional here, and sorting defaults to ascending by name unless the caller
     * overrides it.
     */
    suspend fun getProducts(
        visibilityState: ProductVisibilityState? = null,
        cursor: String? = null,
        sortDirection: SortDirection? = SortDirection.ASCENDING,
        sortField: SortField? = SortField.NAME,
        searchQuery: String? = null,
    ): Flow<PaginatedProducts>

    fun getProduct(productId: String): Single<Product>

    fun hasAnyProducts(): Single<Boolean>

    fun searchProducts(
        searchQuery: String,
        visibilityState: ProductVisibilityState? = null,
        cursor: String? = null,
    ): Single<List<Product>>

    fun observeProducts(): Observable<List<Product>>

    fun observeProducts(collectionId: String): Observable<List<Product>>

    fun observeProduct(productId: String): Observable<Product>

    fun getCategories(): Single<GetCategoriesResponse>

    fun observeCollections(): Observable<CollectionList>

    fun refresh(): Completable

    fun refresh(collectionIds: String): Completable

    fun refreshProduct(productId: String): Completable

    /**
     * Takes both the pre-edit and the edited product, and completion carries no result value.
     */
    fun updateProduct(
        original: Product,
        updated: Product,
    ): Completable

    fun updateProductVariant(
        original: ProductVariant,
        updated: ProductVariant,
        originalProduct: ProductWithVariants,
    ): Completable

    fun deleteProduct(product: ProductId): Completable

    /**
     * collectionId, websiteId and productType are all required.
     */
    fun addProduct(
        collectionId: String,
        websiteId: String,
        productType: ProductType,
    ): Observable<String>

    /**
     * The image is an OkHttp multipart part, so the caller builds the form-data part, including
     * its name and body, before calling.
     */
    fun uploadProductImage(
        productId: String,
        image: MultipartBody.Part,
    ): Single<ProductImageResponse>
}

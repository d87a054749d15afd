/*
 * Declares the Retrofit endpoints for product categories and product images: reading the category
 * list, uploading an image as multipart form data, attaching an image by reference through the
 * content service, and deleting an image. Each returns a Retrofit Call except the upload, which
 * returns an RxJava Single of the raw Response.
 */
package com.lorroza.android.inventory.legacy.product.legacy;

import com.lorroza.android.inventory.picker.ImageReferenceRequest;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * An interface for exposing Retrofit APIs related to the product API.
 */
public interface ProductApi {

    /**
     * Prefix shared by the upload and delete paths; the categories and reference endpoints spell
     * out their own absolute paths instead.
     */
    String BASE_PATH = "/api/2/commerce";

    @GET("/api/commerce/products/categories")
    Call<GetCategoriesResponse> getCategories() throws SquarespaceAuthException;

    @Multipart
    @POST(BASE_PATH + "/products/{productId}/images")
    Single<Response<ProductImageUploadResult>> uploadProductImage(
        @Path("productId") String productId,
        @Part("process") String process,
        @Part MultipartBody.Part productImage
    ) throws SquarespaceAuthException;

    /**
     * The path is split across two literals joined with a plus; Retrofit sees one template with
     * the three placeholders bound below.
     */
    @POST("/api/content-service/product/1.1/websites/{websiteId}/products/" +
            "{collectionId}/product-items/{productId}/child-images/image-reference")
    Call<ProductImageReferenceResult> referenceProductImage(
        @Path("websiteId") String websiteId,
        @Path("collectionId") String collectionId,
        @Path("productId") String productId,
        @Body ImageReferenceRequest body
    );

    @DELETE(BASE_PATH + "/products/{productId}/images/{imageId}")
    Call<ResponseBody> deleteProductImage(
        @Path("productId") String productId,
        @Path("imageId") String imageId
    );
}

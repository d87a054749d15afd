/*
 * Retrofit interface for product endpoints. It can fetch one product by id, list categories,
 * upload an image as multipart and delete an image. Most paths sit under BASE_PATH, but the
 * categories path is written out in full under /api/commerce, without the "2".
 */
package com.lorroza.android.commerce.external.api.inventory;

import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ProductApi {

  String BASE_PATH = "/api/2/commerce";

  /**
   * Get a product by its id
   */
  @GET(BASE_PATH + "/products/{productId}")
  Call<RemoteProduct> getProduct(@Path("productId") String productId)
      throws SquarespaceAuthException;

  /**
   * Retrieve all product categories
   */
  @GET("/api/commerce/products/categories")
  Call<GetCategoriesResponse> getCategories() throws SquarespaceAuthException;

  /**
   * The "process" part is sent as a plain form field next to the file part. The call returns a
   * Single of the whole Response, so callers can read the status as well as the body.
   */
  @Multipart
  @POST(BASE_PATH + "/products/{productId}/images")
  Single<Response<ProductImageUploadResult>> uploadProductImage(
      @Path("productId") String productId, @Part("process") String process,
      @Part MultipartBody.Part file) throws SquarespaceAuthException;

  /**
   * Unlike the other methods, this one declares no SquarespaceAuthException and returns the raw
   * ResponseBody.
   */
  @DELETE(BASE_PATH + "/products/{productId}/images/{imageId}")
  Call<ResponseBody> deleteProductImage(@Path("productId") String productId,
      @Path("imageId") String imageId);
}

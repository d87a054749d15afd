/*
 * Product access for one site at a time. Each method builds a ProductApi through SquarespaceClient
 * and runs the call through hitApi: the synchronous form for fetch, category and delete calls, and
 * the Single form for image upload. getProductIdToImageUrls builds on getProduct, one request per
 * id. The static buildTypeAdapters supplies the RemoteProduct deserializer to whatever sets up
 * parsing.
 */
package com.lorroza.android.commerce.external.api.inventory;

import com.lorroza.android.commerce.common.util.ImageUtil;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.squarespaceapi.NotifyingStreamedTypedMediaOutput;
import com.lorroza.android.squarespaceapi.ProgressListener;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.inventory.RemoteProductDeserializer;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProductImage;
import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;
import com.lorroza.android.squarespaceapi.utils.ImageResolutionTooLargeException;
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooLargeException;
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooSmallException;
import com.lorroza.android.squarespaceapi.utils.ImageTypeNotSupportedException;
import com.lorroza.android.squarespaceapi.utils.ImageUploadUtils;

import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@Singleton
public class ProductApiClient {

  /**
   * Passed to the upload request as its number of progress updates for the listener.
   */
  private static final int NUMBER_OF_UPDATES = 100;
  private static final Logger LOG = new Logger(ProductApiClient.class);
  private final SquarespaceClient client;

  @Inject
  public ProductApiClient(SquarespaceClient client) {
    this.client = client;
  }

  /**
   * Get all categories
   */
  public List<String> getCategories(String siteId) throws SquarespaceAuthException {
    // The body is dereferenced directly, so a response with no body ends in a NullPointerException
    // here.
    Call<GetCategoriesResponse> call = client.getApi(siteId, ProductApi.class).getCategories();

    Response<GetCategoriesResponse> response = client.hitApi(call, siteId);

    return response.body().categories;
  }

  /**
   * Get a product given its id
   */
  public RemoteProduct getProduct(String siteId, final String id) throws SquarespaceAuthException {
    // Returns body() as is, so the result can be null when the response has no body.
    Call<RemoteProduct> call = client.getApi(siteId, ProductApi.class).getProduct(id);

    Response<RemoteProduct> response = client.hitApi(call, siteId);


    return response.body();
  }
  /**
   * Maps each requested product to the URL of its first image, one blocking request at a time.
   * Failures are logged and skipped per id, and products with no images are left out. Keys come
   * from the fetched product's getId(), not the requested id. Example: ids {a, b, c} where b fails
   * and c has no images gives {a: url}. An empty set makes no requests and returns an empty map.
   */
  public Map<String, String> getProductIdToImageUrls(String siteId, Set<String> productsToFetch) {
    Map<String, String> productToImageUrl = new HashMap<>();

    for (String id : productsToFetch) {
      try {
        RemoteProduct product = getProduct(siteId, id);

        List<RemoteProductImage> images = product.getImages();
        if (Utils.isNotEmpty(images)) {
          // Use the first image for the product
          productToImageUrl.put(product.getId(), images.get(0).url);
        }
      } catch (Exception e) {
        // The catch takes any Exception, including a NullPointerException from a null product, and
        // logs only the id without the exception.
        LOG.error("Unable to get images for product: " + id);
      }
    }

    return productToImageUrl;
  }


  /**
   * Uploads a product image.
   */
  public Single<ProductImageContentItem> uploadProductImage(String siteId, String itemId,
      File originalFile, String mimeType, ProgressListener progressListener)
      throws SquarespaceAuthException, ImageResolutionTooLargeException,
      ImageSizeTooSmallException, ImageTypeNotSupportedException, ImageSizeTooLargeException {

    // The one generated name serves as both the request's file name and the multipart filename.
    String name = ImageUtil.generateImageName(mimeType);


    ImageFileUploadRequest request = new ImageFileUploadRequest.Builder().hasFileName(name)
        .withFile(originalFile)
        .withListener(progressListener)
        .withNumberOfUpdates(NUMBER_OF_UPDATES)
        .build();

    // Validation runs after the request is built, because it reads the request's type and file,
    // and before any network work. A file that is too large, too small or unsupported throws one
    // of the declared image exceptions, and nothing is sent.
    ImageUploadUtils
        .validateImageFile(request.getType(), request.getFile(), request.getFileName());

    // The form field is named "upload". Its body streams the file through
    // NotifyingStreamedTypedMediaOutput, which takes the request and so its progress listener.
    MultipartBody.Part part = MultipartBody.Part
        .createFormData("upload", name,
            new NotifyingStreamedTypedMediaOutput(mimeType, request));
    ProductApi adminApi = client.getApi(siteId, ProductApi.class);
    // "process" is sent as the string "true". This hitApi overload takes no site id, unlike the
    // synchronous calls. A null body makes the map step throw, which reaches subscribers as an
    // error of the Single.
    return client.hitApi(adminApi.uploadProductImage(itemId, String.valueOf(true), part))
        .map(response -> response.body().getContentItem());
  }

  public void deleteProductImage(String siteId, String itemId, String id)
      throws SquarespaceAuthException {
    Call<ResponseBody> call =
        client.getApi(siteId, ProductApi.class).deleteProductImage(itemId, id);

    // The response is not read; only exceptions raised by hitApi reach the caller.
    Response<ResponseBody> response = client.hitApi(call, siteId);

    //do nothing with this response
  }

  /**
   * Builds a fresh map on every call, pairing RemoteProduct with a new RemoteProductDeserializer.
   * It is static, so it can be used before any client exists.
   */
  public static Map<Type, Object> buildTypeAdapters() {
    Map<Type, Object> typeAdapters = new HashMap<>();
    typeAdapters.put(RemoteProduct.class, new RemoteProductDeserializer());
    return typeAdapters;
  }
}

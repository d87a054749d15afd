/*
 * Wraps the ProductApi Retrofit endpoints so callers pass a session identifier and plain values
 * instead of building requests. Each method obtains a ProductApi bound to that session from the
 * shared SquarespaceClient, creates the call and runs it through the client's hitApi. The
 * category, reference and delete calls return their result directly. The image upload validates
 * the file first and returns a Single that maps the server reply to the created content item.
 */
package com.lorroza.android.inventory.legacy.product.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorroza.android.commerce.common.util.ImageUtil;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.inventory.picker.ImageReferenceRequest;
import com.lorroza.android.squarespaceapi.NotifyingStreamedTypedMediaOutput;
import com.lorroza.android.squarespaceapi.ProgressListener;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;
import com.lorroza.android.squarespaceapi.utils.ImageResolutionTooLargeException;
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooLargeException;
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooSmallException;
import com.lorroza.android.squarespaceapi.utils.ImageTypeNotSupportedException;
import com.lorroza.android.squarespaceapi.utils.ImageUploadUtils;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@Singleton
public class ProductApiClient {

    /**
     * Handed to the upload request builder as its number of updates, next to the progress
     * listener.
     */
    private static final int NUMBER_OF_UPDATES = 100;
    private static final Logger LOG = new Logger(ProductApiClient.class);

    private final SquarespaceClient client;

    @Inject
    public ProductApiClient(SquarespaceClient client) {
        this.client = client;
    }

    public List<String> getCategories(@NonNull final String sessionIdentifier)
            throws SquarespaceAuthException {
        ProductApi api = client.getApi(sessionIdentifier, ProductApi.class);

        Call<GetCategoriesResponse> call = api.getCategories();

        Response<GetCategoriesResponse> response = client.hitApi(call, sessionIdentifier);
        return response.body().categories;
    }

    public Single<ProductImageContentItem> uploadProductImage(
        @NonNull String sessionIdentifier,
        @NonNull String productId,
        @NonNull File imageFile,
        @NonNull String mimeType,
        @Nullable ProgressListener progressListener
    ) throws SquarespaceAuthException, ImageResolutionTooLargeException, ImageSizeTooSmallException,
            ImageTypeNotSupportedException, ImageSizeTooLargeException {

        // One generated name is reused for the upload request and the multipart part, so both
        // carry the same file name.
        String imageFileName = ImageUtil.generateImageName(mimeType);

        ImageFileUploadRequest request = new ImageFileUploadRequest.Builder()
                .hasFileName(imageFileName)
                .withFile(imageFile)
                .withListener(progressListener)
                .withNumberOfUpdates(NUMBER_OF_UPDATES)
                .build();

        // Check the image type, size and resolution before uploading
        ImageUploadUtils.validateImageFile(request.getType(), request.getFile(),
                request.getFileName());

        // Because the check above runs here and not inside the Single, whatever it throws reaches
        // the caller directly, before any request body exists.
        NotifyingStreamedTypedMediaOutput typedOutput = new NotifyingStreamedTypedMediaOutput(mimeType,
                request);

        // The form field is named upload, and its body is typedOutput, which wraps the request
        // holding the file and the progress listener.
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "upload", imageFileName, typedOutput);

        ProductApi api = client.getApi(sessionIdentifier, ProductApi.class);

        // The process part is the string true, produced by String.valueOf.
        Single<Response<ProductImageUploadResult>> responseSingle = client.hitApi(
            api.uploadProductImage(productId, String.valueOf(true), body));

        // Only the content item from the parsed body reaches subscribers; the status and headers
        // of the Response are dropped.
        return responseSingle.map(response -> response.body().getContentItem());
    }

    public ProductImageReferenceResult referenceProductImage(
        @NonNull final String sessionIdentifier,
        @NonNull final String websiteId,
        @NonNull final String collectionId,
        @NonNull final String productId,
        @NonNull final ImageReferenceRequest body
    ) throws SquarespaceAuthException {

        ProductApi api = client.getApi(sessionIdentifier, ProductApi.class);
        Call<ProductImageReferenceResult> call = api.referenceProductImage(websiteId, collectionId,
            productId, body);

        // Unlike the other calls here, hitApi gets no session identifier; the session is used only
        // to obtain the API instance above.
        Response<ProductImageReferenceResult> response = client.hitApi(call);
        return response.body();
    }

    public void deleteProductImage(
        @NonNull final String sessionIdentifier,
        @NonNull final String productId,
        @NonNull final String imageId
    ) throws SquarespaceAuthException {
        Call<ResponseBody> call = client.getApi(sessionIdentifier, ProductApi.class)
            .deleteProductImage(productId, imageId);
        // The response is discarded, so the caller learns nothing beyond whether this returns or
        // throws.
        client.hitApi(call, sessionIdentifier);
    }
}

/*
 * Declares the remote HTTP endpoints as a Retrofit interface for checking login state, listing
 * sites, reading and saving blog content items, copying collections, uploading images and polling
 * upload jobs. ApiProvider turns it into a live implementation bound to a base URL, and
 * AuthenticationClient runs the returned Call objects through SquarespaceClient.hitApi. Each path
 * begins with "/", so Retrofit resolves it against the host root and drops any path on the base
 * URL. Routes mix versions /api/1, /api/2 and /api/3.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonObject;
import com.lorroza.android.squarespaceapi.model.ContentCollection;
import com.lorroza.android.squarespaceapi.model.PageResponse;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.UploadImageJob;
import com.lorroza.android.squarespaceapi.responses.CheckAuthenticationResponse;
import com.lorroza.android.squarespaceapi.responses.GetBlogsResponse;
import com.lorroza.android.squarespaceapi.responses.GetSitesResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

interface Api {
    String API_2 = "/api/2";
    String API_3 = "/api/3";

    /**
     * Takes no parameters; the credentials come from the HTTP client's interceptors, and the
     * response carries the logged-in member.
     */
    @GET(API_2 + "/auth/CheckAuthentication")
    Call<CheckAuthenticationResponse> checkAuthentication();

    /**
     * Retrofit leaves the withPermissions query parameter out entirely when the Boolean is null.
     */
    @GET(API_3 + "/mobile/websites")
    Call<GetSitesResponse> getAllSites(@Query("withPermissions") Boolean includePermissions) throws SquarespaceAuthException;

    @GET(API_3 + "/mobile/websites/{websiteId}")
    Call<Site> getSite(@Path("websiteId") String websiteId, @Query("withPermissions") Boolean includePermissions) throws SquarespaceAuthException;

    /**
     * Sent as a form-encoded body, so both fields travel as key=value pairs rather than as JSON.
     */
    @FormUrlEncoded
    @POST(API_2 + "/commondata/CopyCollection")
    Call<ContentCollection> copyCollection(@Field("collectionId") String collectionId, @Field("processPointedCollections") boolean processPointedCollections)
            throws SquarespaceAuthException;

    @GET(API_2 + "/content-collections/blogs")
    Call<GetBlogsResponse> getBlogs() throws SquarespaceAuthException;

    @GET(API_2 + "/content-collections/{collectionId}/content-items/{contentItemId}")
    Call<RawItem> getContentItem(@Path("collectionId") String projectId, @Path("contentItemId") String contentItemId) throws SquarespaceAuthException;

    /**
     * Every entry in options becomes its own query parameter, and each page comes back wrapped in
     * PageResponse.
     */
    @GET(API_2 + "/content-collections/{collectionId}/content-items")
    Call<PageResponse<RawItem>> getContentItems(@Path("collectionId") String collectionId, @QueryMap Map<String, String> options) throws SquarespaceAuthException;

    @Multipart
    @POST(API_2 + "/uploads/images")
    Call<SquarespaceImage> uploadImage(
            @Part("process") boolean transcode,
            @Part("contentType") String contentType,
            @Part("collectionId") String collectionId,
            @Part("replaceItemId") String replaceItemId,
            @Part("isWordpressXmlFile") boolean isWordpressXmlFile,
            @Part("recordType") int recordType,
            @Part("fileName") String filename,
            @Part("fileSize") long fileSize,
            @Part MultipartBody.Part file) throws SquarespaceAuthException;

    /**
     * Unlike uploadImage, this route names the target gallery in the path and passes fileSize as
     * an int.
     */
    @Multipart
    @POST(API_2 + "/galleries/{galleryId}/images")
    Call<JsonObject> uploadImageToGallery(
            @Path("galleryId") String galleryId,
            @Part("contentType") String contentType,
            @Part("process") boolean process,
            @Part("index") int index,
            @Part("collectionId") String collectionId,
            @Part("fileSize") int fileSize,
            @Part MultipartBody.Part file) throws SquarespaceAuthException;

    /**
     * Polls job status by id and returns a list of jobs.
     */
    @GET(API_2 + "/rest/jobs")
    Call<List<UploadImageJob>> getJobProgress(@Query("id") String jobId) throws SquarespaceAuthException;

    /**
     * The body is a ready-built RequestBody, so the caller picks its encoding and content type;
     * this route creates a new post, while updateContentItem replaces an existing one.
     */
    @POST(API_2 + "/content/blogs/{collectionId}/text-posts")
    Call<RawItem> saveContentItem(@Path("collectionId") String collectionId, @Body RequestBody params) throws SquarespaceAuthException;

    @PUT(API_2 + "/content/blogs/{collectionId}/text-posts/{contentItemId}")
    Call<RawItem> updateContentItem(@Path("collectionId") String collectionId, @Path("contentItemId") String identifier, @Body RequestBody params) throws SquarespaceAuthException;

    /**
     * Takes the Authorization header as an explicit argument so a particular token can be revoked;
     * AuthenticationClient sends "Bearer " followed by the token.
     */
    @DELETE("/api/1/login/current-token")
    Call<Void> invalidateExistingAuthToken(@Header("Authorization") String authHeader);
}

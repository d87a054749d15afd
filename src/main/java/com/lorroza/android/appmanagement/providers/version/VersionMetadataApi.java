package com.lorroza.android.appmanagement.providers.version;

import com.lorroza.android.appmanagement.providers.version.model.VersionMetadata;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The non-BFF version metadata endpoint, used when the BFF flag is off.
 */
public interface VersionMetadataApi {

    String BASE_PATH = "/api/1/mobile";

    @GET(BASE_PATH + "/version-metadata")
    Call<VersionMetadata> getVersionMetadata(@Query("platform") String platform, @Query("product") String product)
            throws SquarespaceAuthException;
}

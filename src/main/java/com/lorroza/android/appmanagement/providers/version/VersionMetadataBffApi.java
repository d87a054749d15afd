/*
 * Declares a Retrofit endpoint that fetches version metadata for a given platform and product from
 * the mobile gateway.
 */
package com.lorroza.android.appmanagement.providers.version;

import com.lorroza.android.appmanagement.providers.version.model.VersionMetadata;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionMetadataBffApi {


    String BASE_PATH = "/api/mobile-gateway";

    /**
     * Calling this only builds a Call, and nothing is sent until execute or enqueue runs. Retrofit
     * leaves out a query parameter whose value is null.
     */
    @GET(BASE_PATH+"/v1/app-manifest")
    Call<VersionMetadata> getVersionMetadata(@Query("platform") String platform, @Query("product") String product)
            throws SquarespaceAuthException;
}

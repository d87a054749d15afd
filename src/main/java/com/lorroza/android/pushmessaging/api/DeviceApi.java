package com.lorroza.android.pushmessaging.api;

import com.google.gson.JsonObject;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationRequest;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse;
import com.lorroza.android.pushmessaging.api.model.DeviceUpdateRequest;
import com.lorroza.android.pushmessaging.api.model.RegisteredDeviceResponse;
import com.lorroza.android.pushmessaging.api.model.RegisteredSites;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * A Retrofit interface for communicating with the Squarespace Push APIs. The {@link DeviceClient} should be used to
 * create requests to this API.
 *
 * @see DeviceClient
 */
interface DeviceApi {

  String BASE_PATH = "api/1/external/push-notification/devices";

  /**
   * Get a list of websites associated with this device registration
   *
   * @param deviceId The identifier for the device
   * @param applicationType The application identifier
   * @return The registered websites if deviceId and appId exist, else 404
   */
  @GET(BASE_PATH + "/{deviceId}/app/{applicationType}/websites")
  Call<RegisteredSites> getWebsitesForPushDevice(final @Path("deviceId") String deviceId,
          final @Path("applicationType") String applicationType) throws SquarespaceAuthException;

  /**
   * Get a device registration record from this service if one exists
   *
   * @param deviceId The identifier for the device
   * @param applicationType The application identifier
   * @return The registration response if deviceId and appId exist, else 404
   */
  @GET(BASE_PATH + "/{deviceId}/app/{applicationType}")
  Call<RegisteredDeviceResponse> getDevice(final @Path("deviceId") String deviceId,
          final @Path("applicationType") String applicationType) throws SquarespaceAuthException;

  /**
   * Update the device token
   *
   * @param deviceId The identifier for the device
   * @param applicationType The application identifier
   * @param updateRequest The update post body
   * @return {@link java.lang.reflect.Type Object } if success, else a 400
   */
  @PUT(BASE_PATH + "/{deviceId}/app/{applicationType}")
  Call<JsonObject> updateDeviceWithNewToken(final @Path("deviceId") String deviceId,
          final @Path("applicationType") String applicationType,
          final @Body DeviceUpdateRequest updateRequest) throws SquarespaceAuthException;

  /**
   * Register a device for all websites
   *
   * @param request The registration request
   * @return The registration response
   */
  @POST(BASE_PATH + "/websites")
  Call<DeviceRegistrationResponse> registerDeviceForAllWebsites(final @Body DeviceRegistrationRequest request)
          throws SquarespaceAuthException;

  /**
   * Register a device to receive push notifications
   *
   * @param request The registration request
   * @return The registration response
   */
  @POST(BASE_PATH)
  Call<DeviceRegistrationResponse> registerDevice(final @Body DeviceRegistrationRequest request) throws
          SquarespaceAuthException;

  /**
   * Deregister a user for a given identifier and applicationId
   *
   * @param deviceId The identifier for the device
   * @param applicationType The application identifier
   * @return {@link java.lang.reflect.Type Object } if success, else a 400
   */
  @DELETE(BASE_PATH + "/{deviceId}/app/{applicationType}/website")
  Call<JsonObject> deleteDeviceForIdentifier(final @Path("deviceId") String deviceId,
          final @Path("applicationType") String applicationType) throws SquarespaceAuthException;

  /**
   * Deregister a user for a given identifier and applicationId
   *
   * @param deviceId The identifier for the device
   * @param applicationType The application identifier
   * @return {@link java.lang.reflect.Type Object } if success, else a 400
   */
  @DELETE(BASE_PATH + "/{deviceId}/app/{applicationType}")
  Call<JsonObject> deleteDeviceForAccount(final @Path("deviceId") String deviceId,
          final @Path("applicationType") String applicationType) throws SquarespaceAuthException;
}

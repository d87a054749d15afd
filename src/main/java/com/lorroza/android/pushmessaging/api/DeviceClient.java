package com.lorroza.android.pushmessaging.api;

import com.google.gson.JsonObject;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationRequest;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse;
import com.lorroza.android.pushmessaging.api.model.DeviceUpdateRequest;
import com.lorroza.android.pushmessaging.api.model.RegisteredDeviceResponse;
import com.lorroza.android.pushmessaging.api.model.RegisteredSites;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A client for the Squarespace Push APIs.
 *
 */
@Deprecated
public class DeviceClient {
    private static final Logger LOG = new Logger(DeviceClient.class.getSimpleName());

    /**
     * Sent as deviceType by both registration methods.
     */
    private static final String DEVICE_TYPE_ANDROID = "android";
    private final SquarespaceClient client;

    /**
     * Creates a client for interacting with the Squarespace Push APIs.
     * @param client The client to tack requests onto
     */
    public DeviceClient(SquarespaceClient client) {
        this.client = client;
    }

    /**
     * Get a device registration record from this service if one exists
     *
     * @param deviceId The identifier for the device
     * @param applicationType The application identifier
     * @param accountId The account identifier
     * @return The registration response if deviceId and appId exist, else 404
     * @throws SquarespaceAuthException
     */
    public RegisteredDeviceResponse getDevice(String deviceId, String applicationType, String accountId)
            throws SquarespaceAuthException {
        // The API is obtained per account, and the same accountId goes to hitApi. Passing
        // different ids would build and send the request under different accounts.
        Call<RegisteredDeviceResponse> call = client.getApi(accountId, DeviceApi.class).getDevice(deviceId, applicationType);
        Response<RegisteredDeviceResponse> response = client.hitApi(call, accountId);
        // Retrofit's body() is null for a non-2xx response, so a 404 comes back as null rather
        // than an exception, unless hitApi throws first.
        return response.body();
    }

    /**
     * Update the device token
     *
     * @param applicationType The application identifier
     * @param applicationVersion The application version
     * @param deviceId The identifier for the device
     * @param token The FCM token
     * @param accountId The account identifier
     * @return True if device was updated by service and false otherwise
     * @throws SquarespaceAuthException
     */
    public boolean updateDeviceWithNewToken(final String applicationType, final String applicationVersion, final String deviceId,
            final String token, final String accountId) throws SquarespaceAuthException {
        DeviceUpdateRequest updateRequest = new DeviceUpdateRequest(applicationVersion, token);
        // DeviceApi takes deviceId before applicationType, the reverse of this method's parameter
        // order.
        Call<JsonObject> call = client.getApi(accountId, DeviceApi.class).updateDeviceWithNewToken(deviceId, applicationType, updateRequest);
        Response<JsonObject> response = client.hitApi(call, accountId);
        // isSuccessful is true only for HTTP 2xx, so a 400 returns false rather than throwing.
        return response.isSuccessful();
    }

    /**
     * Get a list of websites associated with this device registration
     *
     * @param deviceId The identifier for the device
     * @param applicationType The application identifier
     * @param accountId The account identifier
     * @return The registered websites if deviceId and appId exist, else 404
     * @throws SquarespaceAuthException
     */
    public RegisteredSites getWebsitesForPushDevice(String deviceId, String applicationType, String accountId) throws SquarespaceAuthException {
        Call<RegisteredSites> call = client.getApi(accountId, DeviceApi.class).getWebsitesForPushDevice(deviceId, applicationType);
        Response<RegisteredSites> response = client.hitApi(call, accountId);
        // Returns null on a non-2xx response, as in getDevice.
        return response.body();
    }

    /**
     * Register a device to receive push notifications
     *
     * @param applicationType The application identifier
     * @param applicationVersion The application version
     * @param deviceId The identifier for the device
     * @param token The FCM token
     * @param accountId The account identifier
     * @return The registration response
     * @throws SquarespaceAuthException
     */
    public DeviceRegistrationResponse registerDeviceToWebsite(String applicationType, String applicationVersion, String deviceId,
            String token, String accountId) throws SquarespaceAuthException {
        // This method and registerDeviceForAllWebsites build the same request. Only the endpoint
        // differs: BASE_PATH versus BASE_PATH plus "/websites".
        DeviceRegistrationRequest registrationRequest = DeviceRegistrationRequest.builder()
                .deviceId(deviceId)
                .deviceType(DEVICE_TYPE_ANDROID)
                .applicationType(applicationType)
                .applicationVersion(applicationVersion)
                .token(token)
                .build();

        // deviceId and applicationType travel in the request body here, not in the path.
        Call<DeviceRegistrationResponse> call = client.getApi(accountId, DeviceApi.class).registerDevice(registrationRequest);
        Response<DeviceRegistrationResponse> response = client.hitApi(call, accountId);
        try {
            return response.body();
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Register a device for all websites
     *
     * @param applicationType The application identifier
     * @param applicationVersion The application version
     * @param deviceId The identifier for the device
     * @param token The FCM token
     * @param accountId The account identifier
     * @return The registration response
     * @throws SquarespaceAuthException
     */
    public DeviceRegistrationResponse registerDeviceForAllWebsites(final String applicationType, final String applicationVersion, final String deviceId,
            String token, String accountId) throws SquarespaceAuthException {
        DeviceRegistrationRequest registrationRequest = DeviceRegistrationRequest.builder()
                .deviceId(deviceId)
                .deviceType(DEVICE_TYPE_ANDROID)
                .applicationType(applicationType)
                .applicationVersion(applicationVersion)
                .token(token)
                .build();
        Call<DeviceRegistrationResponse> call = client.getApi(accountId, DeviceApi.class).registerDeviceForAllWebsites(registrationRequest);
        Response<DeviceRegistrationResponse> response = client.hitApi(call, accountId);
        try {
            return response.body();
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Deregister a user for the matching identifier and applicationType
     *
     * @param applicationType The application identifier
     * @param deviceId The identifier for the device
     * @param accountId The account identifier
     * @return true if device was deleted and false otherwise
     * @throws SquarespaceAuthException
     */
    public boolean deleteDeviceForIdentifier(final String applicationType, String deviceId, String accountId) throws SquarespaceAuthException {
        // Arguments are swapped into DeviceApi order: deviceId first, then applicationType.
        Call<JsonObject> call = client.getApi(accountId, DeviceApi.class).deleteDeviceForIdentifier(deviceId, applicationType);
        // Returns an org.json object, unlike the Retrofit Response used by the other methods.
        JSONObject response = client.hitApiForJsonObject(call, accountId);
        try {
            // org.json's getBoolean throws when "deleted" is absent or not a boolean, and a null
            // response throws too. Both are logged and rethrown unchecked, so false always means
            // the server answered "deleted": false.
            return response.getBoolean("deleted");
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Deregister a user for the matching identifier and applicationType
     *
     * @param applicationType The application identifier
     * @param deviceId The identifier for the device
     * @param accountId The account identifier
     * @return true if device was deleted and false otherwise
     * @throws SquarespaceAuthException
     */
    public boolean deleteDeviceForAccount(final String applicationType, String deviceId, String accountId) throws SquarespaceAuthException {
        // Same as deleteDeviceForIdentifier, except the path has no trailing "/website".
        Call<JsonObject> call = client.getApi(accountId, DeviceApi.class).deleteDeviceForAccount(deviceId, applicationType);
        JSONObject response = client.hitApiForJsonObject(call, accountId);
        try {
            // Same failure rule as deleteDeviceForIdentifier: an unreadable reply throws
            // RuntimeException and never returns false.
            return response.getBoolean("deleted");
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
    }
}

/*
 * Registers and unregisters this device for "commerce" push messages through DeviceClient, and
 * keeps the registered website ID and a registered flag in preferences. register, unregister and
 * the no-arg registerDeviceWithSquarespace read the current auth ID, run the network call on the
 * IO scheduler and hand results to private callbacks on the UI scheduler, which update
 * preferences. The Single-returning methods do nothing until subscribed and pick no schedulers.
 * Registration needs a push token from DeviceIdTokenHolder and yields false without one.
 */
package com.lorroza.android.commerce.push;

import android.util.Log;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.push.DeviceIdTokenHolder;
import com.lorroza.android.pushmessaging.api.DeviceClient;
import com.lorroza.android.pushmessaging.api.model.RegisteredSites;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceRegistrar {
    private static final String TAG = DeviceRegistrar.class.getSimpleName();
    private final static Logger LOG = new Logger(DeviceRegistrar.class);

    private static final String DEVICE_TYPE = "android";
    /**
     * Sent as the application version in every registration request.
     */
    private static final String APPLICATION_VERSION = "1";

    private final DeviceIdTokenHolder deviceIdTokenHolder;
    private final PreferenceAccessor preferenceAccessor;
    private final AuthStore authStore;
    private final DeviceClient deviceClient;
    /**
     * Network calls run on this scheduler, and callbacks that write preferences run on
     * observeOnScheduler.
     */
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;

    @Inject
    public DeviceRegistrar(PreferenceAccessor preferenceAccessor,
                           AuthStore authStore,
                           DeviceClient deviceClient,
                           @IoThreaded Scheduler subscribeOnScheduler,
                           @UiThreaded Scheduler observeOnScheduler,
                           DeviceIdTokenHolder deviceIdTokenHolder) {
        this.preferenceAccessor = preferenceAccessor;
        this.authStore = authStore;
        this.deviceClient = deviceClient;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.deviceIdTokenHolder = deviceIdTokenHolder;
    }

    /**
     * Returns without any call when the current auth has no website ID. The Disposable is dropped,
     * so the request cannot be cancelled from here.
     */
    public void unregister() {
        if (authStore.getCurrentAuthId().getWebsiteId() == null) {
            return;
        }
        unregisterDevice(authStore.getCurrentAuthId().getIdentifier())
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(this::onDeviceUnregisterSuccess, this::onDeviceUnregisterError);
    }

    public void register() {
        if (authStore.getCurrentAuthId().getWebsiteId() == null) {
            return;
        }
        // Single.defer puts the auth lookup and the blocking registerDevice call inside the
        // subscription, so they run on the IO scheduler and not on the caller's thread. Unlike the
        // conditional path, this skips the already-registered check.
        Single.defer(() -> Single.just(registerDevice(authStore.getCurrentAuthId().getIdentifier())))
              .subscribeOn(subscribeOnScheduler)
              .observeOn(observeOnScheduler)
              .subscribe(this::onDeviceRegistered, this::onDeviceRegistrationError);
    }

    /**
     * false means skipped (push unsupported, websiteId already stored as registered, or no push
     * token) or not registered by the service. Errors arrive through the Single.
     */
    public Single<Boolean> registerDeviceWithSquarespace(final String websiteId,
                                                         final String commerceToken) {
        return Single.fromCallable(
                () -> registerDeviceWithSquarespaceInternal(websiteId, commerceToken));
    }

    public Disposable registerDeviceWithSquarespace() {
        return Single.fromCallable(this::registerDeviceWithSquarespaceInternal)
                     .subscribeOn(subscribeOnScheduler)
                     .observeOn(observeOnScheduler)
                     .subscribe(this::onDeviceRegistered, this::onDeviceRegistrationError);
    }

    /**
     * On true, stores the selected website ID from preferences, not the ID passed in; on false the
     * stored ID is left as it was.
     */
    private void onDeviceRegistered(Boolean success) {
        System.out.println("AVB:: onDeviceRegistered success = "+success);
        if (success) {
            preferenceAccessor.setWebsiteIdRegisteredWithSquarespace(
                    preferenceAccessor.getSelectedWebsiteId());
        }
    }

    private void onDeviceRegistrationError(Throwable throwable) {
        System.out.println("AVB:: onDeviceRegistrationError throwable = "+throwable.getMessage());
        LOG.error("Device registration failed in MenuPresenter", throwable);
    }

    /**
     * Example: if "abc" is stored as registered and websiteId is "abc", this returns false with no
     * request; if nothing is stored, it registers. websiteId must be non-null whenever an ID is
     * stored, because equals is called on it.
     */
    private boolean registerDeviceWithSquarespaceInternal(String websiteId, String commerceToken)
            throws SquarespaceAuthException {
        if (!preferenceAccessor.isPushNotificationSupported()) {
            return false; // Push notification not supported/enabled in build
        }

        String previouslyRegisteredWebsite
                = preferenceAccessor.getWebsiteIdRegisteredWithSquarespace();

        if (previouslyRegisteredWebsite != null && websiteId.equals(previouslyRegisteredWebsite)) {
            return false; // already registered the device
        }

        return registerDevice(commerceToken);
    }

    /**
     * Skips both guards in registerDeviceWithSquarespaceInternal and writes nothing to
     * preferences; the result is only the service's isRegistered value.
     */
    public Single<Boolean> forceRegisterDeviceWithSquarespace() {
        return Single.fromCallable(this::forceRegisterDeviceWithSquarespaceInternal);
    }

    public Single<RegisteredSites> getWebsitesForPushDevice(String commerceToken)
            throws SquarespaceAuthException {
        return Single.fromCallable(
                () -> deviceClient.getWebsitesForPushDevice(deviceIdTokenHolder.getDeviceId(),
                        "commerce",
                        commerceToken));
    }

    private boolean forceRegisterDeviceWithSquarespaceInternal() throws SquarespaceAuthException {
        return registerDevice(authStore.getCurrentAuthId().getIdentifier());
    }

    /**
     * commerceToken is the current auth identifier on every path shown here. Exceptions from the
     * client reach subscribers as errors.
     */
    private boolean registerDevice(String commerceToken) throws SquarespaceAuthException {
        // Push token needed to register the device.
        String pushToken = deviceIdTokenHolder.getToken();

        if (pushToken != null) {
            return deviceClient.registerDeviceToWebsite(
                            "commerce",
                            APPLICATION_VERSION,
                            deviceIdTokenHolder.getDeviceId(),
                            pushToken,
                            commerceToken).isRegistered();
        }
        
        return false;
    }

    /**
     * Uses the current auth's website ID as the target and its identifier as the commerce token.
     */
    private boolean registerDeviceWithSquarespaceInternal() throws SquarespaceAuthException {
        return registerDeviceWithSquarespaceInternal(
                authStore.getCurrentAuthId().getWebsiteId(),
                authStore.getCurrentAuthId().getIdentifier());
    }

    /**
     * Deferred like register, so the delete call runs on the subscribing scheduler.
     */
    private Single<Boolean> unregisterDevice(String commerceToken) {
        return Single.defer(() -> Single.just(deviceClient.deleteDeviceForIdentifier(
                "commerce",
                deviceIdTokenHolder.getDeviceId(),
                commerceToken)));
    }

    /**
     * The Boolean is not checked, so a false result still clears both values. Clearing the website
     * ID lets a later conditional registration for that site go ahead.
     */
    private void onDeviceUnregisterSuccess(Boolean deleted) {
        Log.i(TAG, "Unregistered device with SQSP");
        System.out.println("AVB:: Unregistered device with SQSP");

        preferenceAccessor.setWebsiteIdRegisteredWithSquarespace(null);
        preferenceAccessor.setDeviceRegisteredWithSquarespace(false);

    }

    /**
     * Only the flag is reset. The stored website ID stays, so conditional registration for that
     * site keeps returning false until it is cleared.
     */
    private void onDeviceUnregisterError(Throwable error) {
        System.out.println("AVB:: Failed to unregister device with SQSP");
        Log.i(TAG, "Failed to unregister device with SQSP", error);

        preferenceAccessor.setDeviceRegisteredWithSquarespace(false);
    }
}

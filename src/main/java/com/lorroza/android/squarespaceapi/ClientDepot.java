/*
 * Builds and holds the shared networking stack used by the API clients. createClientDepot opens a
 * token store, with a fallback to plain text, then makes a TokenManager and HostManager. It
 * configures one OkHttpClient with timeouts and the authorization, user-agent and locale
 * interceptors, loads any saved token into the authorization interceptor, and wraps everything in
 * an ApiProvider and Retrofitter. The authentication, content and products clients all share that
 * Retrofitter. Login and logout keep the token store and the interceptor in step.
 */
package com.lorroza.android.squarespaceapi;

import android.app.Application;

import com.lorroza.android.api.interceptors.LocaleInterceptor;
import com.lorroza.android.api.interceptors.LocaleListFactory;
import com.lorroza.android.api.interceptors.UserAgentInterceptor;
import com.lorroza.android.commons.device.DeviceInfo;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;
import com.lorroza.android.squarespaceapi.tokenstore.PlainTextTokenStore;
import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenM;
import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenStore;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@SuppressWarnings("WeakerAccess")
public class ClientDepot {

    private static final Logger LOG = new Logger("ClientDepot");

    private final Retrofitter retrofitter;

    private final ContentClient contentClient;
    private final AuthenticationClient authenticationClient;

    private final TokenManager tokenManager;
    private final HostManager hostManager;

    private final ClientDepotConfiguration configuration;

    private final OkHttpClient configuredClient;
    private final AuthorizationInterceptor authorizationInterceptor;

    private final ProductsClient productsClient;

    /**
     * Private, so instances come only from the createClientDepot factories, which finish all
     * wiring before the constructor runs.
     */
    private ClientDepot(ClientDepotConfiguration configuration,
                        OkHttpClient okClient,
                        TokenManager tokenManager,
                        HostManager hostManager,
                        Retrofitter retrofitter,
                        AuthorizationInterceptor authorizationInterceptor) {
        this.configuration = configuration;
        this.configuredClient = okClient;
        this.authorizationInterceptor = authorizationInterceptor;
        this.authenticationClient = new AuthenticationClient(retrofitter);
        this.contentClient = new ContentClient(retrofitter);
        this.productsClient = new ProductsClient(retrofitter);
        this.retrofitter = retrofitter;
        this.tokenManager = tokenManager;
        this.hostManager = hostManager;
    }

    /**
     * Builds the user-agent interceptor from application and device info, and the locale
     * interceptor from the OS locale list, then hands off to the full factory.
     */
    public static ClientDepot createClientDepot(Application application, ClientDepotConfiguration configuration) {
        DeviceInfo deviceInfo = new DeviceInfo();
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(configuration.getApplicationInfo(), deviceInfo);
        List<Locale> locales = LocaleListFactory.createAndroidOsLocales(application);
        LocaleInterceptor localeInterceptor = new LocaleInterceptor(locales);
        return createClientDepot(application, configuration, userAgentInterceptor, localeInterceptor);
    }

    /**
     * @deprecated use {@link #createClientDepot(Application, ClientDepotConfiguration)} instead
     */
    @Deprecated()
    public static ClientDepot createClientDepot(Application application,
                                                ClientDepotConfiguration configuration,
                                                UserAgentInterceptor userAgentInterceptor,
                                                LocaleInterceptor localeInterceptor) {

        SecureTokenStore secureTokenStore;
        // If the secure store cannot be created, the app keeps working with a plain-text store.
        // The failure is recorded both as an operational event and in the log.
        try {
            secureTokenStore = new SecureTokenM(application);
        } catch (Exception e) {
            configuration.getOpEventLogger().error("Native", "SecureTokenStore", "ValidateStore", "Validation Failure, PlainText fallback", e, Collections.emptyList());
            LOG.error("Error initializing the secure token store", e);
            secureTokenStore = new PlainTextTokenStore(application);
        }

        TokenManager tokenManager = new TokenManager(secureTokenStore);

        HostManager hostManager = new HostManager(application, tokenManager, configuration.getDefaultEnvironment());

        AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor();

        // newBuilder leaves the configured client as it was. Application interceptors run in the
        // order added, so the authorization interceptor sees each request first.
        OkHttpClient okClient = configuration.getOkClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(localeInterceptor).build();

        // Loads a previously saved token before any client exists, so the first request is already
        // authorized. If the stored token cannot be read, it is cleared so the user can log in
        // again.
        try {
            initializeAuthToken(tokenManager, authorizationInterceptor);
        } catch (Exception e) {
            // if the stored token can't be read, clear it so the user can log in again
            LOG.error("Failed to initialize AuthToken", e);
            secureTokenStore.clearAuthToken();
        }

        // ApiProvider reads the host and scheme once here, so a later environment change does not
        // reach this Retrofitter.
        ApiProvider apiProvider = new ApiProvider(hostManager.getCurrentEnvironment(), okClient, configuration.getTypeAdapters());

        Retrofitter retrofitter = new Retrofitter(apiProvider);

        return new ClientDepot(configuration, okClient, tokenManager, hostManager, retrofitter, authorizationInterceptor);
    }

    public Retrofitter getRetrofitterWithoutRedirect() {
        // Builds a fresh ApiProvider, with its own empty cache, on every call. It uses the current
        // environment and a client that does not follow redirects but keeps the configured
        // interceptors and timeouts.
        OkHttpClient noRedirClient = configuredClient.newBuilder()
                .followRedirects(false)
                .build();
        ApiProvider provider = new ApiProvider(hostManager.getCurrentEnvironment(), noRedirClient, configuration.getTypeAdapters());
        return new Retrofitter(provider);
    }

    /**
     * Stores the oauth token and then sets it on the interceptor.
     *
     * @param oAuthToken the token from logging in
     */
    public void registerAuthToken(String oAuthToken) throws Exception {
        // Saves the token first, because initializeAuthToken reads it back from the TokenManager
        // rather than taking it as an argument.
        tokenManager.setOAuthToken(oAuthToken);
        initializeAuthToken(tokenManager, authorizationInterceptor);
    }

    /**
     * Check if a token exists on disk and then send it to the interceptor to be used in all network calls
     */
    private static void initializeAuthToken(TokenManager tokenManager, AuthorizationInterceptor authorizationInterceptor) throws Exception {
        String authToken = tokenManager.getOAuthToken();
        // A null or empty token leaves the interceptor unchanged, so any token it already holds
        // stays in place.
        if (authToken != null && !authToken.isEmpty()) {
            authorizationInterceptor.setAuthToken(authToken);
        }
    }

    /**
     * Get the actual oAuth token not the Authorization header that is passed with all requests
     */
    public String getOAuthToken() throws Exception {
        return tokenManager.getOAuthToken();
    }

    /**
     * Clears all securely stored token data and asks the server to invalidate the token
     * in the background.
     */
    public void clearSecureTokens() {
        try {
            String oauthToken = getOAuthToken();
            if (!Utils.isBlank(oauthToken)) {
                // The token is captured by the lambda, so the background invalidation still has it
                // after the local stores are cleared below. The request runs on the io scheduler
                // and its result is logged on the main thread.
                Completable.fromAction(() -> {
                    authenticationClient.invalidateExistingAuthToken(oauthToken);
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> LOG.debug("Token invalidated on server"),
                                e -> LOG.error("Error invalidating the token", e));
            }
        } catch (Exception e) {
            //this shouldn't fail but just in case...
            LOG.error("Error getting oAuthToken", e);
        } finally {
            // Runs in finally, so local tokens are cleared even if reading the token failed. It
            // does not wait for the server call to finish.
            tokenManager.clearAll();
            authorizationInterceptor.clearToken();
        }
    }

    public String getHostEnvironment() {
        return hostManager.getHostEnvironmentName();
    }

    public String getHostScheme() {
        return hostManager.getHostScheme();
    }

    public String getHostUrl() {
        return hostManager.getHostUrl();
    }

    public Retrofitter getRetrofitter() {
        return retrofitter;
    }

    public AuthenticationClient getAuthenticationClient() {
        return authenticationClient;
    }

    public ContentClient getContentClient() {
        return contentClient;
    }

    public ProductsClient getProductsClient() { return productsClient; }

    public HostManager getHostManager() {
        return hostManager;
    }

    public ClientDepotConfiguration getConfiguration() {
        return configuration;
    }

    public AuthorizationInterceptor getAuthorizationInterceptor() {
        return authorizationInterceptor;
    }
}

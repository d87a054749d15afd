package com.lorroza.android.squarespaceapi;

import android.app.Application;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.api.environments.EnvManager;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;

/**
 * Pairs environment selection with token storage, so switching hosts can install a token at the
 * same time.
 */
@SuppressWarnings("unused")
public class HostManager {

    private static final Logger LOG = new Logger(HostManager.class);

    private final TokenManager tokenManager;
    private final EnvManager environmentManager;

    HostManager(Application application, TokenManager tokenManager, String name, String host, String scheme) {
        this(application, tokenManager, new Env(name, scheme, host));
    }

    HostManager(Application application, TokenManager tokenManager, Env env) {
        this.tokenManager = tokenManager;
        this.environmentManager = new EnvManager(application, env);
    }

    /**
     * Example (passing in null auth token):
     * hostManager.set(QA, "qa.staging.example", "http", null)
     *
     * @param name      the environment name
     * @param host      the host
     * @param scheme    should be http or https
     * @param authToken the new auth token or null if there isn't one
     */
    public void set(String name, String host, String scheme, String authToken) throws Exception {
        // The environment is set before the token. A blank authToken leaves the stored token
        // unchanged rather than clearing it.
        Env env = new Env(name, scheme, host);
        environmentManager.setEnvironment(env);
        if (!Utils.isBlank(authToken)) {
            tokenManager.setOAuthToken(authToken);
        }
    }

    /**
     * Restores the EnvManager's environment and removes every stored token.
     */
    public void reset() {
        environmentManager.reset();
        tokenManager.clearAll();
    }

    /**
     * Each getter reads the current environment, so the result reflects the latest set() or
     * reset().
     */
    public String getHostEnvironmentName() {
        return getCurrentEnvironment().getName();
    }

    public String getHostScheme() {
        return getCurrentEnvironment().getScheme();
    }

    public String getHostUrl() {
        return getCurrentEnvironment().getHost();
    }

    public Env getCurrentEnvironment() {
        return environmentManager.getEnvironment();
    }
}

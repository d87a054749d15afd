/*
 * Fetches the sites available for the admin or reporting roles through the authentication client.
 * getSites passes the client call to ThreadUtils.createSingle and returns it as a Single; the true
 * flag goes to the client unchanged.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.WebsiteRole;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebsitePuller {

    /**
     * Fixed role filter sent with every site request.
     */
    private static final List<WebsiteRole> ROLES = Arrays.asList(WebsiteRole.ADMIN,
            WebsiteRole.REPORTING);

    private final AuthenticationClient authenticationClient;

    @Inject
    public WebsitePuller(AuthenticationClient authenticationClient) {
        this.authenticationClient = authenticationClient;
    }

    public Single<List<Site>> getSites() {
        return ThreadUtils.createSingle(
                () -> authenticationClient.getSitesForRoles(ROLES, true)
        );
    }

}

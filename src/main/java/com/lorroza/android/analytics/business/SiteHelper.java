package com.lorroza.android.analytics.business;

import com.lorroza.android.authstore.AuthStore;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The address of the site analytics currently shows, built from its identifier and the server
 * host, e.g. https://my-site.example.com.
 */
@Singleton
public class SiteHelper {

    private final AuthStore authStore;
    private final DomainHelper domainHelper;

    @Inject
    public SiteHelper(AuthStore authStore, DomainHelper domainHelper) {
        this.authStore = authStore;
        this.domainHelper = domainHelper;
    }

    public String getSiteUrl() {
        return domainHelper.getServerScheme() + "://" + authStore.getCurrentAuthId().getIdentifier() + "."
                + domainHelper.getServerUrl();
    }
}

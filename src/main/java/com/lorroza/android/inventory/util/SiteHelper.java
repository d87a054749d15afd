/*
 * Builds a site's primary address by placing a site identifier as a subdomain in front of the
 * configured server host.
 */
package com.lorroza.android.inventory.util;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds site addresses from the server scheme and host.
 */

@Singleton
public class SiteHelper {
    private final DomainHelper domainHelper;

    @Inject
    public SiteHelper(DomainHelper domainHelper) {
        this.domainHelper = domainHelper;
    }

    public String getPrimaryDomain(final String siteIdentifier) {
        return domainHelper.getServerScheme() + "://" + siteIdentifier + "." + domainHelper.getServerUrl();
    }
}

package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.model.Website;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SiteHelper {

    private final DomainHelper domainHelper;

    @Inject
    public SiteHelper(DomainHelper domainHelper) {
        this.domainHelper = domainHelper;
    }

    /**
     * Returns the primary domain for this site. Prefers the site's own primary domain if set, but
     * falls back to one built from the site identifier and the server host if not.
     */
    public String getPrimaryDomain(Website website) {
        // Only null triggers the fallback. An empty primary domain is returned as is.
        return website.getPrimaryDomain() != null
                ? website.getPrimaryDomain()
                : getPrimaryDomain(website.getIdentifier());
    }

    private String getPrimaryDomain(String siteIdentifier) {
        return domainHelper.getServerScheme() + "://" + siteIdentifier + "." + domainHelper.getServerUrl();
    }
}

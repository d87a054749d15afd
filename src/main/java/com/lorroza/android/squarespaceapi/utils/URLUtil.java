package com.lorroza.android.squarespaceapi.utils;

/**
 * Builds the base URLs of the API services.
 */
public final class URLUtil {

    private URLUtil() {
    }

    /**
     * @return {scheme}://{identifier}.{domain}/, or {scheme}://{domain}/ for a blank identifier
     */
    public static String buildURLFromSchemeDomainAndIdentifier(String scheme, String domain, String identifier) {
        String host = identifier == null || identifier.trim().isEmpty() ? domain : identifier + "." + domain;
        return scheme + "://" + host + "/";
    }
}

package com.lorroza.android.analytics.util;

import android.util.Patterns;

/**
 * Static helpers for the links analytics opens in the browser.
 */
public class UrlUtils {

    private static final String HTTP_SCHEME = "http://";
    private static final String HTTPS_SCHEME = "https://";

    /** Not meant to be instantiated. */
    private UrlUtils() {}

    /**
     * True for a web address, with or without its scheme, such as "example.com/page".
     */
    public static boolean isValid(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Adds "http://" unless the url already starts with an http or https scheme.
     */
    public static String prependHttpScheme(String url) {
        String lowerCase = url.toLowerCase();
        if (lowerCase.startsWith(HTTP_SCHEME) || lowerCase.startsWith(HTTPS_SCHEME)) {
            return url;
        }
        return HTTP_SCHEME + url;
    }
}

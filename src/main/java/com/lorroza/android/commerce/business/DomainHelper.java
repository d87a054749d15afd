package com.lorroza.android.commerce.business;

import com.lorroza.android.squarespaceapi.ClientDepot;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Both values are read from ClientDepot on every call. Nothing is cached here.
 */
@Singleton
public class DomainHelper {

    private final ClientDepot clientDepot;

    @Inject
    public DomainHelper(ClientDepot clientDepot) {
        this.clientDepot = clientDepot;
    }

    /**
     * Host URL of the API server.
     */
    public String getServerUrl() {
        return clientDepot.getHostUrl();
    }

    /**
     * Scheme (typically "http" or "https") used by your API server.
     */
    public String getServerScheme() {
        return clientDepot.getHostScheme();
    }
}

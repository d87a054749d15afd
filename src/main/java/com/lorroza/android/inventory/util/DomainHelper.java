package com.lorroza.android.inventory.util;

import com.lorroza.android.squarespaceapi.ClientDepot;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides the server host and scheme taken from the client depot.
 */

@Singleton
public class DomainHelper {
    private final ClientDepot clientDepot;

    @Inject
    public DomainHelper(ClientDepot clientDepot) {
        this.clientDepot = clientDepot;
    }

    /**
     * Reads the host from ClientDepot on every call; nothing is cached here.
     */
    public String getServerUrl() {
        return clientDepot.getHostUrl();
    }

    /**
     * SiteHelper appends "://" to this value.
     */
    public String getServerScheme() {
        return clientDepot.getHostScheme();
    }
}

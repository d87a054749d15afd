/*
 * Keeps one string under the key "ip": setSelectedIp writes it, and getIp reads back whatever the
 * accessor holds for that key.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.authstore.PreferenceAccessor;

public class SelectedIpStore {

    private static final String IP = "ip";

    private final PreferenceAccessor preferenceAccessor;

    public SelectedIpStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    public void setSelectedIp(String ip) {
        preferenceAccessor.set(IP, ip);
    }

    public String getIp() {
        return preferenceAccessor.getString(IP);
    }
}

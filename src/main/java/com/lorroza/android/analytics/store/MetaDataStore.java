/*
 * Holds the installation id as a single string preference. Nothing here creates the id, so until
 * setInstallationId runs, getInstallationId returns whatever the accessor gives for an absent key.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.commons.util.Logger;

public class MetaDataStore {

    private static final Logger LOG = new Logger(MetaDataStore.class);

    private static final String INSTALLATION_ID = "installationId";

    private final PreferenceAccessor preferenceAccessor;

    public MetaDataStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    public void setInstallationId(String installationId) {
        preferenceAccessor.set(INSTALLATION_ID, installationId);
    }

    public String getInstallationId() {
        return preferenceAccessor.getString(INSTALLATION_ID);
    }
}

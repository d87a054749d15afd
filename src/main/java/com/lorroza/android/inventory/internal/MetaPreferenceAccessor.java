/*
 * Keeps a per-install identifier in the given SharedPreferences, and stores a random UUID string
 * during construction when none is present.
 */
package com.lorroza.android.inventory.internal;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorroza.android.commons.util.Logger;

import java.util.UUID;

@Deprecated
public class MetaPreferenceAccessor {

    private static final Logger LOG = new Logger(MetaPreferenceAccessor.class);

    private final SharedPreferences preferences;
    private static final String INSTALLATION_ID = "installationId";

    public MetaPreferenceAccessor(SharedPreferences preferences) {
        this.preferences = preferences;
        initInstallationId();
    }

    public String getInstallationId() {
        return preferences.getString(INSTALLATION_ID, null);
    }

    public void setInstallationId(final String installationId) {
        // apply() writes to disk asynchronously, but later reads through the same preferences see
        // the new value at once.
        preferences.edit()
                .putString(INSTALLATION_ID, installationId)
                .apply();
    }

    private void initInstallationId() {
        // isEmpty treats both null and an empty string as missing, so a stored non-empty ID
        // survives each new construction.
        if(TextUtils.isEmpty(getInstallationId())) {
            final String installationId = UUID.randomUUID().toString();
            setInstallationId(installationId);
        }
    }

}

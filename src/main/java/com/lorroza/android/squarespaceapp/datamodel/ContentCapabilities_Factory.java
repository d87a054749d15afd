/*
 * Dagger factory that supplies a new ContentCapabilities from its no-argument constructor on every
 * get call, while create hands back one shared factory instance held in a lazily loaded nested
 * holder class.
 */
package com.lorroza.android.squarespaceapp.datamodel;

import dagger.internal.Factory;

public final class ContentCapabilities_Factory implements Factory<ContentCapabilities> {
    @Override
    public ContentCapabilities get() {
        return newInstance();
    }

    public static ContentCapabilities_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ContentCapabilities newInstance() {
        return new ContentCapabilities();
    }

    private static final class InstanceHolder {
        private static final ContentCapabilities_Factory INSTANCE =
                new ContentCapabilities_Factory();
    }
}

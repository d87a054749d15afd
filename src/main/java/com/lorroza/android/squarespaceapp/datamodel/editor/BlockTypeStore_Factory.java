/*
 * Dagger factory that builds a new BlockTypeStore with its no-argument constructor on each get
 * call; create returns a single shared factory kept in a nested holder class that loads on first
 * use.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor;

import dagger.internal.Factory;

public final class BlockTypeStore_Factory implements Factory<BlockTypeStore> {
    @Override
    public BlockTypeStore get() {
        return newInstance();
    }

    public static BlockTypeStore_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BlockTypeStore newInstance() {
        return new BlockTypeStore();
    }

    private static final class InstanceHolder {
        private static final BlockTypeStore_Factory INSTANCE =
                new BlockTypeStore_Factory();
    }
}

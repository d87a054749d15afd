/*
 * Dagger module that supplies the two global bridges, each scoped as a singleton.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module containing all global bridges.
 */
@dagger.Module
public class BridgeModule {

    /**
     * These are instance methods, not static, so their factories need a BridgeModule object to
     * call them.
     */
    @Provides
    @Singleton
    protected RefreshOrdersBridge provideRefreshAllOrdersBridge() {
        return new RefreshOrdersBridge();
    }

    @Provides
    @Singleton
    protected ApplicationPermissionErrorBridge provideApplicationPermissionErrorBridge() {
        return new ApplicationPermissionErrorBridge();
    }
}

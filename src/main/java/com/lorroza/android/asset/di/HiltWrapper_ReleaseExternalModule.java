/*
 * Declares a Dagger module that only includes ReleaseExternalModule, pulling its bindings into
 * Hilt's graph.
 */
package com.lorroza.android.asset.di;

@dagger.Module(
    includes = ReleaseExternalModule.class
)
public final class HiltWrapper_ReleaseExternalModule {
}

/*
 * Gets an OpEventMetadataStore from StoreModule.providesOpEventMetadataStore with no further
 * inputs, and rejects a null result through Dagger's check. The user session store factory takes
 * this type as one of its inputs.
 */
package com.lorroza.android.authstore.di;

import com.lorroza.android.tracker.operational.OpEventMetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModule_ProvidesOpEventMetadataStoreFactory implements Factory<OpEventMetadataStore> {
  private final StoreModule module;

  public StoreModule_ProvidesOpEventMetadataStoreFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public OpEventMetadataStore get() {
    // With no providers to resolve, each get is just the module call and the null check, repeated
    // in full every time.
    return providesOpEventMetadataStore(module);
  }

  public static StoreModule_ProvidesOpEventMetadataStoreFactory create(StoreModule module) {
    return new StoreModule_ProvidesOpEventMetadataStoreFactory(module);
  }

  public static OpEventMetadataStore providesOpEventMetadataStore(StoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOpEventMetadataStore());
  }
}

/*
 * Supplies the OpEventMetadataStore by calling StoreModule.providesOpEventMetadataStore, which
 * takes no arguments. This factory therefore holds only the module and has no providers to
 * resolve.
 */
package com.lorroza.android.squarespaceapp.storage.module;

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
    return providesOpEventMetadataStore(module);
  }

  public static StoreModule_ProvidesOpEventMetadataStoreFactory create(StoreModule module) {
    return new StoreModule_ProvidesOpEventMetadataStoreFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null. Each call invokes the module method
   * again.
   */
  public static OpEventMetadataStore providesOpEventMetadataStore(StoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOpEventMetadataStore());
  }
}

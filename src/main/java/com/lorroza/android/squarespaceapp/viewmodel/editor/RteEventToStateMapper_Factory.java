/*
 * Produces RteEventToStateMapper instances for Dagger from a single BlockToolbarButtonFactory
 * provider. get() resolves that provider and passes the result through newInstance to the mapper's
 * constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor;

import com.lorroza.android.squarespaceapp.blogeditor.BlockToolbarButtonFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RteEventToStateMapper_Factory implements Factory<RteEventToStateMapper> {
  private final Provider<BlockToolbarButtonFactory> buttonStateFactoryProvider;

  public RteEventToStateMapper_Factory(
      Provider<BlockToolbarButtonFactory> buttonStateFactoryProvider) {
    this.buttonStateFactoryProvider = buttonStateFactoryProvider;
  }

  @Override
  public RteEventToStateMapper get() {
    // A new mapper is created on every call. The button factory it receives is whatever the
    // provider returns at that moment, shared or not according to the provider's scope.
    return newInstance(buttonStateFactoryProvider.get());
  }

  public static RteEventToStateMapper_Factory create(
      Provider<BlockToolbarButtonFactory> buttonStateFactoryProvider) {
    return new RteEventToStateMapper_Factory(buttonStateFactoryProvider);
  }

  public static RteEventToStateMapper newInstance(
      BlockToolbarButtonFactory buttonStateFactory) {
    return new RteEventToStateMapper(buttonStateFactory);
  }
}

/*
 * Turns a Context from contextProvider into the Resources object that the resolver factories in
 * this package take through their Provider<Resources>. It does this by calling
 * AppResourcesModule.provideResources$commerce_release. create and the constructor only store the
 * module and the provider.
 */
package com.lorroza.android.commerce.di.module.common.resources;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppResourcesModule_ProvideResources$commerce_releaseFactory implements Factory<Resources> {
  private final AppResourcesModule module;

  private final Provider<Context> contextProvider;

  public AppResourcesModule_ProvideResources$commerce_releaseFactory(AppResourcesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // A new Context is requested on every call, and the module runs each time.
    return provideResources$commerce_release(module, contextProvider.get());
  }

  public static AppResourcesModule_ProvideResources$commerce_releaseFactory create(
      AppResourcesModule module, Provider<Context> contextProvider) {
    return new AppResourcesModule_ProvideResources$commerce_releaseFactory(module, contextProvider);
  }

  public static Resources provideResources$commerce_release(AppResourcesModule instance,
      Context context) {
    // A null Resources is rejected here with a NullPointerException, so it never reaches the
    // resolver factories.
    return Preconditions.checkNotNullFromProvides(instance.provideResources$commerce_release(context));
  }
}

/*
 * Fills the two dependency fields of an already constructed FormReactView from Dagger providers:
 * injectMembers pulls one ReactViewRegistry and one ReactInstanceManager and writes them through
 * the static helpers, which other injectors can also call directly. The fields are assigned
 * directly from this class, so they cannot be private and must stay visible within this package.
 * Renaming them also means updating the field signatures recorded on the helpers.
 */
package com.lorroza.android.squarespaceapp.ui.reactviews;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.reactnative.toolkit.ReactViewRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormReactView_MembersInjector implements MembersInjector<FormReactView> {
  private final Provider<ReactViewRegistry> viewRegistryProvider;

  private final Provider<ReactInstanceManager> instanceManagerProvider;

  public FormReactView_MembersInjector(Provider<ReactViewRegistry> viewRegistryProvider,
      Provider<ReactInstanceManager> instanceManagerProvider) {
    this.viewRegistryProvider = viewRegistryProvider;
    this.instanceManagerProvider = instanceManagerProvider;
  }

  public static MembersInjector<FormReactView> create(
      Provider<ReactViewRegistry> viewRegistryProvider,
      Provider<ReactInstanceManager> instanceManagerProvider) {
    return new FormReactView_MembersInjector(viewRegistryProvider, instanceManagerProvider);
  }

  @Override
  public void injectMembers(FormReactView instance) {
    // The registry is written before the instance manager. A null instance throws a
    // NullPointerException at this first assignment, after the registry provider has been asked
    // but before the instance manager provider is.
    injectViewRegistry(instance, viewRegistryProvider.get());
    injectInstanceManager(instance, instanceManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView.viewRegistry")
  public static void injectViewRegistry(FormReactView instance, ReactViewRegistry viewRegistry) {
    instance.viewRegistry = viewRegistry;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView.instanceManager")
  public static void injectInstanceManager(FormReactView instance,
      ReactInstanceManager instanceManager) {
    instance.instanceManager = instanceManager;
  }
}

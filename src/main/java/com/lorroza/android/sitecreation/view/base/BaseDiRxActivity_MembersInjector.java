/*
 * Fills the viewModelProviderFactory field of a BaseDiRxActivity. The Provider given at
 * construction is kept, and each injectMembers call asks it for a factory and passes that to the
 * static injector. The static injector can also be called directly with a factory already in hand.
 */
package com.lorroza.android.sitecreation.view.base;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDiRxActivity_MembersInjector implements MembersInjector<BaseDiRxActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public BaseDiRxActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<BaseDiRxActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new BaseDiRxActivity_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDiRxActivity instance) {
    // The Provider is asked again on every call, so whether two activities share one factory
    // depends on how that Provider is bound.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.sitecreation.view.base.BaseDiRxActivity.viewModelProviderFactory")
  public static void injectViewModelProviderFactory(BaseDiRxActivity instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

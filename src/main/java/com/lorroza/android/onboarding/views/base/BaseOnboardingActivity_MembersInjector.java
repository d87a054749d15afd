/*
 * Supplies the single injectable field of the onboarding activity base class, its
 * ViewModelProvider.Factory, from a Dagger provider. The static setter is public, so
 * WelcomeActivity's injector calls it to fill the inherited field before setting its own.
 */
package com.lorroza.android.onboarding.views.base;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOnboardingActivity_MembersInjector implements MembersInjector<BaseOnboardingActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public BaseOnboardingActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<BaseOnboardingActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new BaseOnboardingActivity_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(BaseOnboardingActivity instance) {
    // Asks the provider for a factory on every call, so each injected instance gets whatever the
    // provider yields at that moment.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.onboarding.views.base.BaseOnboardingActivity.viewModelProviderFactory")
  public static void injectViewModelProviderFactory(BaseOnboardingActivity instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

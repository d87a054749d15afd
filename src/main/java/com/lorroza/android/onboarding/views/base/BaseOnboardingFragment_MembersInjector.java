/*
 * Supplies the single injectable field of the onboarding fragment base class, its
 * ViewModelProvider.Factory, from a Dagger provider. LandingFragment's injector calls the public
 * static setter to fill the inherited field, so a change to that setter also changes how
 * LandingFragment is injected.
 */
package com.lorroza.android.onboarding.views.base;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOnboardingFragment_MembersInjector implements MembersInjector<BaseOnboardingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public BaseOnboardingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<BaseOnboardingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new BaseOnboardingFragment_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(BaseOnboardingFragment instance) {
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.onboarding.views.base.BaseOnboardingFragment.viewModelProviderFactory")
  public static void injectViewModelProviderFactory(BaseOnboardingFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // The factory is stored exactly as given, with no null check, so a null from the provider is
    // kept unchanged.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

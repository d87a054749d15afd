/*
 * Sets the view model factory field of a BaseDiRxFragment from a provider. injectMembers() reads
 * the provider once per call and hands the value to the static setter. Injectors for subclasses,
 * such as the OAuth fragment's, call that setter directly, so the base field is filled without an
 * instance of this class.
 */
package com.lorroza.android.oauth.views;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDiRxFragment_MembersInjector implements MembersInjector<BaseDiRxFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public BaseDiRxFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<BaseDiRxFragment> create(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new BaseDiRxFragment_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDiRxFragment instance) {
    // The provider is read on each injection, so a fragment gets whatever the provider returns at
    // that moment.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.oauth.views.BaseDiRxFragment.viewModelProviderFactory")
  public static void injectViewModelProviderFactory(BaseDiRxFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // Assigns the field directly, which requires it to be accessible from this package.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

/*
 * Sets the viewModelProviderFactory field of an MvvmBottomSheetDialogFragment from a provider.
 * create wraps the provider, and injectMembers fetches a value and hands it to the static
 * injector, which can also be called on its own.
 */
package com.lorroza.android.commerce.common.ui.mvvm;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmBottomSheetDialogFragment_MembersInjector implements MembersInjector<MvvmBottomSheetDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public MvvmBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<MvvmBottomSheetDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new MvvmBottomSheetDialogFragment_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(MvvmBottomSheetDialogFragment instance) {
    // Gets a new value on each injection, so whether fragments share one factory depends on the
    // provider.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.mvvm.MvvmBottomSheetDialogFragment.viewModelProviderFactory")
  public static void injectViewModelProviderFactory(MvvmBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // Direct assignment means the field cannot be private, and it stays unset until injection runs
    // after construction.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

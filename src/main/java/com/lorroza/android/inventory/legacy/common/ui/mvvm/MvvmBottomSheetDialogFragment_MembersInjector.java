/*
 * Injects the ViewModelProvider.Factory into MvvmBottomSheetDialogFragment. create or the
 * constructor captures a provider, and injectMembers resolves it and delegates to the static
 * setter, which assigns the field directly.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmBottomSheetDialogFragment_MembersInjector
    implements MembersInjector<MvvmBottomSheetDialogFragment> {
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
    // The factory is resolved at injection time, not when this injector is built, so the
    // provider's binding decides whether fragments share one factory.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  public static void injectViewModelProviderFactory(
      MvvmBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

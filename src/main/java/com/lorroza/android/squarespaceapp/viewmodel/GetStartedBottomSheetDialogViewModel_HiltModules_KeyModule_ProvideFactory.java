/*
 * Gives Dagger the GetStartedBottomSheetDialogViewModel key string as a Factory of String,
 * forwarding to KeyModule.provide.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetStartedBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetStartedBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared factory, instantiated lazily the first time the holder class is touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides raises an exception if the module returns null, so a missing key
    // surfaces here rather than later.
    return Preconditions.checkNotNullFromProvides(GetStartedBottomSheetDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetStartedBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetStartedBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

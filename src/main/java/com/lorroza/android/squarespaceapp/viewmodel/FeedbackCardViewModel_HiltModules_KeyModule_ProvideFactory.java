/*
 * Exposes the FeedbackCardViewModel key string through a stateless Factory. One instance, created
 * on first use of create, is shared by all callers.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result from KeyModule.provide, which cannot happen
    // with the literal it returns.
    return Preconditions.checkNotNullFromProvides(FeedbackCardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedbackCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Factory exposing the succeeded view model's key string. provide calls KeyModule.provide and
 * passes the result through checkNotNullFromProvides, which throws on null. create always returns
 * the single instance held in InstanceHolder.
 */
package com.lorroza.android.commerce.business.giftcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftCardSucceededViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftCardSucceededViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiftCardSucceededViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GiftCardSucceededViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftCardSucceededViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Registers GiftCardSucceededViewModel with Hilt through two Dagger modules. KeyModule contributes
 * the class's fully qualified name to the key set, and BindsModule maps that same name to the view
 * model binding.
 */
package com.lorroza.android.commerce.business.giftcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GiftCardSucceededViewModel_HiltModules {
  private GiftCardSucceededViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.business.giftcard.GiftCardSucceededViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string KeyModule.provide returns, or Hilt's key
     * set and map will disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.business.giftcard.GiftCardSucceededViewModel")
    public abstract ViewModel binds(GiftCardSucceededViewModel vm);
  }
}

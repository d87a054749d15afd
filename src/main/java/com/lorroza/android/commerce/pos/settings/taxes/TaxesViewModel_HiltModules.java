/*
 * Registers TaxesViewModel with Hilt's view model map. BindsModule adds the instance under the
 * class's fully qualified name, and KeyModule puts the same string into the key set. The two
 * strings must stay identical, or the view model cannot be found by its key.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaxesViewModel_HiltModules {
  private TaxesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Works only because TaxesViewModel is a ViewModel subtype; the map entry is stored under the
     * ViewModel type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.settings.taxes.TaxesViewModel")
    public abstract ViewModel binds(TaxesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.settings.taxes.TaxesViewModel";
    }
  }
}

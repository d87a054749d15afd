/*
 * Registers MailingListPromptViewModel with Hilt's ViewModel lookup. BindsModule binds the view
 * model into the ViewModel map under its fully qualified name, and KeyModule publishes the same
 * name into the key set. Both literals must stay equal for the key to find its map entry.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MailingListPromptViewModel_HiltModules {
  private MailingListPromptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptViewModel")
    public abstract ViewModel binds(MailingListPromptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptViewModel";
    }
  }
}

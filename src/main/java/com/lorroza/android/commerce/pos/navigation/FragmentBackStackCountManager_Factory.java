/*
 * Supplies FragmentBackStackCountManager instances: get() pulls a FragmentManager from the stored
 * provider and passes it to newInstance, which calls the constructor. Nothing is cached, so each
 * get() builds a new manager.
 */
package com.lorroza.android.commerce.pos.navigation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentBackStackCountManager_Factory implements Factory<FragmentBackStackCountManager> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public FragmentBackStackCountManager_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentBackStackCountManager get() {
    // The provider is asked again on every call, so the FragmentManager used is whatever that
    // binding yields at that moment.
    return newInstance(fragmentManagerProvider.get());
  }

  public static FragmentBackStackCountManager_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new FragmentBackStackCountManager_Factory(fragmentManagerProvider);
  }

  public static FragmentBackStackCountManager newInstance(
      FragmentManager fragmentManager) {
    return new FragmentBackStackCountManager(fragmentManager);
  }
}

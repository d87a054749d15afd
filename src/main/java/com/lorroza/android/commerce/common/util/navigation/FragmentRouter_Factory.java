/*
 * Builds FragmentRouter objects for Dagger from a FragmentManager provider. get() resolves the
 * provider on each call, so every router is bound to whatever FragmentManager the provider
 * supplies at that moment. newInstance accepts a manager already in hand.
 */
package com.lorroza.android.commerce.common.util.navigation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentRouter_Factory implements Factory<FragmentRouter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public FragmentRouter_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentRouter get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static FragmentRouter_Factory create(Provider<FragmentManager> fragmentManagerProvider) {
    return new FragmentRouter_Factory(fragmentManagerProvider);
  }

  public static FragmentRouter newInstance(FragmentManager fragmentManager) {
    return new FragmentRouter(fragmentManager);
  }
}

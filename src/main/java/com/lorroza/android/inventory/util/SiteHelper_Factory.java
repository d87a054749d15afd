/*
 * Dagger factory for SiteHelper. create stores a DomainHelper provider. Each get call asks that
 * provider for a helper and builds a new SiteHelper around it through newInstance.
 */
package com.lorroza.android.inventory.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteHelper_Factory implements Factory<SiteHelper> {
  private final Provider<DomainHelper> domainHelperProvider;

  public SiteHelper_Factory(Provider<DomainHelper> domainHelperProvider) {
    this.domainHelperProvider = domainHelperProvider;
  }

  @Override
  public SiteHelper get() {
    return newInstance(domainHelperProvider.get());
  }

  public static SiteHelper_Factory create(Provider<DomainHelper> domainHelperProvider) {
    return new SiteHelper_Factory(domainHelperProvider);
  }

  public static SiteHelper newInstance(DomainHelper domainHelper) {
    return new SiteHelper(domainHelper);
  }
}

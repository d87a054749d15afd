/*
 * Builds SiteHelper objects for Dagger from a DomainHelper provider. get() resolves the provider
 * on every call and passes the result through newInstance, so each call makes a new helper.
 */
package com.lorroza.android.commerce.business;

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

  /**
   * Static path for callers that already hold a DomainHelper.
   */
  public static SiteHelper newInstance(DomainHelper domainHelper) {
    return new SiteHelper(domainHelper);
  }
}

/*
 * Builds MailingListConverter objects for Dagger. Each one receives a StringResolver taken from
 * the injected provider. create wraps a provider in a new factory, and newInstance takes the
 * resolver directly.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailingListConverter_Factory implements Factory<MailingListConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public MailingListConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public MailingListConverter get() {
    // The provider is asked on every call to get, so each converter receives whatever resolver the
    // provider returns at that moment.
    return newInstance(stringResolverProvider.get());
  }

  public static MailingListConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new MailingListConverter_Factory(stringResolverProvider);
  }

  public static MailingListConverter newInstance(StringResolver stringResolver) {
    return new MailingListConverter(stringResolver);
  }
}

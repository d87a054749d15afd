/*
 * Creates MailingListPromptConverter objects from an EmailValidator provider and a StringResolver
 * provider. get() resolves both and forwards them through newInstance to the constructor, so each
 * call yields a separate converter. create builds the factory around the two providers.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.util.EmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailingListPromptConverter_Factory implements Factory<MailingListPromptConverter> {
  private final Provider<EmailValidator> validatorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public MailingListPromptConverter_Factory(Provider<EmailValidator> validatorProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.validatorProvider = validatorProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public MailingListPromptConverter get() {
    // Both providers are queried on every call, and nothing is cached in this factory.
    return newInstance(validatorProvider.get(), stringResolverProvider.get());
  }

  public static MailingListPromptConverter_Factory create(
      Provider<EmailValidator> validatorProvider, Provider<StringResolver> stringResolverProvider) {
    return new MailingListPromptConverter_Factory(validatorProvider, stringResolverProvider);
  }

  /**
   * The validator comes first and the string resolver second, matching the converter's
   * constructor.
   */
  public static MailingListPromptConverter newInstance(EmailValidator validator,
      StringResolver stringResolver) {
    return new MailingListPromptConverter(validator, stringResolver);
  }
}

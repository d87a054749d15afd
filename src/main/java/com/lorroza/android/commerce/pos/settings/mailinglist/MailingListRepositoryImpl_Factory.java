/*
 * Builds MailingListRepositoryImpl objects for Dagger from six dependency providers. The
 * constructor and create only store the providers. Each get() asks every provider for a value and
 * passes the six values to newInstance. newInstance calls the repository constructor directly, so
 * code that already holds the dependencies can skip the providers.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.pos.api.PosClient;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each Provider field is read only inside get(), once per call, so nothing is built until a
 * repository is requested.
 */
public final class MailingListRepositoryImpl_Factory implements Factory<MailingListRepositoryImpl> {
  private final Provider<PosClient> posClientProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<MailingListDao> mailingListDaoProvider;

  private final Provider<MailingListEntityConverter> mailingListEntityConverterProvider;

  private final Provider<MailingListSettingsConverter> mailingListSettingsConverterProvider;

  /**
   * The providers are stored as given and are not called here, so the graph can be wired before
   * any dependency exists.
   */
  public MailingListRepositoryImpl_Factory(Provider<PosClient> posClientProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<MailingListDao> mailingListDaoProvider,
      Provider<MailingListEntityConverter> mailingListEntityConverterProvider,
      Provider<MailingListSettingsConverter> mailingListSettingsConverterProvider) {
    this.posClientProvider = posClientProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.mailingListDaoProvider = mailingListDaoProvider;
    this.mailingListEntityConverterProvider = mailingListEntityConverterProvider;
    this.mailingListSettingsConverterProvider = mailingListSettingsConverterProvider;
  }

  @Override
  public MailingListRepositoryImpl get() {
    // The providers are called left to right in the constructor's parameter order: client,
    // settings repository, auth store, DAO, entity converter, settings converter. Each call to
    // get() returns a new repository built from whatever those providers return at that moment.
    return newInstance(posClientProvider.get(), settingsRepositoryProvider.get(), authStoreProvider.get(), mailingListDaoProvider.get(), mailingListEntityConverterProvider.get(), mailingListSettingsConverterProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor and returns a new factory on
   * every call.
   */
  public static MailingListRepositoryImpl_Factory create(Provider<PosClient> posClientProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<MailingListDao> mailingListDaoProvider,
      Provider<MailingListEntityConverter> mailingListEntityConverterProvider,
      Provider<MailingListSettingsConverter> mailingListSettingsConverterProvider) {
    return new MailingListRepositoryImpl_Factory(posClientProvider, settingsRepositoryProvider, authStoreProvider, mailingListDaoProvider, mailingListEntityConverterProvider, mailingListSettingsConverterProvider);
  }

  /**
   * Argument order must match the MailingListRepositoryImpl constructor. The six parameter types
   * are all different, so a swapped argument fails to compile rather than wiring the wrong
   * dependency.
   */
  public static MailingListRepositoryImpl newInstance(PosClient posClient,
      SettingsRepository settingsRepository, AuthStore authStore, MailingListDao mailingListDao,
      MailingListEntityConverter mailingListEntityConverter,
      MailingListSettingsConverter mailingListSettingsConverter) {
    return new MailingListRepositoryImpl(posClient, settingsRepository, authStore, mailingListDao, mailingListEntityConverter, mailingListSettingsConverter);
  }
}

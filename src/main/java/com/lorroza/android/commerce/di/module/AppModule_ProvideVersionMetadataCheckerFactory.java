/*
 * Dagger factory that produces a VersionMetadataChecker. It resolves a VersionMetadataClient and
 * an OpEventLogger from their providers and passes both to the AppModule method. get() itself
 * calls the module method on each invocation, and a null result is rejected.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.appmanagement.providers.version.VersionMetadataChecker;
import com.lorroza.android.appmanagement.providers.version.VersionMetadataClient;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideVersionMetadataCheckerFactory implements Factory<VersionMetadataChecker> {
  // Resolved on each get(), the client first and then the logger, as the argument order in get()
  // shows.
  private final Provider<VersionMetadataClient> versionMetadataClientProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public AppModule_ProvideVersionMetadataCheckerFactory(
      Provider<VersionMetadataClient> versionMetadataClientProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.versionMetadataClientProvider = versionMetadataClientProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public VersionMetadataChecker get() {
    return provideVersionMetadataChecker(versionMetadataClientProvider.get(), opEventLoggerProvider.get());
  }

  // Static entry point that builds the factory from its two providers.
  public static AppModule_ProvideVersionMetadataCheckerFactory create(
      Provider<VersionMetadataClient> versionMetadataClientProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new AppModule_ProvideVersionMetadataCheckerFactory(versionMetadataClientProvider, opEventLoggerProvider);
  }

  // Call path for code that already holds both dependencies; it still rejects a null returned by
  // the module method.
  public static VersionMetadataChecker provideVersionMetadataChecker(
      VersionMetadataClient versionMetadataClient, OpEventLogger opEventLogger) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideVersionMetadataChecker(versionMetadataClient, opEventLogger));
  }
}

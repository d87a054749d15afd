/*
 * Builds HomeViewModel instances for dependency injection. The constructor, or create, stores
 * twenty-two Providers. Each get call then pulls one value from every Provider and hands them to
 * newInstance, which calls the HomeViewModel constructor directly. The factory keeps no state
 * besides the stored Providers, so every get yields a separate HomeViewModel, while whether its
 * dependencies are shared depends on how each Provider is bound. Providers are read in field
 * order, which matches the constructor's parameter order position for position.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.GeneralPrefs;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.business.PaymentsPayoutsFeature;
import com.lorroza.android.squarespaceapp.conversion.RecentsConverter;
import com.lorroza.android.squarespaceapp.conversion.SuggestedActionsConverter;
import com.lorroza.android.squarespaceapp.db.featuresmessaging.FeaturesMessagingProvider;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.repository.FeatureMessageRepository;
import com.lorroza.android.squarespaceapp.repository.FeedbackRepository;
import com.lorroza.android.squarespaceapp.repository.FirebaseTokenRepository;
import com.lorroza.android.squarespaceapp.repository.SetUpPosRepository;
import com.lorroza.android.squarespaceapp.util.BuildConfigReader;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject Provider, so this object can be given to
 * any code that asks for a Provider of HomeViewModel.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Holds a Provider of the SchedulerProvider type, not a scheduler itself; calling get on it
   * yields the SchedulerProvider object that HomeViewModel receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<BuildConfigReader> buildConfigReaderProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  private final Provider<HomeCardOrderingHelper> homeCardOrderingHelperProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<SetUpPosRepository> setUpPosRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RecentsConverter> recentsConverterProvider;

  private final Provider<SuggestedActionsConverter> suggestedActionsConverterProvider;

  private final Provider<FeatureClient> featureClientProvider;

  /**
   * Holds a Provider whose value is a FeaturesMessagingProvider object, although the name does not
   * show that extra layer; get returns that object and it is passed on unchanged.
   */
  private final Provider<FeaturesMessagingProvider> featuresMessagingProvider;

  private final Provider<FeatureMessageRepository> featureMessageRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  private final Provider<GeneralPrefs> prefsProvider;

  /**
   * The Provider yields a boxed Boolean that newInstance unboxes into its primitive
   * assetManagerEnabled parameter, so a Provider returning null makes get throw
   * NullPointerException before any HomeViewModel is built.
   */
  private final Provider<Boolean> assetManagerEnabledProvider;

  private final Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is created here and a
   * failing dependency shows up only when get runs.
   */
  public HomeViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<BuildConfigReader> buildConfigReaderProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<HomeCardOrderingHelper> homeCardOrderingHelperProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SetUpPosRepository> setUpPosRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RecentsConverter> recentsConverterProvider,
      Provider<SuggestedActionsConverter> suggestedActionsConverterProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<FeaturesMessagingProvider> featuresMessagingProvider,
      Provider<FeatureMessageRepository> featureMessageRepositoryProvider,
      Provider<UserStore> userStoreProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<GeneralPrefs> prefsProvider, Provider<Boolean> assetManagerEnabledProvider,
      Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider) {
    // Each assignment copies one parameter into the field of the same name, and get later reads
    // these fields in this same sequence.
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.buildConfigReaderProvider = buildConfigReaderProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.homeCardOrderingHelperProvider = homeCardOrderingHelperProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.setUpPosRepositoryProvider = setUpPosRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.recentsConverterProvider = recentsConverterProvider;
    this.suggestedActionsConverterProvider = suggestedActionsConverterProvider;
    this.featureClientProvider = featureClientProvider;
    this.featuresMessagingProvider = featuresMessagingProvider;
    this.featureMessageRepositoryProvider = featureMessageRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.assetManagerEnabledProvider = assetManagerEnabledProvider;
    this.paymentsPayoutsFeatureProvider = paymentsPayoutsFeatureProvider;
  }

  /**
   * Runs each time a HomeViewModel is requested and caches nothing, so two calls give two distinct
   * view models.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates the 22 Provider.get calls left to right, so a failing dependency stops
    // construction before later ones are asked. For example, if userStoreProvider throws,
    // firebaseTokenRepositoryProvider, prefsProvider, assetManagerEnabledProvider and
    // paymentsPayoutsFeatureProvider are never called.
    return newInstance(schedulerProvider.get(), eventLoggerProvider.get(), opEventLoggerProvider.get(), productEventLoggerProvider.get(), buildConfigReaderProvider.get(), feedbackRepositoryProvider.get(), accountPermissionsRepositoryProvider.get(), homeCardOrderingHelperProvider.get(), siteConfigRepositoryProvider.get(), sitesListRepositoryProvider.get(), setUpPosRepositoryProvider.get(), settingsRepositoryProvider.get(), recentsConverterProvider.get(), suggestedActionsConverterProvider.get(), featureClientProvider.get(), featuresMessagingProvider.get(), featureMessageRepositoryProvider.get(), userStoreProvider.get(), firebaseTokenRepositoryProvider.get(), prefsProvider.get(), assetManagerEnabledProvider.get(), paymentsPayoutsFeatureProvider.get());
  }

  /**
   * Static equivalent of the public constructor, taking the same 22 Providers in the same order
   * and forwarding them unchanged.
   */
  public static HomeViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<BuildConfigReader> buildConfigReaderProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<HomeCardOrderingHelper> homeCardOrderingHelperProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SetUpPosRepository> setUpPosRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RecentsConverter> recentsConverterProvider,
      Provider<SuggestedActionsConverter> suggestedActionsConverterProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<FeaturesMessagingProvider> featuresMessagingProvider,
      Provider<FeatureMessageRepository> featureMessageRepositoryProvider,
      Provider<UserStore> userStoreProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<GeneralPrefs> prefsProvider, Provider<Boolean> assetManagerEnabledProvider,
      Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider) {
    return new HomeViewModel_Factory(schedulerProvider, eventLoggerProvider, opEventLoggerProvider, productEventLoggerProvider, buildConfigReaderProvider, feedbackRepositoryProvider, accountPermissionsRepositoryProvider, homeCardOrderingHelperProvider, siteConfigRepositoryProvider, sitesListRepositoryProvider, setUpPosRepositoryProvider, settingsRepositoryProvider, recentsConverterProvider, suggestedActionsConverterProvider, featureClientProvider, featuresMessagingProvider, featureMessageRepositoryProvider, userStoreProvider, firebaseTokenRepositoryProvider, prefsProvider, assetManagerEnabledProvider, paymentsPayoutsFeatureProvider);
  }

  /**
   * Builds a HomeViewModel from values that are already resolved, without any Providers; the asset
   * manager flag arrives here as a primitive boolean.
   */
  public static HomeViewModel newInstance(SchedulerProvider schedulerProvider,
      LegacyEventLogger eventLogger, OpEventLogger opEventLogger,
      ProductEventLogger productEventLogger, BuildConfigReader buildConfigReader,
      FeedbackRepository feedbackRepository,
      AccountPermissionsRepository accountPermissionsRepository, HomeCardOrderingHelper homeCardOrderingHelper,
      SiteConfigRepository siteConfigRepository, SitesListRepository sitesListRepository,
      SetUpPosRepository setUpPosRepository, SettingsRepository settingsRepository,
      RecentsConverter recentsConverter, SuggestedActionsConverter suggestedActionsConverter,
      FeatureClient featureClient, FeaturesMessagingProvider featuresMessagingProvider,
      FeatureMessageRepository featureMessageRepository, UserStore userStore,
      FirebaseTokenRepository firebaseTokenRepository, GeneralPrefs prefs,
      boolean assetManagerEnabled, PaymentsPayoutsFeature paymentsPayoutsFeature) {
    // Passes all 22 arguments to the HomeViewModel constructor by position, so adding, removing or
    // reordering a constructor parameter needs the same change here, in get, in create and in the
    // constructor of this factory.
    return new HomeViewModel(schedulerProvider, eventLogger, opEventLogger, productEventLogger, buildConfigReader, feedbackRepository, accountPermissionsRepository, homeCardOrderingHelper, siteConfigRepository, sitesListRepository, setUpPosRepository, settingsRepository, recentsConverter, suggestedActionsConverter, featureClient, featuresMessagingProvider, featureMessageRepository, userStore, firebaseTokenRepository, prefs, assetManagerEnabled, paymentsPayoutsFeature);
  }
}

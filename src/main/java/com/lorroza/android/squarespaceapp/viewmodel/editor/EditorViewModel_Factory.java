/*
 * Assembles EditorViewModel for Dagger from nineteen dependencies, each held behind its own
 * provider, covering repositories, stores, loggers, converters, two RxJava schedulers, the network
 * delegate and editor settings. Providers are captured at construction, either directly or via
 * create, and none is resolved until get() runs. get() then resolves every provider once, in a
 * fixed order, and passes the results positionally to newInstance, which calls the view model
 * constructor. Nothing is cached, so each get() produces a separate view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings;
import com.lorroza.android.squarespaceapp.conversion.AlertConverter;
import com.lorroza.android.squarespaceapp.conversion.EditorToolbarButtonConverter;
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.UnsavedChangesNotificationManager;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.squarespaceapp.ui.supplementary.EditorRequestInterceptor;
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.BehaviorFactory;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EditorViewModel_Factory implements Factory<EditorViewModel> {
  private final Provider<BehaviorFactory> behaviorFactoryProvider;

  private final Provider<SiteConfigRepository> configRepositoryProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  /**
   * Supplies the unsaved-state manager. Whether each view model gets its own manager or a shared
   * one depends on that provider's scoping, not on this factory.
   */
  private final Provider<EditorUnsavedStateManager> unsavedStateManagerProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Three logger providers start here, each of a different type (LegacyEventLogger,
   * ProductEventLogger, OpEventLogger), so the compiler catches any mix-up among them, unlike the
   * two Scheduler providers.
   */
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  /**
   * This is the squarespaceapp.schedulers SchedulerProvider, a different type from the commons
   * SchedulerProvider that EditorSheetViewModel_Factory uses; the two are not interchangeable.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AlertConverter> alertConverterProvider;

  private final Provider<EditorToolbarButtonConverter> editorToolbarButtonConverterProvider;

  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<UnsavedChangesNotificationManager> unsavedChangesNotificationManagerProvider;

  /**
   * mainSchedulerProvider and ioSchedulerProvider share the type Provider<Scheduler>, so they are
   * told apart only by position. Swapping them in the constructor, create, get or newInstance
   * still compiles but hands the view model the wrong scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Supplies the EditorBridgeNetworkDelegate that EditorBridgeNetworkDelegate_Factory builds; the
   * view model receives it under the parameter name editorNetworking.
   */
  private final Provider<EditorBridgeNetworkDelegate> editorNetworkingProvider;

  private final Provider<EditorRequestInterceptor> requestInterceptorProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<BlogEditorSettings> blogEditorSettingsProvider;

  /**
   * Only stores references. No provider is called here, so building the factory never triggers
   * construction of any dependency.
   */
  public EditorViewModel_Factory(Provider<BehaviorFactory> behaviorFactoryProvider,
      Provider<SiteConfigRepository> configRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<EditorUnsavedStateManager> unsavedStateManagerProvider,
      Provider<AuthStore> authStoreProvider, Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<EditorToolbarButtonConverter> editorToolbarButtonConverterProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<UnsavedChangesNotificationManager> unsavedChangesNotificationManagerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<EditorBridgeNetworkDelegate> editorNetworkingProvider,
      Provider<EditorRequestInterceptor> requestInterceptorProvider,
      Provider<UserStore> userStoreProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    this.behaviorFactoryProvider = behaviorFactoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.unsavedStateManagerProvider = unsavedStateManagerProvider;
    this.authStoreProvider = authStoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.alertConverterProvider = alertConverterProvider;
    this.editorToolbarButtonConverterProvider = editorToolbarButtonConverterProvider;
    this.featureClientProvider = featureClientProvider;
    this.unsavedChangesNotificationManagerProvider = unsavedChangesNotificationManagerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.editorNetworkingProvider = editorNetworkingProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.userStoreProvider = userStoreProvider;
    this.blogEditorSettingsProvider = blogEditorSettingsProvider;
  }

  @Override
  public EditorViewModel get() {
    // Resolves all nineteen providers left to right before the view model exists, so an exception
    // from any provider aborts construction and later providers are not called. The argument order
    // must mirror newInstance exactly, with the main scheduler fourteenth and the io scheduler
    // fifteenth.
    return newInstance(behaviorFactoryProvider.get(), configRepositoryProvider.get(), accountPermissionsRepositoryProvider.get(), unsavedStateManagerProvider.get(), authStoreProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get(), opEventLoggerProvider.get(), schedulerProvider.get(), alertConverterProvider.get(), editorToolbarButtonConverterProvider.get(), featureClientProvider.get(), unsavedChangesNotificationManagerProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), editorNetworkingProvider.get(), requestInterceptorProvider.get(), userStoreProvider.get(), blogEditorSettingsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order; it adds no
   * validation or caching.
   */
  public static EditorViewModel_Factory create(
      Provider<BehaviorFactory> behaviorFactoryProvider,
      Provider<SiteConfigRepository> configRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<EditorUnsavedStateManager> unsavedStateManagerProvider,
      Provider<AuthStore> authStoreProvider, Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<EditorToolbarButtonConverter> editorToolbarButtonConverterProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<UnsavedChangesNotificationManager> unsavedChangesNotificationManagerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<EditorBridgeNetworkDelegate> editorNetworkingProvider,
      Provider<EditorRequestInterceptor> requestInterceptorProvider,
      Provider<UserStore> userStoreProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    return new EditorViewModel_Factory(behaviorFactoryProvider, configRepositoryProvider, accountPermissionsRepositoryProvider, unsavedStateManagerProvider, authStoreProvider, eventLoggerProvider, productEventLoggerProvider, opEventLoggerProvider, schedulerProvider, alertConverterProvider, editorToolbarButtonConverterProvider, featureClientProvider, unsavedChangesNotificationManagerProvider, mainSchedulerProvider, ioSchedulerProvider, editorNetworkingProvider, requestInterceptorProvider, userStoreProvider, blogEditorSettingsProvider);
  }

  /**
   * Builds the view model directly from resolved values, and get() routes through here. A change
   * to EditorViewModel's constructor therefore needs matching edits to this parameter list and to
   * the argument lists in get() and on the next lines.
   */
  public static EditorViewModel newInstance(BehaviorFactory behaviorFactory,
      SiteConfigRepository configRepository,
      AccountPermissionsRepository accountPermissionsRepository,
      EditorUnsavedStateManager unsavedStateManager, AuthStore authStore,
      LegacyEventLogger eventLogger, ProductEventLogger productEventLogger,
      OpEventLogger opEventLogger, SchedulerProvider schedulerProvider,
      AlertConverter alertConverter, EditorToolbarButtonConverter editorToolbarButtonConverter,
      FeatureClient featureClient,
      UnsavedChangesNotificationManager unsavedChangesNotificationManager,
      Scheduler mainScheduler, Scheduler ioScheduler, EditorBridgeNetworkDelegate editorNetworking,
      EditorRequestInterceptor requestInterceptor, UserStore userStore,
      BlogEditorSettings blogEditorSettings) {
    // In this positional call, mainScheduler and ioScheduler are adjacent values of the same type,
    // so this is where their order matters most.
    return new EditorViewModel(behaviorFactory, configRepository, accountPermissionsRepository, unsavedStateManager, authStore, eventLogger, productEventLogger, opEventLogger, schedulerProvider, alertConverter, editorToolbarButtonConverter, featureClient, unsavedChangesNotificationManager, mainScheduler, ioScheduler, editorNetworking, requestInterceptor, userStore, blogEditorSettings);
  }
}

/*
 * Builds GetStartedBottomSheetDialogViewModel objects for Dagger from twelve providers. They
 * supply a converter, several repositories, an ordering helper, a tab selector, a permission
 * checker, a product event logger, a scheduler provider, a feature client and a Boolean flag. The
 * constructor only stores the providers. get resolves all twelve on each call and passes them, in
 * a fixed order, to newInstance, which calls the view model constructor. create is a static alias
 * for the constructor, and newInstance lets callers that already hold the values skip the
 * providers.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.conversion.GetStartedBottomSheetConverter;
import com.lorroza.android.squarespaceapp.repository.BlogRepository;
import com.lorroza.android.squarespaceapp.ui.router.TabSelector;
import com.lorroza.android.squarespaceapp.util.ContentPermissionChecker;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings; it has no runtime effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetStartedBottomSheetDialogViewModel_Factory implements Factory<GetStartedBottomSheetDialogViewModel> {
  // get resolves this provider first, so it runs before any repository provider on each call.
  private final Provider<GetStartedBottomSheetConverter> converterProvider;

  private final Provider<BlogRepository> blogRepositoryProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  // The helper type needs no dependencies of its own; its factory in this package builds it with a
  // no-argument constructor.
  private final Provider<GetStartedBottomSheetOrderingHelper> orderHelperProvider;

  private final Provider<TabSelector> tabSelectorProvider;

  private final Provider<ContentPermissionChecker> contentPermissionCheckerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // This provider returns a boxed Boolean, and get unboxes it into the primitive boolean parameter
  // of newInstance. A null from this provider would therefore throw NullPointerException before
  // the view model is built.
  private final Provider<Boolean> posInGetStartedSheetEnabledProvider;

  private final Provider<FeatureClient> featureClientProvider;

  // Stores each provider without calling it, so building the factory does not build any
  // dependency.
  public GetStartedBottomSheetDialogViewModel_Factory(
      Provider<GetStartedBottomSheetConverter> converterProvider,
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<GetStartedBottomSheetOrderingHelper> orderHelperProvider,
      Provider<TabSelector> tabSelectorProvider,
      Provider<ContentPermissionChecker> contentPermissionCheckerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Boolean> posInGetStartedSheetEnabledProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.converterProvider = converterProvider;
    this.blogRepositoryProvider = blogRepositoryProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.tabSelectorProvider = tabSelectorProvider;
    this.contentPermissionCheckerProvider = contentPermissionCheckerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.posInGetStartedSheetEnabledProvider = posInGetStartedSheetEnabledProvider;
    this.featureClientProvider = featureClientProvider;
  }

  // Providers are read left to right in declaration order, each once per call, and a new view
  // model is returned every time. An exception from any provider aborts the call before the view
  // model is constructed, and the providers after it are not read.
  @Override
  public GetStartedBottomSheetDialogViewModel get() {
    return newInstance(converterProvider.get(), blogRepositoryProvider.get(), siteConfigRepositoryProvider.get(), orderHelperProvider.get(), tabSelectorProvider.get(), contentPermissionCheckerProvider.get(), productEventLoggerProvider.get(), productRepositoryProvider.get(), schedulerProvider.get(), settingsRepositoryProvider.get(), posInGetStartedSheetEnabledProvider.get(), featureClientProvider.get());
  }

  // Gives the same result as calling the constructor, offered as a static entry point taking the
  // same twelve providers in the same order.
  public static GetStartedBottomSheetDialogViewModel_Factory create(
      Provider<GetStartedBottomSheetConverter> converterProvider,
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<GetStartedBottomSheetOrderingHelper> orderHelperProvider,
      Provider<TabSelector> tabSelectorProvider,
      Provider<ContentPermissionChecker> contentPermissionCheckerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Boolean> posInGetStartedSheetEnabledProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new GetStartedBottomSheetDialogViewModel_Factory(converterProvider, blogRepositoryProvider, siteConfigRepositoryProvider, orderHelperProvider, tabSelectorProvider, contentPermissionCheckerProvider, productEventLoggerProvider, productRepositoryProvider, schedulerProvider, settingsRepositoryProvider, posInGetStartedSheetEnabledProvider, featureClientProvider);
  }

  // Takes twelve arguments in the exact order of the view model constructor; all parameter types
  // differ from one another. posInGetStartedSheetEnabled arrives as a primitive, so callers of
  // this method cannot pass null for it.
  public static GetStartedBottomSheetDialogViewModel newInstance(
      GetStartedBottomSheetConverter converter, BlogRepository blogRepository,
      SiteConfigRepository siteConfigRepository, GetStartedBottomSheetOrderingHelper orderHelper,
      TabSelector tabSelector, ContentPermissionChecker contentPermissionChecker,
      ProductEventLogger productEventLogger, ProductRepository productRepository,
      SchedulerProvider schedulerProvider, SettingsRepository settingsRepository,
      boolean posInGetStartedSheetEnabled, FeatureClient featureClient) {
    return new GetStartedBottomSheetDialogViewModel(converter, blogRepository, siteConfigRepository, orderHelper, tabSelector, contentPermissionChecker, productEventLogger, productRepository, schedulerProvider, settingsRepository, posInGetStartedSheetEnabled, featureClient);
  }
}

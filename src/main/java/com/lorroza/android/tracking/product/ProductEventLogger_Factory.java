/*
 * Assembles a ProductEventLogger from twelve area-specific loggers, each supplied by its own
 * provider. get() resolves all twelve providers in field order and passes the results by position
 * to newInstance, which calls the ProductEventLogger constructor. create and the public
 * constructor only store the providers, so nothing is resolved until get() runs. Each of the
 * twelve logger types also has a factory in this package that takes a ProductEventTracker
 * provider. Built through those factories, the graph fans out from one tracker type into these
 * loggers and gathers them back into a single ProductEventLogger.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductEventLogger_Factory implements Factory<ProductEventLogger> {
  /**
   * The fields hold providers rather than loggers, which keeps construction lazy until get(). The
   * twelve fields map one to one onto the parameters of the ProductEventLogger constructor.
   */
  private final Provider<HomeProductEventLogger> homeLoggerProvider;

  private final Provider<PagesProductEventLogger> pagesLoggerProvider;

  private final Provider<PageEditorProductEventLogger> pageEditorLoggerProvider;

  private final Provider<SettingsAccountProductEventLogger> settingsAccountLoggerProvider;

  private final Provider<ExperimentProductEventLogger> experimentProductEventLoggerProvider;

  private final Provider<MemberAccountProductEventLogger> memberAccountProductEventLoggerProvider;

  private final Provider<FeaturesMessagingProductEventLogger> featuresMessagingProductEventLoggerProvider;

  private final Provider<NotificationProductEventLogger> notificationProductEventLoggerProvider;

  private final Provider<GetStartedBottomSheetProductEventLogger> getStartedProductEventLoggerProvider;

  private final Provider<AssetPickerProductEventLogger> assetPickerProductEventLoggerProvider;

  private final Provider<AssetUploadProductEventLogger> assetUploadProductEventLoggerProvider;

  private final Provider<AssetRecordsProductEventLogger> assetRecordsProductEventLoggerProvider;

  /**
   * Each parameter has a distinct Provider type argument. Passing two of them in the wrong order
   * here or in create therefore fails to compile, rather than silently wiring one area's logger
   * into another's slot.
   */
  public ProductEventLogger_Factory(Provider<HomeProductEventLogger> homeLoggerProvider,
      Provider<PagesProductEventLogger> pagesLoggerProvider,
      Provider<PageEditorProductEventLogger> pageEditorLoggerProvider,
      Provider<SettingsAccountProductEventLogger> settingsAccountLoggerProvider,
      Provider<ExperimentProductEventLogger> experimentProductEventLoggerProvider,
      Provider<MemberAccountProductEventLogger> memberAccountProductEventLoggerProvider,
      Provider<FeaturesMessagingProductEventLogger> featuresMessagingProductEventLoggerProvider,
      Provider<NotificationProductEventLogger> notificationProductEventLoggerProvider,
      Provider<GetStartedBottomSheetProductEventLogger> getStartedProductEventLoggerProvider,
      Provider<AssetPickerProductEventLogger> assetPickerProductEventLoggerProvider,
      Provider<AssetUploadProductEventLogger> assetUploadProductEventLoggerProvider,
      Provider<AssetRecordsProductEventLogger> assetRecordsProductEventLoggerProvider) {
    // These are plain assignments with no null checks, so a null provider only surfaces as a
    // NullPointerException once get() calls it.
    this.homeLoggerProvider = homeLoggerProvider;
    this.pagesLoggerProvider = pagesLoggerProvider;
    this.pageEditorLoggerProvider = pageEditorLoggerProvider;
    this.settingsAccountLoggerProvider = settingsAccountLoggerProvider;
    this.experimentProductEventLoggerProvider = experimentProductEventLoggerProvider;
    this.memberAccountProductEventLoggerProvider = memberAccountProductEventLoggerProvider;
    this.featuresMessagingProductEventLoggerProvider = featuresMessagingProductEventLoggerProvider;
    this.notificationProductEventLoggerProvider = notificationProductEventLoggerProvider;
    this.getStartedProductEventLoggerProvider = getStartedProductEventLoggerProvider;
    this.assetPickerProductEventLoggerProvider = assetPickerProductEventLoggerProvider;
    this.assetUploadProductEventLoggerProvider = assetUploadProductEventLoggerProvider;
    this.assetRecordsProductEventLoggerProvider = assetRecordsProductEventLoggerProvider;
  }

  @Override
  public ProductEventLogger get() {
    // Java evaluates arguments left to right, so the providers are called in the order written:
    // any side effects of building the home logger happen before the pages logger, and so on. If
    // one provider throws, the later ones are not called and no ProductEventLogger is made. Each
    // call resolves all twelve providers again.
    return newInstance(homeLoggerProvider.get(), pagesLoggerProvider.get(), pageEditorLoggerProvider.get(), settingsAccountLoggerProvider.get(), experimentProductEventLoggerProvider.get(), memberAccountProductEventLoggerProvider.get(), featuresMessagingProductEventLoggerProvider.get(), notificationProductEventLoggerProvider.get(), getStartedProductEventLoggerProvider.get(), assetPickerProductEventLoggerProvider.get(), assetUploadProductEventLoggerProvider.get(), assetRecordsProductEventLoggerProvider.get());
  }

  /**
   * A static equivalent of the constructor: it stores the twelve providers and resolves none of
   * them.
   */
  public static ProductEventLogger_Factory create(
      Provider<HomeProductEventLogger> homeLoggerProvider,
      Provider<PagesProductEventLogger> pagesLoggerProvider,
      Provider<PageEditorProductEventLogger> pageEditorLoggerProvider,
      Provider<SettingsAccountProductEventLogger> settingsAccountLoggerProvider,
      Provider<ExperimentProductEventLogger> experimentProductEventLoggerProvider,
      Provider<MemberAccountProductEventLogger> memberAccountProductEventLoggerProvider,
      Provider<FeaturesMessagingProductEventLogger> featuresMessagingProductEventLoggerProvider,
      Provider<NotificationProductEventLogger> notificationProductEventLoggerProvider,
      Provider<GetStartedBottomSheetProductEventLogger> getStartedProductEventLoggerProvider,
      Provider<AssetPickerProductEventLogger> assetPickerProductEventLoggerProvider,
      Provider<AssetUploadProductEventLogger> assetUploadProductEventLoggerProvider,
      Provider<AssetRecordsProductEventLogger> assetRecordsProductEventLoggerProvider) {
    return new ProductEventLogger_Factory(homeLoggerProvider, pagesLoggerProvider, pageEditorLoggerProvider, settingsAccountLoggerProvider, experimentProductEventLoggerProvider, memberAccountProductEventLoggerProvider, featuresMessagingProductEventLoggerProvider, notificationProductEventLoggerProvider, getStartedProductEventLoggerProvider, assetPickerProductEventLoggerProvider, assetUploadProductEventLoggerProvider, assetRecordsProductEventLoggerProvider);
  }

  /**
   * Takes already-built loggers, so a ProductEventLogger can be assembled without any providers.
   */
  public static ProductEventLogger newInstance(HomeProductEventLogger homeLogger,
      PagesProductEventLogger pagesLogger, PageEditorProductEventLogger pageEditorLogger,
      SettingsAccountProductEventLogger settingsAccountLogger,
      ExperimentProductEventLogger experimentLogger,
      MemberAccountProductEventLogger memberAccountLogger,
      FeaturesMessagingProductEventLogger featuresMessagingLogger,
      NotificationProductEventLogger notificationLogger,
      GetStartedBottomSheetProductEventLogger getStartedLogger,
      AssetPickerProductEventLogger assetPickerLogger,
      AssetUploadProductEventLogger assetUploadLogger,
      AssetRecordsProductEventLogger assetRecordsLogger) {
    // The argument positions must match the ProductEventLogger constructor. As with the factory
    // constructor, the distinct parameter types turn a misordering into a compile error.
    return new ProductEventLogger(homeLogger, pagesLogger, pageEditorLogger, settingsAccountLogger, experimentLogger, memberAccountLogger, featuresMessagingLogger, notificationLogger, getStartedLogger, assetPickerLogger, assetUploadLogger, assetRecordsLogger);
  }
}

/*
 * Builds BlogEditorPostViewModel instances for Dagger by holding one Provider for each of the
 * twenty constructor dependencies. The constructor only stores the providers and resolves nothing.
 * Each get() call asks every provider for a value and passes the results in a fixed order to
 * newInstance, which calls the view model constructor. Whether a dependency is shared between view
 * models or created fresh depends on how its Provider was bound, not on this class.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.asset.repository.MediaServiceRepository;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.gleap.GleapTracker;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.ai.AiWriterProductEventLogger;
import com.lorroza.android.squarespaceapp.conversion.AlertConverter;
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository;
import com.lorroza.android.squarespaceapp.viewmodel.editor.RteEventToStateMapper;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BlogEditorPostViewModel_Factory implements Factory<BlogEditorPostViewModel> {
  private final Provider<BlogPostUiFactory> blogPostUiFactoryProvider;

  private final Provider<BlogPostBlockFactory> blogPostBlockFactoryProvider;

  private final Provider<BlogPostRepository> blogPostRepositoryProvider;

  private final Provider<RteEventToStateMapper> eventToStateMapperProvider;

  private final Provider<MediaServiceRepository> mediaServiceRepositoryProvider;

  private final Provider<AlertConverter> alertConverterProvider;

  private final Provider<BlogEditorWipStorageHelper> wipStorageHelperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Holds a Provider of BlogPostMediaUploader even though the field is named for images, and its
   * value is passed into the imageUploader parameter.
   */
  private final Provider<BlogPostMediaUploader> imageUploaderProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<BlockToolbarButtonFactory> blockToolbarButtonFactoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<GleapTracker> gleapTrackerProvider;

  private final Provider<BlogPostInMemoryStorageHelper> inMemoryStorageHelperProvider;

  private final Provider<AiWriterRequestHelper> aiWriterRequestHelperProvider;

  private final Provider<AiWriterProductEventLogger> aiWriterProductEventLoggerProvider;

  private final Provider<BlogEditorSettings> blogEditorSettingsProvider;

  private final Provider<MediaStateDataMap> mediaStateDataMapProvider;

  /**
   * This field is a javax Provider that wraps an AiWriterSupportUrlProvider, so it must be
   * unwrapped with get() like every other field here.
   */
  private final Provider<AiWriterSupportUrlProvider> aiWriterSupportUrlProvider;

  private final Provider<FeatureClient> featureClientProvider;

  /**
   * Stores the twenty providers without calling any of them, so building the factory creates none
   * of the dependencies. The parameter order is the same one that create and get rely on.
   */
  public BlogEditorPostViewModel_Factory(Provider<BlogPostUiFactory> blogPostUiFactoryProvider,
      Provider<BlogPostBlockFactory> blogPostBlockFactoryProvider,
      Provider<BlogPostRepository> blogPostRepositoryProvider,
      Provider<RteEventToStateMapper> eventToStateMapperProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<BlogEditorWipStorageHelper> wipStorageHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BlogPostMediaUploader> imageUploaderProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<BlockToolbarButtonFactory> blockToolbarButtonFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<GleapTracker> gleapTrackerProvider,
      Provider<BlogPostInMemoryStorageHelper> inMemoryStorageHelperProvider,
      Provider<AiWriterRequestHelper> aiWriterRequestHelperProvider,
      Provider<AiWriterProductEventLogger> aiWriterProductEventLoggerProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider,
      Provider<MediaStateDataMap> mediaStateDataMapProvider,
      Provider<AiWriterSupportUrlProvider> aiWriterSupportUrlProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.blogPostUiFactoryProvider = blogPostUiFactoryProvider;
    this.blogPostBlockFactoryProvider = blogPostBlockFactoryProvider;
    this.blogPostRepositoryProvider = blogPostRepositoryProvider;
    this.eventToStateMapperProvider = eventToStateMapperProvider;
    this.mediaServiceRepositoryProvider = mediaServiceRepositoryProvider;
    this.alertConverterProvider = alertConverterProvider;
    this.wipStorageHelperProvider = wipStorageHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.blockToolbarButtonFactoryProvider = blockToolbarButtonFactoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.gleapTrackerProvider = gleapTrackerProvider;
    this.inMemoryStorageHelperProvider = inMemoryStorageHelperProvider;
    this.aiWriterRequestHelperProvider = aiWriterRequestHelperProvider;
    this.aiWriterProductEventLoggerProvider = aiWriterProductEventLoggerProvider;
    this.blogEditorSettingsProvider = blogEditorSettingsProvider;
    this.mediaStateDataMapProvider = mediaStateDataMapProvider;
    this.aiWriterSupportUrlProvider = aiWriterSupportUrlProvider;
    this.featureClientProvider = featureClientProvider;
  }

  /**
   * Calls get() on every provider once, left to right, and each call to this method builds a new
   * view model. The arguments must stay in the same order as the parameters of newInstance. A
   * provider that fails or throws stops the build before the view model constructor runs.
   */
  @Override
  public BlogEditorPostViewModel get() {
    return newInstance(blogPostUiFactoryProvider.get(), blogPostBlockFactoryProvider.get(), blogPostRepositoryProvider.get(), eventToStateMapperProvider.get(), mediaServiceRepositoryProvider.get(), alertConverterProvider.get(), wipStorageHelperProvider.get(), ioDispatcherProvider.get(), imageUploaderProvider.get(), siteConfigRepositoryProvider.get(), blockToolbarButtonFactoryProvider.get(), productEventLoggerProvider.get(), gleapTrackerProvider.get(), inMemoryStorageHelperProvider.get(), aiWriterRequestHelperProvider.get(), aiWriterProductEventLoggerProvider.get(), blogEditorSettingsProvider.get(), mediaStateDataMapProvider.get(), aiWriterSupportUrlProvider.get(), featureClientProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call and keeps no
   * shared instance, unlike the key factories in this package. It takes the same twenty providers
   * in the same order.
   */
  public static BlogEditorPostViewModel_Factory create(
      Provider<BlogPostUiFactory> blogPostUiFactoryProvider,
      Provider<BlogPostBlockFactory> blogPostBlockFactoryProvider,
      Provider<BlogPostRepository> blogPostRepositoryProvider,
      Provider<RteEventToStateMapper> eventToStateMapperProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<BlogEditorWipStorageHelper> wipStorageHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BlogPostMediaUploader> imageUploaderProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<BlockToolbarButtonFactory> blockToolbarButtonFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<GleapTracker> gleapTrackerProvider,
      Provider<BlogPostInMemoryStorageHelper> inMemoryStorageHelperProvider,
      Provider<AiWriterRequestHelper> aiWriterRequestHelperProvider,
      Provider<AiWriterProductEventLogger> aiWriterProductEventLoggerProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider,
      Provider<MediaStateDataMap> mediaStateDataMapProvider,
      Provider<AiWriterSupportUrlProvider> aiWriterSupportUrlProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new BlogEditorPostViewModel_Factory(blogPostUiFactoryProvider, blogPostBlockFactoryProvider, blogPostRepositoryProvider, eventToStateMapperProvider, mediaServiceRepositoryProvider, alertConverterProvider, wipStorageHelperProvider, ioDispatcherProvider, imageUploaderProvider, siteConfigRepositoryProvider, blockToolbarButtonFactoryProvider, productEventLoggerProvider, gleapTrackerProvider, inMemoryStorageHelperProvider, aiWriterRequestHelperProvider, aiWriterProductEventLoggerProvider, blogEditorSettingsProvider, mediaStateDataMapProvider, aiWriterSupportUrlProvider, featureClientProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, with no providers
   * involved. Callers that already hold the instances can use it without a factory. It does no
   * null checks of its own, so any null reaches the BlogEditorPostViewModel constructor unchanged.
   */
  public static BlogEditorPostViewModel newInstance(BlogPostUiFactory blogPostUiFactory,
      BlogPostBlockFactory blogPostBlockFactory, BlogPostRepository blogPostRepository,
      RteEventToStateMapper eventToStateMapper, MediaServiceRepository mediaServiceRepository,
      AlertConverter alertConverter, BlogEditorWipStorageHelper wipStorageHelper,
      CoroutineDispatcher ioDispatcher, BlogPostMediaUploader imageUploader,
      SiteConfigRepository siteConfigRepository,
      BlockToolbarButtonFactory blockToolbarButtonFactory, ProductEventLogger productEventLogger,
      GleapTracker gleapTracker, BlogPostInMemoryStorageHelper inMemoryStorageHelper,
      AiWriterRequestHelper aiWriterRequestHelper,
      AiWriterProductEventLogger aiWriterProductEventLogger, BlogEditorSettings blogEditorSettings,
      MediaStateDataMap mediaStateDataMap, AiWriterSupportUrlProvider aiWriterSupportUrlProvider,
      FeatureClient featureClient) {
    return new BlogEditorPostViewModel(blogPostUiFactory, blogPostBlockFactory, blogPostRepository, eventToStateMapper, mediaServiceRepository, alertConverter, wipStorageHelper, ioDispatcher, imageUploader, siteConfigRepository, blockToolbarButtonFactory, productEventLogger, gleapTracker, inMemoryStorageHelper, aiWriterRequestHelper, aiWriterProductEventLogger, blogEditorSettings, mediaStateDataMap, aiWriterSupportUrlProvider, featureClient);
  }
}

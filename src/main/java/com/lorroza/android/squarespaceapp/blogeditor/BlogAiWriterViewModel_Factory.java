/*
 * Assembles BlogAiWriterViewModel for Dagger from five collaborators: a suggestion factory, a
 * content generator repository, a request helper, a product event logger and an alert converter.
 * Providers for all five are stored when the factory is constructed. get resolves each provider
 * and passes the results to newInstance, which calls the view model constructor. The argument
 * order in get, create and newInstance follows a single fixed sequence, so adding or removing a
 * collaborator means changing all three, plus the constructor and the fields, in step.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.squarespaceapp.ai.AiWriterProductEventLogger;
import com.lorroza.android.squarespaceapp.conversion.AlertConverter;
import com.lorroza.android.squarespaceapp.repository.AiContentGeneratorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogAiWriterViewModel_Factory implements Factory<BlogAiWriterViewModel> {
  /**
   * Each field holds a provider rather than a value, so a dependency is requested only when get
   * builds a view model.
   */
  private final Provider<AiWriterSuggestionFactory> aiWriterSuggestionFactoryProvider;

  private final Provider<AiContentGeneratorRepository> aiContentGeneratorRepositoryProvider;

  private final Provider<AiWriterRequestHelper> aiWriterRequestHelperProvider;

  private final Provider<AiWriterProductEventLogger> productEventLoggerProvider;

  private final Provider<AlertConverter> alertConverterProvider;

  public BlogAiWriterViewModel_Factory(
      Provider<AiWriterSuggestionFactory> aiWriterSuggestionFactoryProvider,
      Provider<AiContentGeneratorRepository> aiContentGeneratorRepositoryProvider,
      Provider<AiWriterRequestHelper> aiWriterRequestHelperProvider,
      Provider<AiWriterProductEventLogger> productEventLoggerProvider,
      Provider<AlertConverter> alertConverterProvider) {
    // Stores the providers only; none of them is resolved here, so constructing the factory cannot
    // fail because a dependency is missing.
    this.aiWriterSuggestionFactoryProvider = aiWriterSuggestionFactoryProvider;
    this.aiContentGeneratorRepositoryProvider = aiContentGeneratorRepositoryProvider;
    this.aiWriterRequestHelperProvider = aiWriterRequestHelperProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.alertConverterProvider = alertConverterProvider;
  }

  @Override
  public BlogAiWriterViewModel get() {
    // Resolves the five providers left to right, one get each per call, so every call yields a new
    // view model, and whether its collaborators are new as well depends on their own bindings.
    return newInstance(aiWriterSuggestionFactoryProvider.get(), aiContentGeneratorRepositoryProvider.get(), aiWriterRequestHelperProvider.get(), productEventLoggerProvider.get(), alertConverterProvider.get());
  }

  public static BlogAiWriterViewModel_Factory create(
      Provider<AiWriterSuggestionFactory> aiWriterSuggestionFactoryProvider,
      Provider<AiContentGeneratorRepository> aiContentGeneratorRepositoryProvider,
      Provider<AiWriterRequestHelper> aiWriterRequestHelperProvider,
      Provider<AiWriterProductEventLogger> productEventLoggerProvider,
      Provider<AlertConverter> alertConverterProvider) {
    // Only wraps the given providers in a new factory; nothing is resolved until get is called.
    return new BlogAiWriterViewModel_Factory(aiWriterSuggestionFactoryProvider, aiContentGeneratorRepositoryProvider, aiWriterRequestHelperProvider, productEventLoggerProvider, alertConverterProvider);
  }

  public static BlogAiWriterViewModel newInstance(
      AiWriterSuggestionFactory aiWriterSuggestionFactory,
      AiContentGeneratorRepository aiContentGeneratorRepository,
      AiWriterRequestHelper aiWriterRequestHelper, AiWriterProductEventLogger productEventLogger,
      AlertConverter alertConverter) {
    // Callable directly with ready-made collaborators, in the same order as the constructor
    // parameters, bypassing all providers.
    return new BlogAiWriterViewModel(aiWriterSuggestionFactory, aiContentGeneratorRepository, aiWriterRequestHelper, productEventLogger, alertConverter);
  }
}

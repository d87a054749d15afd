/*
 * Builds StackedIndexBehavior objects for Dagger from eight dependencies, each held as a
 * javax.inject Provider. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get asks each provider for a value and hands the eight results to
 * newInstance, which calls the StackedIndexBehavior constructor. This class keeps no instance
 * between calls, so whether callers share one behavior depends on the providers passed in.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.conversion.AlertConverter;
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorUnsavedStateManager;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can use it as a Provider of StackedIndexBehavior.
 */
public final class StackedIndexBehavior_Factory implements Factory<StackedIndexBehavior> {
  /**
   * The eight provider fields are final and set once in the constructor. Their order matches the
   * parameter order of newInstance and of the behavior's constructor.
   */
  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<EditorUnsavedStateManager> unsavedStateManagerProvider;

  private final Provider<ContentCapabilities> contentCapabilitiesProvider;

  private final Provider<BehaviorFactory> behaviorFactoryProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AlertConverter> alertConverterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  public StackedIndexBehavior_Factory(
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<EditorUnsavedStateManager> unsavedStateManagerProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider,
      Provider<BehaviorFactory> behaviorFactoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.unsavedStateManagerProvider = unsavedStateManagerProvider;
    this.contentCapabilitiesProvider = contentCapabilitiesProvider;
    this.behaviorFactoryProvider = behaviorFactoryProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.alertConverterProvider = alertConverterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public StackedIndexBehavior get() {
    // Resolves the providers in field order, once per call. If any provider throws, no behavior is
    // built and the exception propagates to the caller.
    return newInstance(siteLayoutRepositoryProvider.get(), unsavedStateManagerProvider.get(), contentCapabilitiesProvider.get(), behaviorFactoryProvider.get(), siteConfigRepositoryProvider.get(), schedulerProvider.get(), alertConverterProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving them, for code that wires
   * the graph.
   */
  public static StackedIndexBehavior_Factory create(
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<EditorUnsavedStateManager> unsavedStateManagerProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider,
      Provider<BehaviorFactory> behaviorFactoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider) {
    return new StackedIndexBehavior_Factory(siteLayoutRepositoryProvider, unsavedStateManagerProvider, contentCapabilitiesProvider, behaviorFactoryProvider, siteConfigRepositoryProvider, schedulerProvider, alertConverterProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold the eight dependencies build a behavior directly. The arguments
   * pass through unchanged and in the same order, so adding or reordering a constructor parameter
   * must be mirrored here, in the fields and in get.
   */
  public static StackedIndexBehavior newInstance(SiteLayoutRepository siteLayoutRepository,
      EditorUnsavedStateManager unsavedStateManager, ContentCapabilities contentCapabilities,
      BehaviorFactory behaviorFactory, SiteConfigRepository siteConfigRepository,
      SchedulerProvider schedulerProvider, AlertConverter alertConverter,
      LegacyEventLogger eventLogger) {
    return new StackedIndexBehavior(siteLayoutRepository, unsavedStateManager, contentCapabilities, behaviorFactory, siteConfigRepository, schedulerProvider, alertConverter, eventLogger);
  }
}

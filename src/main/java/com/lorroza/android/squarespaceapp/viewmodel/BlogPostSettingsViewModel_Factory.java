/*
 * Builds BlogPostSettingsViewModel for Dagger from five providers kept since construction. Each
 * get() draws a form configuration factory, the site layout and blog post repositories, an
 * AuthStore and an RxJava Scheduler from these providers. It then passes them through newInstance
 * to the constructor. create mirrors the constructor for callers that prefer a static method.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BlogPostSettingsViewModel_Factory implements Factory<BlogPostSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<BlogPostRepository> blogPostRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * The field is typed only as io.reactivex.Scheduler and carries no qualifier, so the instance it
   * delivers is whatever the graph binds for that type.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public BlogPostSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<BlogPostRepository> blogPostRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.blogPostRepositoryProvider = blogPostRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public BlogPostSettingsViewModel get() {
    // Values are fetched in argument order on every call, so each view model gets fresh lookups,
    // and a provider that throws stops construction before the constructor runs.
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), blogPostRepositoryProvider.get(), authStoreProvider.get(), ioSchedulerProvider.get());
  }

  public static BlogPostSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<BlogPostRepository> blogPostRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new BlogPostSettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, blogPostRepositoryProvider, authStoreProvider, ioSchedulerProvider);
  }

  /**
   * Takes the dependencies directly, so code that already holds them can build the view model
   * without any providers.
   */
  public static BlogPostSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, BlogPostRepository blogPostRepository,
      AuthStore authStore, Scheduler ioScheduler) {
    return new BlogPostSettingsViewModel(formConfigurationFactory, siteLayoutRepository, blogPostRepository, authStore, ioScheduler);
  }
}

/*
 * Builds WebsiteRepository instances for the dependency graph from three providers: a WebsiteDao,
 * an AuthenticationClient and a Scheduler. create wraps the providers once. get resolves all three
 * each time it runs. newInstance lets callers that already hold the values pass them straight to
 * the constructor.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.db.dao.WebsiteDao;
import com.lorroza.android.squarespaceapi.AuthenticationClient;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WebsiteRepository_Factory implements Factory<WebsiteRepository> {
  private final Provider<WebsiteDao> websiteDaoProvider;

  private final Provider<AuthenticationClient> authenticationClientProvider;

  private final Provider<Scheduler> schedulerProvider;

  public WebsiteRepository_Factory(Provider<WebsiteDao> websiteDaoProvider,
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<Scheduler> schedulerProvider) {
    this.websiteDaoProvider = websiteDaoProvider;
    this.authenticationClientProvider = authenticationClientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WebsiteRepository get() {
    // Each call asks every provider again and constructs a new repository, so instances are shared
    // only if the providers or an enclosing scope cache them.
    return newInstance(websiteDaoProvider.get(), authenticationClientProvider.get(), schedulerProvider.get());
  }

  public static WebsiteRepository_Factory create(Provider<WebsiteDao> websiteDaoProvider,
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<Scheduler> schedulerProvider) {
    return new WebsiteRepository_Factory(websiteDaoProvider, authenticationClientProvider, schedulerProvider);
  }

  /**
   * Hands its arguments unchanged to the WebsiteRepository constructor, in the order DAO, client,
   * scheduler.
   */
  public static WebsiteRepository newInstance(WebsiteDao websiteDao,
      AuthenticationClient authenticationClient, Scheduler scheduler) {
    return new WebsiteRepository(websiteDao, authenticationClient, scheduler);
  }
}

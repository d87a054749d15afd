/*
 * Builds LogoutViewModel instances for Dagger from nineteen Providers held in final fields.
 * Nothing is resolved when the factory is built; get() asks every Provider for a value in a fixed
 * order and hands the results to newInstance, which calls the LogoutViewModel constructor. create
 * is a static wrapper around the constructor. newInstance lets a caller that already holds every
 * dependency build the view model without any Provider.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import android.webkit.CookieManager;

import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.api.environments.Env;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.authstore.GeneralPrefs;
import com.lorroza.android.commerce.business.CommerceLogoutHelper;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.siteconfig.repository.WebsiteAchievementRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapp.business.SiteSelectionHelper;
import com.lorroza.android.squarespaceapp.business.UserAccountHelper;
import com.lorroza.android.squarespaceapp.internal.features.FeatureRefresher;
import com.lorroza.android.squarespaceapp.repository.EventRepository;
import com.lorroza.android.squarespaceapp.repository.RecycleBinRepository;
import com.lorroza.android.squarespaceapp.repository.TrafficOverviewRepository;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Implementing Dagger's Factory makes this usable wherever a Provider<LogoutViewModel> is
 * expected. Its only state is the Provider fields, set once in the constructor.
 */
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  /**
   * Each field holds a Provider, not a resolved dependency, so the value is fetched again on every
   * get() call. Field order matches the constructor parameters one to one.
   */
  private final Provider<AppManagementHelper> appManagementHelperProvider;

  private final Provider<GeneralPrefs> generalPrefsProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<WebsiteAchievementRepository> websiteAchievementRepositoryProvider;

  private final Provider<RecycleBinRepository> recycleBinRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  /**
   * This is the platform WebView cookie store. It is passed to the view model unchanged.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  /**
   * Despite the name, this holds a Provider of the app's SchedulerProvider type. Calling get() on
   * it yields the SchedulerProvider instance that newInstance expects, not another Provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<UserAccountHelper> userAccountHelperProvider;

  private final Provider<SiteSelectionHelper> siteSelectionHelperProvider;

  private final Provider<FeatureRefresher> featureRefresherProvider;

  /**
   * This is the okhttp3 HTTP cache. It reaches the view model as the httpCache argument.
   */
  private final Provider<Cache> httpCacheProvider;

  private final Provider<LogOutHelper> analyticsLogoutHelperProvider;

  private final Provider<CommerceLogoutHelper> commerceLogoutHelperProvider;

  /**
   * This is the last Provider, and its value becomes the final constructor argument. A new
   * dependency must take the same position in the fields, the constructor, get, create and
   * newInstance.
   */
  private final Provider<Env> environmentProvider;

  /**
   * Stores each Provider without calling it. A null argument is not checked here; it would only
   * show up as a NullPointerException once get() dereferences that field.
   */
  public LogoutViewModel_Factory(Provider<AppManagementHelper> appManagementHelperProvider,
      Provider<GeneralPrefs> generalPrefsProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<WebsiteAchievementRepository> websiteAchievementRepositoryProvider,
      Provider<RecycleBinRepository> recycleBinRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<UserAccountHelper> userAccountHelperProvider,
      Provider<SiteSelectionHelper> siteSelectionHelperProvider,
      Provider<FeatureRefresher> featureRefresherProvider, Provider<Cache> httpCacheProvider,
      Provider<LogOutHelper> analyticsLogoutHelperProvider,
      Provider<CommerceLogoutHelper> commerceLogoutHelperProvider,
      Provider<Env> environmentProvider) {
    this.appManagementHelperProvider = appManagementHelperProvider;
    this.generalPrefsProvider = generalPrefsProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.websiteAchievementRepositoryProvider = websiteAchievementRepositoryProvider;
    this.recycleBinRepositoryProvider = recycleBinRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.trafficOverviewRepositoryProvider = trafficOverviewRepositoryProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.userAccountHelperProvider = userAccountHelperProvider;
    this.siteSelectionHelperProvider = siteSelectionHelperProvider;
    this.featureRefresherProvider = featureRefresherProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.analyticsLogoutHelperProvider = analyticsLogoutHelperProvider;
    this.commerceLogoutHelperProvider = commerceLogoutHelperProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Resolves every dependency in declaration order, from appManagementHelper first to environment
   * last, then delegates to newInstance. Each call queries every Provider again, so two get()
   * calls return two distinct LogoutViewModel objects. Whether those objects share dependencies
   * depends on how each Provider is bound in the graph.
   */
  @Override
  public LogoutViewModel get() {
    return newInstance(appManagementHelperProvider.get(), generalPrefsProvider.get(), sitesListRepositoryProvider.get(), siteConfigRepositoryProvider.get(), websiteAchievementRepositoryProvider.get(), recycleBinRepositoryProvider.get(), eventRepositoryProvider.get(), eventLoggerProvider.get(), cookieManagerProvider.get(), schedulerProvider.get(), trafficOverviewRepositoryProvider.get(), clientDepotProvider.get(), userAccountHelperProvider.get(), siteSelectionHelperProvider.get(), featureRefresherProvider.get(), httpCacheProvider.get(), analyticsLogoutHelperProvider.get(), commerceLogoutHelperProvider.get(), environmentProvider.get());
  }

  /**
   * Takes the same nineteen parameters in the same order as the constructor. It adds no caching,
   * so each call returns a new factory.
   */
  public static LogoutViewModel_Factory create(
      Provider<AppManagementHelper> appManagementHelperProvider,
      Provider<GeneralPrefs> generalPrefsProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<WebsiteAchievementRepository> websiteAchievementRepositoryProvider,
      Provider<RecycleBinRepository> recycleBinRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<UserAccountHelper> userAccountHelperProvider,
      Provider<SiteSelectionHelper> siteSelectionHelperProvider,
      Provider<FeatureRefresher> featureRefresherProvider, Provider<Cache> httpCacheProvider,
      Provider<LogOutHelper> analyticsLogoutHelperProvider,
      Provider<CommerceLogoutHelper> commerceLogoutHelperProvider,
      Provider<Env> environmentProvider) {
    return new LogoutViewModel_Factory(appManagementHelperProvider, generalPrefsProvider, sitesListRepositoryProvider, siteConfigRepositoryProvider, websiteAchievementRepositoryProvider, recycleBinRepositoryProvider, eventRepositoryProvider, eventLoggerProvider, cookieManagerProvider, schedulerProvider, trafficOverviewRepositoryProvider, clientDepotProvider, userAccountHelperProvider, siteSelectionHelperProvider, featureRefresherProvider, httpCacheProvider, analyticsLogoutHelperProvider, commerceLogoutHelperProvider, environmentProvider);
  }

  /**
   * Builds the view model from already-resolved values with no Provider involved. The arguments
   * are passed positionally in the same order that get() uses, so both lists must stay aligned
   * with the LogoutViewModel constructor.
   */
  public static LogoutViewModel newInstance(AppManagementHelper appManagementHelper,
      GeneralPrefs generalPrefs, SitesListRepository sitesListRepository,
      SiteConfigRepository siteConfigRepository,
      WebsiteAchievementRepository websiteAchievementRepository,
      RecycleBinRepository recycleBinRepository, EventRepository eventRepository,
      LegacyEventLogger eventLogger, CookieManager cookieManager, SchedulerProvider schedulerProvider,
      TrafficOverviewRepository trafficOverviewRepository, ClientDepot clientDepot,
      UserAccountHelper userAccountHelper, SiteSelectionHelper siteSelectionHelper,
      FeatureRefresher featureRefresher, Cache httpCache, LogOutHelper analyticsLogoutHelper,
      CommerceLogoutHelper commerceLogoutHelper, Env environment) {
    return new LogoutViewModel(appManagementHelper, generalPrefs, sitesListRepository, siteConfigRepository, websiteAchievementRepository, recycleBinRepository, eventRepository, eventLogger, cookieManager, schedulerProvider, trafficOverviewRepository, clientDepot, userAccountHelper, siteSelectionHelper, featureRefresher, httpCache, analyticsLogoutHelper, commerceLogoutHelper, environment);
  }
}

/*
 * Assembles Router from seventeen collaborators: the host Activity, the specialised routers, and
 * helpers for support, site creation, onboarding, logging, legal links, marketing messages,
 * mobile-web page checks and app reviews. Nothing is resolved until get(), which asks each
 * provider once and passes the results, in the same order, through newInstance to Router's
 * constructor. Every parameter has a distinct type, so a misordered argument list fails to compile
 * rather than silently swapping dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import android.app.Activity;

import com.lorroza.android.mobileweb.util.MobileWebPagesChecker;
import com.lorroza.android.onboarding.OnboardingScreenHelper;
import com.lorroza.android.sitecreation.SiteCreationScreenHelper;
import com.lorroza.android.squarespaceapp.dev.ui.router.DeveloperRouter;
import com.lorroza.android.squarespaceapp.external.ZendeskFactory;
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository;
import com.lorroza.android.squarespaceapp.util.AppReviewManager;
import com.lorroza.android.squarespaceapp.util.PrivacyPolicyUrlProvider;
import com.lorroza.android.squarespaceapp.util.TermsOfServiceUrlProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Router_Factory implements Factory<Router> {
  /**
   * Fetched on each get(), so a Router keeps the Activity the provider returned at build time. The
   * SettingsRouter, ExternalRouter and MobileWebEditorRouter factories also take an Activity
   * provider.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ExternalRouter> externalRouterProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  /**
   * ContentRouter itself needs a PreviewRouter, ManagerRouter and SettingsRouter, which this
   * factory also requests directly. Whether the Router and its ContentRouter share those objects
   * depends on the scoping of the providers passed in. The plain factories for those three types
   * create a new object on every call.
   */
  private final Provider<ContentRouter> contentRouterProvider;

  private final Provider<PreviewRouter> previewRouterProvider;

  private final Provider<ManagerRouter> managerRouterProvider;

  private final Provider<MobileWebEditorRouter> mobileWebEditorRouterProvider;

  private final Provider<DeveloperRouter> developerRouterProvider;

  private final Provider<ZendeskFactory> zendeskFactoryProvider;

  private final Provider<SiteCreationScreenHelper> siteCreationScreenHelperProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<OnboardingScreenHelper> onboardingScreenHelperProvider;

  /**
   * This field is a javax.inject Provider whose get() returns a TermsOfServiceUrlProvider object,
   * not a URL. The same holds for privacyPolicyUrlProvider below.
   */
  private final Provider<TermsOfServiceUrlProvider> termsOfServiceUrlProvider;

  private final Provider<PrivacyPolicyUrlProvider> privacyPolicyUrlProvider;

  private final Provider<MarketMessageRepository> marketingMessageRepositoryProvider;

  private final Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers construction
   * of any dependency. Expensive setup or failures only surface once get() runs.
   */
  public Router_Factory(Provider<Activity> activityProvider,
      Provider<ExternalRouter> externalRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<ContentRouter> contentRouterProvider, Provider<PreviewRouter> previewRouterProvider,
      Provider<ManagerRouter> managerRouterProvider,
      Provider<MobileWebEditorRouter> mobileWebEditorRouterProvider,
      Provider<DeveloperRouter> developerRouterProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider,
      Provider<SiteCreationScreenHelper> siteCreationScreenHelperProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<OnboardingScreenHelper> onboardingScreenHelperProvider,
      Provider<TermsOfServiceUrlProvider> termsOfServiceUrlProvider,
      Provider<PrivacyPolicyUrlProvider> privacyPolicyUrlProvider,
      Provider<MarketMessageRepository> marketingMessageRepositoryProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    this.activityProvider = activityProvider;
    this.externalRouterProvider = externalRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.contentRouterProvider = contentRouterProvider;
    this.previewRouterProvider = previewRouterProvider;
    this.managerRouterProvider = managerRouterProvider;
    this.mobileWebEditorRouterProvider = mobileWebEditorRouterProvider;
    this.developerRouterProvider = developerRouterProvider;
    this.zendeskFactoryProvider = zendeskFactoryProvider;
    this.siteCreationScreenHelperProvider = siteCreationScreenHelperProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.onboardingScreenHelperProvider = onboardingScreenHelperProvider;
    this.termsOfServiceUrlProvider = termsOfServiceUrlProvider;
    this.privacyPolicyUrlProvider = privacyPolicyUrlProvider;
    this.marketingMessageRepositoryProvider = marketingMessageRepositoryProvider;
    this.mobileWebPagesCheckerProvider = mobileWebPagesCheckerProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  @Override
  public Router get() {
    // Resolves all seventeen dependencies eagerly, left to right in declared order, before
    // constructing the Router. A provider that throws aborts the build, and the values already
    // obtained are dropped. Each successful call yields a distinct Router.
    return newInstance(activityProvider.get(), externalRouterProvider.get(), settingsRouterProvider.get(), contentRouterProvider.get(), previewRouterProvider.get(), managerRouterProvider.get(), mobileWebEditorRouterProvider.get(), developerRouterProvider.get(), zendeskFactoryProvider.get(), siteCreationScreenHelperProvider.get(), opEventLoggerProvider.get(), onboardingScreenHelperProvider.get(), termsOfServiceUrlProvider.get(), privacyPolicyUrlProvider.get(), marketingMessageRepositoryProvider.get(), mobileWebPagesCheckerProvider.get(), appReviewManagerProvider.get());
  }

  public static Router_Factory create(Provider<Activity> activityProvider,
      Provider<ExternalRouter> externalRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<ContentRouter> contentRouterProvider, Provider<PreviewRouter> previewRouterProvider,
      Provider<ManagerRouter> managerRouterProvider,
      Provider<MobileWebEditorRouter> mobileWebEditorRouterProvider,
      Provider<DeveloperRouter> developerRouterProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider,
      Provider<SiteCreationScreenHelper> siteCreationScreenHelperProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<OnboardingScreenHelper> onboardingScreenHelperProvider,
      Provider<TermsOfServiceUrlProvider> termsOfServiceUrlProvider,
      Provider<PrivacyPolicyUrlProvider> privacyPolicyUrlProvider,
      Provider<MarketMessageRepository> marketingMessageRepositoryProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    // Makes a new factory on every call, so callers that want a single factory must keep the
    // result.
    return new Router_Factory(activityProvider, externalRouterProvider, settingsRouterProvider, contentRouterProvider, previewRouterProvider, managerRouterProvider, mobileWebEditorRouterProvider, developerRouterProvider, zendeskFactoryProvider, siteCreationScreenHelperProvider, opEventLoggerProvider, onboardingScreenHelperProvider, termsOfServiceUrlProvider, privacyPolicyUrlProvider, marketingMessageRepositoryProvider, mobileWebPagesCheckerProvider, appReviewManagerProvider);
  }

  /**
   * Lets code that already holds the seventeen objects build a Router without going through
   * providers.
   */
  public static Router newInstance(Activity activity, ExternalRouter externalRouter,
      SettingsRouter settingsRouter, ContentRouter contentRouter, PreviewRouter previewRouter,
      ManagerRouter managerRouter, MobileWebEditorRouter mobileWebEditorRouter,
      DeveloperRouter developerRouter, ZendeskFactory zendeskFactory,
      SiteCreationScreenHelper siteCreationScreenHelper, OpEventLogger opEventLogger,
      OnboardingScreenHelper onboardingScreenHelper, TermsOfServiceUrlProvider termsOfServiceUrlProvider,
      PrivacyPolicyUrlProvider privacyPolicyUrlProvider,
      MarketMessageRepository marketingMessageRepository, MobileWebPagesChecker mobileWebPagesChecker,
      AppReviewManager appReviewManager) {
    // Forwards its arguments unchanged without checking them, so any validation happens in
    // Router's constructor.
    return new Router(activity, externalRouter, settingsRouter, contentRouter, previewRouter, managerRouter, mobileWebEditorRouter, developerRouter, zendeskFactory, siteCreationScreenHelper, opEventLogger, onboardingScreenHelper, termsOfServiceUrlProvider, privacyPolicyUrlProvider, marketingMessageRepository, mobileWebPagesChecker, appReviewManager);
  }
}

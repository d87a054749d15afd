/*
 * Assembles the onboarding library's object graph. A Builder collects two optional modules and a
 * required external Dependencies object, and build() creates LibComponentImpl. LibComponentImpl
 * wires providers for five view model classes into a class-keyed map behind a single
 * ViewModelProvider.Factory. Values supplied by the host, such as the client depot, loggers,
 * tracker and schedulers, are read through small adapters that call a Dependencies getter on every
 * get() and reject nulls. Objects provided by modules are wrapped in DoubleCheck so each is built
 * once per component, while view model providers create a new instance on every call. The inject
 * methods then fill fields of LandingFragment and WelcomeActivity from these providers.
 */
package com.lorroza.android.onboarding.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.auth.sentinel.SentinelAuthHelper;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.oauth.OAuthScreenHelper;
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes;
import com.lorroza.android.oauth.utils.LoginTracker;
import com.lorroza.android.oauth.viewmodels.OAuthViewModel;
import com.lorroza.android.oauth.viewmodels.OAuthViewModel_Factory;
import com.lorroza.android.onboarding.AuthLibrarySelection;
import com.lorroza.android.onboarding.OnboardingScreenHelper;
import com.lorroza.android.onboarding.WelcomeExperience;
import com.lorroza.android.onboarding.events.WelcomeOpTracker;
import com.lorroza.android.onboarding.events.WelcomeTracker;
import com.lorroza.android.onboarding.viewmodels.LandingViewModel;
import com.lorroza.android.onboarding.viewmodels.LandingViewModel_Factory;
import com.lorroza.android.onboarding.viewmodels.WelcomeViewModel;
import com.lorroza.android.onboarding.viewmodels.WelcomeViewModel_Factory;
import com.lorroza.android.onboarding.views.LandingFragment;
import com.lorroza.android.onboarding.views.LandingFragment_MembersInjector;
import com.lorroza.android.onboarding.views.WelcomeActivity;
import com.lorroza.android.onboarding.views.WelcomeActivity_MembersInjector;
import com.lorroza.android.onboarding.views.base.BaseOnboardingActivity_MembersInjector;
import com.lorroza.android.onboarding.views.base.BaseOnboardingFragment_MembersInjector;
import com.lorroza.android.sitecreation.SiteCreationScreenHelper;
import com.lorroza.android.sitecreation.api.SiteCreationClient;
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel;
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel_Factory;
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel;
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel_Factory;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no state of its own; the private constructor leaves builder() as the only entry point.
 */
public final class DaggerLibComponent {
  private DaggerLibComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build() call makes one of these. initialize() assigns every provider field once, and
   * after that the fields are only read.
   */
  private static final class LibComponentImpl implements LibComponent {
    /**
     * Kept because the inject methods call its getters directly instead of going through the
     * adapter providers.
     */
    private final OnboardingScreenHelper.Dependencies dependencies;

    private final LibComponentImpl libComponentImpl = this;

    private Provider<WelcomeExperience> getWelcomeExperienceProvider;

    private Provider<ClientDepot> getClientDepotProvider;

    private Provider<OAuthScreenHelper.Dependencies> providesOAuthDependenciesProvider;

    private Provider<SchedulerProvider> getSchedulerProvider;

    private Provider<SiteCreationScreenHelper.Dependencies> providesSiteCreationDependenciesProvider;

    private Provider<Tracker> getTrackerProvider;

    private Provider<WelcomeTracker> providesWelcomeTrackerProvider;

    private Provider<OpEventLogger> getOpEventLoggerProvider;

    private Provider<WelcomeOpTracker> provideWelcomeOpTrackerProvider;

    private Provider<AuthLibrarySelection> getAuthLibrarySelectionProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<LandingViewModel> landingViewModelProvider;

    private Provider<TemplateSelectionViewModel> templateSelectionViewModelProvider;

    private Provider<SiteCreationRequestViewModel> siteCreationRequestViewModelProvider;

    private Provider<EnvironmentIdProvider> getOauthIdProvider;

    private Provider<LoginTracker> providesLoginTrackerProvider;

    private Provider<OAuthViewModel> oAuthViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelProvider.Factory> provideFactoryProvider;

    private Provider<OAuthRedirectAttributes> getRedirectAttributesProvider;

    private Provider<OnboardingScreenHelper.Dependencies> dependenciesProvider;

    private Provider<SiteCreationClient> providesSiteCreationClientProvider;

    private Provider<SentinelAuthHelper> providesSentinelAuthHelperProvider;

    private LibComponentImpl(LibModule libModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        OnboardingScreenHelper.Dependencies dependenciesParam) {
      // The object is stored for the inject methods and also passed into initialize(), which
      // builds the adapters from it.
      this.dependencies = dependenciesParam;

      initialize(libModuleParam, viewModelFactoryModuleParam, dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibModule libModuleParam,
        final ViewModelFactoryModule viewModelFactoryModuleParam,
        final OnboardingScreenHelper.Dependencies dependenciesParam) {
      // Adapters are assigned before the factories that take them as arguments. A provider field
      // read before its assignment would still be null, and that null would be captured by the
      // factory.
      this.getWelcomeExperienceProvider = new GetWelcomeExperienceProvider(dependenciesParam);
      this.getClientDepotProvider = new GetClientDepotProvider(dependenciesParam);
      this.getOauthIdProvider = new GetOauthIdProviderProvider(dependenciesParam);
      this.getOpEventLoggerProvider = new GetOpEventLoggerProvider(dependenciesParam);
      this.getTrackerProvider = new GetTrackerProvider(dependenciesParam);
      this.getRedirectAttributesProvider = new GetRedirectAttributesProvider(dependenciesParam);
      // DoubleCheck memoizes the factory: the first get() calls the module method and later calls
      // return the same object. As a result, WelcomeViewModel and LandingViewModel share one OAuth
      // Dependencies object per component.
      this.providesOAuthDependenciesProvider = DoubleCheck.provider(LibModule_ProvidesOAuthDependenciesFactory.create(libModuleParam, getClientDepotProvider, getOauthIdProvider, getOpEventLoggerProvider, getTrackerProvider, getRedirectAttributesProvider));
      this.getSchedulerProvider = new GetSchedulerProviderProvider(dependenciesParam);
      this.providesSiteCreationDependenciesProvider = DoubleCheck.provider(LibModule_ProvidesSiteCreationDependenciesFactory.create(libModuleParam, getClientDepotProvider, getOpEventLoggerProvider, getSchedulerProvider));
      // Both trackers are memoized, so every view model built by this component shares the same
      // WelcomeTracker and WelcomeOpTracker.
      this.providesWelcomeTrackerProvider = DoubleCheck.provider(LibModule_ProvidesWelcomeTrackerFactory.create(libModuleParam, getTrackerProvider));
      this.provideWelcomeOpTrackerProvider = DoubleCheck.provider(LibModule_ProvideWelcomeOpTrackerFactory.create(libModuleParam, getOpEventLoggerProvider));
      this.getAuthLibrarySelectionProvider = new GetAuthLibrarySelectionProvider(dependenciesParam);
      // Not wrapped in DoubleCheck, so each get() builds a new WelcomeViewModel. Its arguments
      // come from the shared memoized providers and from the adapters.
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(getWelcomeExperienceProvider, providesOAuthDependenciesProvider, providesSiteCreationDependenciesProvider, providesWelcomeTrackerProvider, provideWelcomeOpTrackerProvider, getAuthLibrarySelectionProvider, getClientDepotProvider);
      this.landingViewModelProvider = LandingViewModel_Factory.create(providesOAuthDependenciesProvider, providesSiteCreationDependenciesProvider, getAuthLibrarySelectionProvider, providesWelcomeTrackerProvider);
      this.templateSelectionViewModelProvider = TemplateSelectionViewModel_Factory.create(getClientDepotProvider, getOpEventLoggerProvider);
      // The memoized site creation client is assigned before the next line because
      // SiteCreationRequestViewModel_Factory takes it as an argument.
      this.providesSiteCreationClientProvider = DoubleCheck.provider(LibModule_ProvidesSiteCreationClientFactory.create(libModuleParam, getClientDepotProvider, getOpEventLoggerProvider));
      this.siteCreationRequestViewModelProvider = SiteCreationRequestViewModel_Factory.create(providesSiteCreationClientProvider, getSchedulerProvider, getOpEventLoggerProvider);
      this.providesLoginTrackerProvider = DoubleCheck.provider(LibModule_ProvidesLoginTrackerFactory.create(libModuleParam, getTrackerProvider));
      // The OAuth view model gets the memoized login tracker. Its client depot, logger, redirect
      // attributes and environment id come through adapters, so they are read from Dependencies
      // each time.
      this.oAuthViewModelProvider = OAuthViewModel_Factory.create(getClientDepotProvider, getOpEventLoggerProvider, providesLoginTrackerProvider, getRedirectAttributesProvider, getOauthIdProvider);
      // builder(5) sizes the map for the five entries put here. The raw Provider casts are needed
      // because a Provider of a specific view model is not a Provider<ViewModel> under Java
      // generics, and initialize() suppresses the resulting unchecked warnings. Lookups are by
      // exact class, so a view model class not put here has no entry.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider).put(LandingViewModel.class, (Provider) landingViewModelProvider).put(TemplateSelectionViewModel.class, (Provider) templateSelectionViewModelProvider).put(SiteCreationRequestViewModel.class, (Provider) siteCreationRequestViewModelProvider).put(OAuthViewModel.class, (Provider) oAuthViewModelProvider).build();
      // The factory itself is memoized, so every fragment and activity injected by this component
      // receives the same ViewModelProvider.Factory instance.
      this.provideFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideFactoryFactory.create(viewModelFactoryModuleParam, mapOfClassOfAndProviderOfViewModelProvider));
      // InstanceFactory wraps the already-built Dependencies object so the sentinel helper factory
      // can receive it as a Provider; every get() returns that same object.
      this.dependenciesProvider = InstanceFactory.create(dependenciesParam);
      this.providesSentinelAuthHelperProvider = DoubleCheck.provider(LibModule_ProvidesSentinelAuthHelperFactory.create(libModuleParam, dependenciesProvider));
    }

    @Override
    public void inject(LandingFragment landingFragment) {
      injectLandingFragment(landingFragment);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    private LandingFragment injectLandingFragment(LandingFragment instance) {
      // The base-class factory field is set first, then the landing fragment's own fields. The
      // client depot and logger come straight from the Dependencies getters, and each is checked
      // for null, so a null getter result throws during injection.
      BaseOnboardingFragment_MembersInjector.injectViewModelProviderFactory(instance, provideFactoryProvider.get());
      LandingFragment_MembersInjector.injectClientDepot(instance, Preconditions.checkNotNullFromComponent(dependencies.getClientDepot()));
      LandingFragment_MembersInjector.injectOpEventLogger(instance, Preconditions.checkNotNullFromComponent(dependencies.getOpEventLogger()));
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // Follows the same order as the landing fragment. The sentinel helper comes from a memoized
      // provider, so repeated injections of welcome activities share one helper.
      BaseOnboardingActivity_MembersInjector.injectViewModelProviderFactory(instance, provideFactoryProvider.get());
      WelcomeActivity_MembersInjector.injectWelcomeExperience(instance, Preconditions.checkNotNullFromComponent(dependencies.getWelcomeExperience()));
      WelcomeActivity_MembersInjector.injectAuthLibrarySelection(instance, Preconditions.checkNotNullFromComponent(dependencies.getAuthLibrarySelection()));
      WelcomeActivity_MembersInjector.injectSentinelAuthHelper(instance, providesSentinelAuthHelperProvider.get());
      return instance;
    }

    /**
     * Each adapter class forwards get() to a single Dependencies getter. checkNotNullFromComponent
     * throws a NullPointerException if that getter returns null. Nothing is cached, so the host's
     * getter runs on every get().
     */
    private static final class GetWelcomeExperienceProvider implements Provider<WelcomeExperience> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetWelcomeExperienceProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public WelcomeExperience get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getWelcomeExperience());
      }
    }

    private static final class GetClientDepotProvider implements Provider<ClientDepot> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetClientDepotProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ClientDepot get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getClientDepot());
      }
    }

    /**
     * Reads getOauthIdProvider(); its result feeds both the OAuth dependencies and the OAuth view
     * model.
     */
    private static final class GetOauthIdProviderProvider implements Provider<EnvironmentIdProvider> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetOauthIdProviderProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public EnvironmentIdProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOauthIdProvider());
      }
    }

    private static final class GetOpEventLoggerProvider implements Provider<OpEventLogger> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetOpEventLoggerProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OpEventLogger get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOpEventLogger());
      }
    }

    private static final class GetTrackerProvider implements Provider<Tracker> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetTrackerProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Tracker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
      }
    }

    private static final class GetAuthLibrarySelectionProvider implements Provider<AuthLibrarySelection> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetAuthLibrarySelectionProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthLibrarySelection get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAuthLibrarySelection());
      }
    }

    private static final class GetRedirectAttributesProvider implements Provider<OAuthRedirectAttributes> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetRedirectAttributesProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OAuthRedirectAttributes get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRedirectAttributes());
      }
    }

    /**
     * Reads getSchedulerProvider(); its result feeds the site creation dependencies and the site
     * creation request view model.
     */
    private static final class GetSchedulerProviderProvider implements Provider<SchedulerProvider> {
      private final OnboardingScreenHelper.Dependencies dependencies;

      GetSchedulerProviderProvider(OnboardingScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
      }
    }
  }

  /**
   * Both modules are optional; the Dependencies object is required.
   */
  public static final class Builder {
    private LibModule libModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private OnboardingScreenHelper.Dependencies dependencies;

    private Builder() {
    }

    public Builder libModule(LibModule libModule) {
      // checkNotNull rejects a null argument immediately instead of waiting until build().
      this.libModule = Preconditions.checkNotNull(libModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }

    public Builder dependencies(OnboardingScreenHelper.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public LibComponent build() {
      // Missing modules are created with their no-argument constructors, so callers only need to
      // pass a module to supply their own instance.
      if (libModule == null) {
        this.libModule = new LibModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      // Dependencies has no default; build() throws an IllegalStateException if dependencies(...)
      // was never called.
      Preconditions.checkBuilderRequirement(dependencies, OnboardingScreenHelper.Dependencies.class);
      // Each build() creates a separate component, so memoized objects are shared within one
      // component and not across components.
      return new LibComponentImpl(libModule, viewModelFactoryModule, dependencies);
    }
  }
}

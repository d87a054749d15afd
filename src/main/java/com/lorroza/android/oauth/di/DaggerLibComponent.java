/*
 * Builds the object graph for the OAuth screen. The Builder collects two modules and a required
 * OAuthScreenHelper.Dependencies, LibComponentImpl wires its providers once in initialize, and
 * inject fills an OAuthFragment's fields. Values owned by Dependencies are reached through small
 * adapter providers that call its getters on each request and reject null. LoginTracker, the
 * ViewModelProvider.Factory and CustomTabActivityHelper are wrapped in DoubleCheck so each is
 * built at most once per component. OAuthViewModel is not cached; it sits in a one-entry map keyed
 * by its class, and that map is what the view model factory module receives.
 */
package com.lorroza.android.oauth.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.commons.browser.CustomTabActivityHelper;
import com.lorroza.android.oauth.OAuthScreenHelper;
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes;
import com.lorroza.android.oauth.utils.LoginTracker;
import com.lorroza.android.oauth.viewmodels.OAuthViewModel;
import com.lorroza.android.oauth.viewmodels.OAuthViewModel_Factory;
import com.lorroza.android.oauth.views.BaseDiRxFragment_MembersInjector;
import com.lorroza.android.oauth.views.OAuthFragment;
import com.lorroza.android.oauth.views.OAuthFragment_MembersInjector;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLibComponent {
  // Never instantiated; the class only hosts builder() and the nested types.
  private DaggerLibComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LibModule libModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private OAuthScreenHelper.Dependencies dependencies;

    private Builder() {
    }

    public Builder libModule(LibModule libModule) {
      // A null argument is rejected at once by checkNotNull instead of at build time; calling a
      // setter twice keeps the last value.
      this.libModule = Preconditions.checkNotNull(libModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }

    public Builder dependencies(OAuthScreenHelper.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Both modules are optional and default to fresh instances. Dependencies is required:
     * checkBuilderRequirement throws IllegalStateException naming OAuthScreenHelper.Dependencies
     * if it was never set.
     */
    public LibComponent build() {
      if (libModule == null) {
        this.libModule = new LibModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, OAuthScreenHelper.Dependencies.class);
      return new LibComponentImpl(libModule, viewModelFactoryModule, dependencies);
    }
  }

  private static final class LibComponentImpl implements LibComponent {
    private final OAuthScreenHelper.Dependencies dependencies;

    private final LibComponentImpl libComponentImpl = this;

    private Provider<ClientDepot> getClientDepotProvider;

    private Provider<OpEventLogger> getOpEventLoggerProvider;

    private Provider<Tracker> getTrackerProvider;

    private Provider<LoginTracker> providesLoginTrackerProvider;

    private Provider<OAuthRedirectAttributes> getRedirectAttributesProvider;

    private Provider<EnvironmentIdProvider> getOauthIdProvider;

    private Provider<OAuthViewModel> oAuthViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelProvider.Factory> provideFactoryProvider;

    private Provider<CustomTabActivityHelper> providesCustomTabsActivityHelperProvider;

    private LibComponentImpl(LibModule libModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        OAuthScreenHelper.Dependencies dependenciesParam) {
      // Kept as a field because injectOAuthFragment reads getOpEventLogger straight from it
      // instead of through a provider.
      this.dependencies = dependenciesParam;
      initialize(libModuleParam, viewModelFactoryModuleParam, dependenciesParam);
    }

    private void initialize(LibModule libModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        OAuthScreenHelper.Dependencies dependenciesParam) {
      // Order matters because each provider must be assigned before it is passed to a later
      // factory. For example, getTrackerProvider must exist before providesLoginTrackerProvider,
      // and oAuthViewModelProvider before the map that holds it.
      this.getClientDepotProvider = new GetClientDepotProvider(dependenciesParam);
      this.getOpEventLoggerProvider = new GetOpEventLoggerProvider(dependenciesParam);
      this.getTrackerProvider = new GetTrackerProvider(dependenciesParam);
      // DoubleCheck memoizes. The first get() builds the LoginTracker from the tracker, and every
      // later get() on this component returns that same instance.
      this.providesLoginTrackerProvider = DoubleCheck.provider(LibModule_ProvidesLoginTrackerFactory.create(libModuleParam, getTrackerProvider));
      this.getRedirectAttributesProvider = new GetRedirectAttributesProvider(dependenciesParam);
      this.getOauthIdProvider = new GetOauthIdProviderProvider(dependenciesParam);
      // Not wrapped in DoubleCheck, so this component holds no OAuthViewModel instance. The
      // Dependencies-backed values it needs are read through their adapters when the factory asks
      // for them.
      this.oAuthViewModelProvider = OAuthViewModel_Factory.create(getClientDepotProvider, getOpEventLoggerProvider, providesLoginTrackerProvider, getRedirectAttributesProvider, getOauthIdProvider);
      // One entry, from OAuthViewModel.class to its provider. The raw Provider cast is needed
      // because the map's values are typed Provider<ViewModel> while this provider is
      // Provider<OAuthViewModel>.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(OAuthViewModel.class, (Provider) oAuthViewModelProvider).build();
      // Cached, so every fragment injected by this component gets the same
      // ViewModelProvider.Factory over the same map.
      this.provideFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideFactoryFactory.create(viewModelFactoryModuleParam, mapOfClassOfAndProviderOfViewModelProvider));
      this.providesCustomTabsActivityHelperProvider = DoubleCheck.provider(LibModule_ProvidesCustomTabsActivityHelperFactory.create(libModuleParam, getOpEventLoggerProvider));
    }

    @Override
    public void inject(OAuthFragment oAuthFragment) {
      injectOAuthFragment(oAuthFragment);
    }

    private OAuthFragment injectOAuthFragment(OAuthFragment instance) {
      // The factory and the custom tab helper come from cached providers, so repeated injections
      // share them. The OpEventLogger is read from dependencies anew on every call, and
      // checkNotNullFromComponent throws NullPointerException if it is null.
      BaseDiRxFragment_MembersInjector.injectViewModelProviderFactory(instance, provideFactoryProvider.get());
      OAuthFragment_MembersInjector.injectOpEventLogger(instance, Preconditions.checkNotNullFromComponent(dependencies.getOpEventLogger()));
      OAuthFragment_MembersInjector.injectCustomTabActivityHelper(instance, providesCustomTabsActivityHelperProvider.get());
      return instance;
    }

    /**
     * Adapter that reads the ClientDepot from dependencies on each get(). The other Get*Provider
     * classes below follow the same pattern with their own getter.
     */
    private static final class GetClientDepotProvider implements Provider<ClientDepot> {
      private final OAuthScreenHelper.Dependencies dependencies;

      GetClientDepotProvider(OAuthScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ClientDepot get() {
        // A null from the dependency getter throws NullPointerException here, at the moment the
        // value is requested.
        return Preconditions.checkNotNullFromComponent(dependencies.getClientDepot());
      }
    }

    private static final class GetOpEventLoggerProvider implements Provider<OpEventLogger> {
      private final OAuthScreenHelper.Dependencies dependencies;

      GetOpEventLoggerProvider(OAuthScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OpEventLogger get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOpEventLogger());
      }
    }

    private static final class GetTrackerProvider implements Provider<Tracker> {
      private final OAuthScreenHelper.Dependencies dependencies;

      GetTrackerProvider(OAuthScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Tracker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
      }
    }

    private static final class GetRedirectAttributesProvider implements Provider<OAuthRedirectAttributes> {
      private final OAuthScreenHelper.Dependencies dependencies;

      GetRedirectAttributesProvider(OAuthScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OAuthRedirectAttributes get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRedirectAttributes());
      }
    }

    private static final class GetOauthIdProviderProvider implements Provider<EnvironmentIdProvider> {
      private final OAuthScreenHelper.Dependencies dependencies;

      GetOauthIdProviderProvider(OAuthScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public EnvironmentIdProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOauthIdProvider());
      }
    }
  }
}

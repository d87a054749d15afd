/*
 * Assembles the site-creation dependency graph and injects one ViewModelProvider.Factory into the
 * site creation activity and its two fragments. Builder collects the two modules and the external
 * Dependencies, build() supplies default modules and insists on Dependencies, and LibComponentImpl
 * wires every provider once in initialize(). Outside services (client depot, event logger,
 * schedulers) are read from Dependencies through small adapter providers each time they are
 * requested. Only the SiteCreationClient and the view-model factory are wrapped in DoubleCheck, so
 * each of these two is created once per component.
 */
package com.lorroza.android.sitecreation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.sitecreation.SiteCreationScreenHelper;
import com.lorroza.android.sitecreation.api.SiteCreationClient;
import com.lorroza.android.sitecreation.view.SiteCreationActivity;
import com.lorroza.android.sitecreation.view.SiteCreationRequestFragment;
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment;
import com.lorroza.android.sitecreation.view.base.BaseDiRxActivity_MembersInjector;
import com.lorroza.android.sitecreation.view.base.BaseDiRxFragment_MembersInjector;
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel;
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel_Factory;
import com.lorroza.android.sitecreation.viewmodel.SiteCreationViewModel;
import com.lorroza.android.sitecreation.viewmodel.SiteCreationViewModel_Factory;
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel;
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel_Factory;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings are suppressed because initialize() casts typed view-model providers to raw
 * Provider so that they fit the map's Provider<ViewModel> values.
 */
@SuppressWarnings("unchecked")
public final class DaggerLibComponent {
  /**
   * Not instantiable; builder() is the only entry point.
   */
  private DaggerLibComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the wired providers; every field is assigned in initialize(), which the constructor
   * calls, so all of them are set once construction returns.
   */
  private static final class LibComponentImpl implements LibComponent {
    private Provider<SiteCreationClient> providesSiteCreationClientProvider;

    private Provider<SiteCreationRequestViewModel> siteCreationRequestViewModelProvider;

    private Provider<TemplateSelectionViewModel> templateSelectionViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelProvider.Factory> provideFactoryProvider;

    private Provider<OpEventLogger> getOpEventLoggerProvider;

    private Provider<ClientDepot> getClientDepotProvider;

    private Provider<SchedulerProvider> getSchedulerProvider;

    private final LibComponentImpl libComponentImpl = this;

    private LibComponentImpl(LibModule libModule,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        SiteCreationScreenHelper.Dependencies dependencies) {

      initialize(libModule, viewModelFactoryModuleParam, dependencies);
    }

    /**
     * Order matters: each provider is built from ones assigned earlier in this method, so the
     * depot and logger adapters must exist before the client factory that captures them, and the
     * view-model map before the factory provider.
     */
    private void initialize(final LibModule libModule,
        final ViewModelFactoryModule viewModelFactoryModuleParam,
        final SiteCreationScreenHelper.Dependencies dependencies) {
      this.getClientDepotProvider = new GetClientDepotProvider(dependencies);
      this.getOpEventLoggerProvider = new GetOpEventLoggerProvider(dependencies);
      // DoubleCheck makes the client one per component: the first get() calls the module method,
      // and later calls return that same instance.
      this.providesSiteCreationClientProvider = DoubleCheck.provider(LibModule_ProvidesSiteCreationClientFactory.create(libModule, getClientDepotProvider, getOpEventLoggerProvider));
      this.getSchedulerProvider = new GetSchedulerProviderProvider(dependencies);
      // The request view model receives the scoped client, while the template selection view model
      // below takes the client depot directly.
      this.siteCreationRequestViewModelProvider = SiteCreationRequestViewModel_Factory.create(providesSiteCreationClientProvider, getSchedulerProvider, getOpEventLoggerProvider);
      this.templateSelectionViewModelProvider = TemplateSelectionViewModel_Factory.create(getClientDepotProvider, getOpEventLoggerProvider);
      // Maps each of the three view-model classes to its provider, with the builder sized for
      // three entries; SiteCreationViewModel's factory takes no dependencies.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(SiteCreationRequestViewModel.class, ((Provider) siteCreationRequestViewModelProvider)).put(SiteCreationViewModel.class, ((Provider) SiteCreationViewModel_Factory.create())).put(TemplateSelectionViewModel.class, ((Provider) templateSelectionViewModelProvider)).build();
      // Scoped as well, so all three inject methods receive the same ViewModelProvider.Factory
      // instance.
      this.provideFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideFactoryFactory.create(viewModelFactoryModuleParam, mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(SiteCreationActivity target) {
      injectSiteCreationActivity(target);
    }

    @Override
    public void inject(TemplateSelectionFragment target) {
      injectTemplateSelectionFragment(target);
    }

    @Override
    public void inject(SiteCreationRequestFragment target) {
      injectSiteCreationRequestFragment(target);
    }

    /**
     * Each injector sets the target's view-model factory through the base-class members injector
     * and returns the same instance it was given.
     */
    private SiteCreationActivity injectSiteCreationActivity(SiteCreationActivity instance) {
      BaseDiRxActivity_MembersInjector.injectViewModelProviderFactory(instance, provideFactoryProvider.get());
      return instance;
    }

    private TemplateSelectionFragment injectTemplateSelectionFragment(TemplateSelectionFragment instance) {
      BaseDiRxFragment_MembersInjector.injectViewModelProviderFactory(instance, provideFactoryProvider.get());
      return instance;
    }

    private SiteCreationRequestFragment injectSiteCreationRequestFragment(SiteCreationRequestFragment instance) {
      BaseDiRxFragment_MembersInjector.injectViewModelProviderFactory(instance, provideFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts Dependencies.getSchedulerProvider() to a Provider, calling it on every get() and
     * throwing if it returns null, so a null from the host surfaces at first use rather than in
     * build().
     */
    private static final class GetSchedulerProviderProvider implements Provider<SchedulerProvider> {
      private final SiteCreationScreenHelper.Dependencies dependencies;

      GetSchedulerProviderProvider(SiteCreationScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
      }
    }

    /**
     * Reads the event logger from Dependencies on each get() and throws on a null result.
     */
    private static final class GetOpEventLoggerProvider implements Provider<OpEventLogger> {
      private final SiteCreationScreenHelper.Dependencies dependencies;

      GetOpEventLoggerProvider(SiteCreationScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OpEventLogger get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOpEventLogger());
      }
    }

    /**
     * Reads the client depot from Dependencies on each get() and throws on a null result; both the
     * client factory and the template view model depend on it.
     */
    private static final class GetClientDepotProvider implements Provider<ClientDepot> {
      private final SiteCreationScreenHelper.Dependencies dependencies;

      GetClientDepotProvider(SiteCreationScreenHelper.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ClientDepot get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getClientDepot());
      }
    }
  }

  /**
   * Collects the two modules and the Dependencies; every setter rejects null at once, setters may
   * be called in any order, and calling one again replaces the earlier value.
   */
  public static final class Builder {
    private LibModule libModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private SiteCreationScreenHelper.Dependencies dependencies;

    private Builder() {
    }

    public Builder libModule(LibModule libModule) {
      this.libModule = Preconditions.checkNotNull(libModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }

    public Builder dependencies(SiteCreationScreenHelper.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Modules that were not set get default instances, but Dependencies has no default:
     * checkBuilderRequirement throws when dependencies() was never called.
     */
    public LibComponent build() {
      if (libModule == null) {
        this.libModule = new LibModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, SiteCreationScreenHelper.Dependencies.class);
      return new LibComponentImpl(libModule, viewModelFactoryModule, dependencies);
    }
  }
}

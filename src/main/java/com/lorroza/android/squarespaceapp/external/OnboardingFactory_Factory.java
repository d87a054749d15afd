/*
 * Builds OnboardingFactory objects from nine injected dependencies. The graph calls create() with
 * one Provider per dependency, and the factory stores them. Every get() asks each Provider for its
 * current value and hands all nine to newInstance, which calls the OnboardingFactory constructor
 * in the same order. Whether a dependency is shared or fresh is decided by its Provider, not by
 * this class.
 */
package com.lorroza.android.squarespaceapp.external;

import android.app.Application;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.auth.sentinel.AuthenticationEnvironment;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingFactory_Factory implements Factory<OnboardingFactory> {
  /**
   * Providers are kept rather than values so that each get() resolves its dependencies at build
   * time.
   */
  private final Provider<OpEventLogger> _opEventLoggerProvider;

  /**
   * In newInstance the parameter with this same name holds the SchedulerProvider itself, not this
   * Provider wrapper.
   */
  private final Provider<SchedulerProvider> _schedulerProvider;

  private final Provider<ClientDepot> _clientDepotProvider;

  private final Provider<EnvironmentIdProvider> _oAuthEnvironmentIdProvider;

  private final Provider<Tracker> _trackerProvider;

  private final Provider<Application> _applicationProvider;

  private final Provider<AuthenticationEnvironment> _authEnvironmentProvider;

  private final Provider<FeatureClient> _featureClientProvider;

  private final Provider<Env> _envProvider;

  /**
   * Stores the nine Providers without calling them, so no dependency is created until get() runs.
   */
  public OnboardingFactory_Factory(final Provider<OpEventLogger> _opEventLoggerProvider, final Provider<SchedulerProvider> _schedulerProvider, final Provider<ClientDepot> _clientDepotProvider, final Provider<EnvironmentIdProvider> _oAuthEnvironmentIdProvider, final Provider<Tracker> _trackerProvider, final Provider<Application> _applicationProvider, final Provider<AuthenticationEnvironment> _authEnvironmentProvider, final Provider<FeatureClient> _featureClientProvider, final Provider<Env> _envProvider) {
    this._opEventLoggerProvider = _opEventLoggerProvider;
    this._schedulerProvider = _schedulerProvider;
    this._clientDepotProvider = _clientDepotProvider;
    this._oAuthEnvironmentIdProvider = _oAuthEnvironmentIdProvider;
    this._trackerProvider = _trackerProvider;
    this._applicationProvider = _applicationProvider;
    this._authEnvironmentProvider = _authEnvironmentProvider;
    this._featureClientProvider = _featureClientProvider;
    this._envProvider = _envProvider;
  }

  @Override
  public OnboardingFactory get() {
    // The Provider.get() calls run left to right, so dependencies resolve in parameter order, and
    // a failure in any of them stops the call before OnboardingFactory is constructed.
    return newInstance(_opEventLoggerProvider.get(), _schedulerProvider.get(), _clientDepotProvider.get(), _oAuthEnvironmentIdProvider.get(), _trackerProvider.get(), _applicationProvider.get(), _authEnvironmentProvider.get(), _featureClientProvider.get(), _envProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the parameterless factories here that share one
   * instance.
   */
  public static OnboardingFactory_Factory create(final Provider<OpEventLogger> _opEventLoggerProvider, final Provider<SchedulerProvider> _schedulerProvider, final Provider<ClientDepot> _clientDepotProvider, final Provider<EnvironmentIdProvider> _oAuthEnvironmentIdProvider, final Provider<Tracker> _trackerProvider, final Provider<Application> _applicationProvider, final Provider<AuthenticationEnvironment> _authEnvironmentProvider, final Provider<FeatureClient> _featureClientProvider, final Provider<Env> _envProvider) {
    return new OnboardingFactory_Factory(_opEventLoggerProvider, _schedulerProvider, _clientDepotProvider, _oAuthEnvironmentIdProvider, _trackerProvider, _applicationProvider, _authEnvironmentProvider, _featureClientProvider, _envProvider);
  }

  /**
   * Builds directly from ready values, skipping the Providers; arguments are passed by position,
   * so this order must match the OnboardingFactory constructor.
   */
  public static OnboardingFactory newInstance(final OpEventLogger _opEventLogger,
      final SchedulerProvider _schedulerProvider, final ClientDepot _clientDepot,
      final EnvironmentIdProvider _oAuthEnvironmentIdProvider, final Tracker _tracker,
      final Application _application, final AuthenticationEnvironment _authEnvironment,
      final FeatureClient _featureClient, final Env _env) {
    return new OnboardingFactory(_opEventLogger, _schedulerProvider, _clientDepot, _oAuthEnvironmentIdProvider, _tracker, _application, _authEnvironment, _featureClient, _env);
  }
}

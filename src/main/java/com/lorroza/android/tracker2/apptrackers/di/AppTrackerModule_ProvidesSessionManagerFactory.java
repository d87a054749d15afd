/*
 * Exposes AppTrackerModule's providesSessionManager binding as a Dagger Factory. get() resolves
 * the Application on each call and passes it to the module's single INSTANCE.
 */
package com.lorroza.android.tracker2.apptrackers.di;

import android.app.Application;

import com.lorroza.android.tracker2.apptrackers.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppTrackerModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<Application> applicationProvider;

  public AppTrackerModule_ProvidesSessionManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    return providesSessionManager(applicationProvider.get());
  }

  public static AppTrackerModule_ProvidesSessionManagerFactory create(
      Provider<Application> applicationProvider) {
    return new AppTrackerModule_ProvidesSessionManagerFactory(applicationProvider);
  }

  public static SessionManager providesSessionManager(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // any SessionManager handed out here is non-null.
    return Preconditions.checkNotNullFromProvides(AppTrackerModule.INSTANCE.providesSessionManager(application));
  }
}

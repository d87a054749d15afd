/*
 * Builds a ContentRouter from four providers: a preview router, a manager router, a settings
 * router and the content capabilities. The factory only stores the providers and asks each one for
 * a value on every get(). Each call therefore produces a new ContentRouter whose dependencies are
 * as new or as shared as those providers make them. newInstance takes ready objects for callers
 * that already hold them.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRouter_Factory implements Factory<ContentRouter> {
  private final Provider<PreviewRouter> previewRouterProvider;

  private final Provider<ManagerRouter> managerRouterProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  private final Provider<ContentCapabilities> contentCapabilitiesProvider;

  public ContentRouter_Factory(Provider<PreviewRouter> previewRouterProvider,
      Provider<ManagerRouter> managerRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider) {
    this.previewRouterProvider = previewRouterProvider;
    this.managerRouterProvider = managerRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.contentCapabilitiesProvider = contentCapabilitiesProvider;
  }

  @Override
  public ContentRouter get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // If one throws, no router is built and the later providers are not asked.
    return newInstance(previewRouterProvider.get(), managerRouterProvider.get(), settingsRouterProvider.get(), contentCapabilitiesProvider.get());
  }

  public static ContentRouter_Factory create(Provider<PreviewRouter> previewRouterProvider,
      Provider<ManagerRouter> managerRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider) {
    return new ContentRouter_Factory(previewRouterProvider, managerRouterProvider, settingsRouterProvider, contentCapabilitiesProvider);
  }

  public static ContentRouter newInstance(PreviewRouter previewRouter, ManagerRouter managerRouter,
      SettingsRouter settingsRouter, ContentCapabilities contentCapabilities) {
    return new ContentRouter(previewRouter, managerRouter, settingsRouter, contentCapabilities);
  }
}

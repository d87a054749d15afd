/*
 * Creates SitesListPresenter objects for Dagger in two steps. First, seven dependencies go to the
 * constructor through newInstance; then a TimeFormatter is set afterwards through
 * BaseDataPresenter_MembersInjector. All eight providers are captured once at construction and
 * resolved only inside get(). Because of the two steps, code running inside the presenter's
 * constructor cannot yet see the TimeFormatter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.sitelist;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesListPresenter_Factory implements Factory<SitesListPresenter> {
  private final Provider<SitesRepositoryRelay> relayProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  private final Provider<SiteConverter> siteConverterProvider;

  /**
   * This provider feeds only the injection step after construction; it is never passed to the
   * constructor.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public SitesListPresenter_Factory(Provider<SitesRepositoryRelay> relayProvider, Provider<UserStore> userStoreProvider, Provider<AuthStore> authStoreProvider, Provider<Router> routerProvider, Provider<Refresher> refresherProvider, Provider<SiteSelectionRelay> siteSelectionRelayProvider, Provider<SiteConverter> siteConverterProvider, Provider<TimeFormatter> timeFormatterProvider) {
    this.relayProvider = relayProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.routerProvider = routerProvider;
    this.refresherProvider = refresherProvider;
    this.siteSelectionRelayProvider = siteSelectionRelayProvider;
    this.siteConverterProvider = siteConverterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public SitesListPresenter get() {
    // Resolves the seven constructor dependencies in argument order and builds the presenter; the
    // time formatter has not been injected at this point.
    SitesListPresenter sitesListPresenter = newInstance(relayProvider.get(), userStoreProvider.get(), authStoreProvider.get(), routerProvider.get(), refresherProvider.get(), siteSelectionRelayProvider.get(), siteConverterProvider.get());
    // Injection has to follow construction because it needs the instance, so the TimeFormatter
    // provider is queried last, after the other seven.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(sitesListPresenter, this.timeFormatterProvider.get());
    return sitesListPresenter;
  }

  /**
   * create takes all eight providers even though newInstance uses seven, because the eighth feeds
   * the injection step in get().
   */
  public static SitesListPresenter_Factory create(Provider<SitesRepositoryRelay> relayProvider, Provider<UserStore> userStoreProvider, Provider<AuthStore> authStoreProvider, Provider<Router> routerProvider, Provider<Refresher> refresherProvider, Provider<SiteSelectionRelay> siteSelectionRelayProvider, Provider<SiteConverter> siteConverterProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new SitesListPresenter_Factory(relayProvider, userStoreProvider, authStoreProvider, routerProvider, refresherProvider, siteSelectionRelayProvider, siteConverterProvider, timeFormatterProvider);
  }

  /**
   * This static path performs only constructor injection. The TimeFormatter is not set here, and
   * SitesListPresenter_MembersInjector can supply it afterwards.
   */
  public static SitesListPresenter newInstance(SitesRepositoryRelay relay, UserStore userStore, AuthStore authStore, Router router, Refresher refresher, SiteSelectionRelay siteSelectionRelay, SiteConverter siteConverter) {
    return new SitesListPresenter(relay, userStore, authStore, router, refresher, siteSelectionRelay, siteConverter);
  }
}

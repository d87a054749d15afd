/*
 * Fills a TrafficOverviewDetailsView's presenter, router, animator and formatter fields from four
 * Dagger providers held for the injector's lifetime. A caller builds it with the constructor or
 * create, then calls injectMembers on each view instance. That method pulls one value from every
 * provider per call and passes it to a static setter. Each setter assigns one package-private
 * field directly, so this class has to share the view's package. The setters also work alone when
 * only one field needs setting.
 */
package com.lorroza.android.analytics.ui.views.details;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficOverviewDetailsView_MembersInjector implements MembersInjector<TrafficOverviewDetailsView> {
  /**
   * Each injectMembers call takes a new value from this provider; whether the presenter is shared
   * depends on its binding.
   */
  private final Provider<TrafficOverviewDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  private final Provider<GranularityFormatter> granularityFormatterProvider;

  public TrafficOverviewDetailsView_MembersInjector(
      Provider<TrafficOverviewDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.granularityFormatterProvider = granularityFormatterProvider;
  }

  /**
   * Convenience factory that returns the injector typed as MembersInjector, taking the providers
   * in constructor order.
   */
  public static MembersInjector<TrafficOverviewDetailsView> create(
      Provider<TrafficOverviewDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    return new TrafficOverviewDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider, granularityFormatterProvider);
  }

  @Override
  public void injectMembers(TrafficOverviewDetailsView instance) {
    // Assignment runs presenter first and formatter last; if any provider throws, the fields after
    // it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
    injectGranularityFormatter(instance, granularityFormatterProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, fully qualified.
   */
  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView.presenter")
  public static void injectPresenter(TrafficOverviewDetailsView instance,
      TrafficOverviewDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView.actionRouter")
  public static void injectActionRouter(TrafficOverviewDetailsView instance,
      ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView.viewAnimator")
  public static void injectViewAnimator(TrafficOverviewDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView.granularityFormatter")
  public static void injectGranularityFormatter(TrafficOverviewDetailsView instance,
      GranularityFormatter granularityFormatter) {
    instance.granularityFormatter = granularityFormatter;
  }
}

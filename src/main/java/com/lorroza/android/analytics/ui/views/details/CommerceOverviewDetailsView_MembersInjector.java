/*
 * Fills four fields of a CommerceOverviewDetailsView: the presenter, the action router, the view
 * animator and the granularity formatter, each from its own provider. The constructor and create
 * only store the providers, so no value is fetched until injectMembers runs. injectMembers takes
 * one value from each provider in a fixed order (presenter, router, animator, formatter) and
 * assigns it directly to the target. This means those fields must be visible inside this package.
 * The static per-field methods let a caller set any single field without a full injection pass.
 */
package com.lorroza.android.analytics.ui.views.details;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.CommerceOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommerceOverviewDetailsView_MembersInjector implements MembersInjector<CommerceOverviewDetailsView> {
  // The provider is kept rather than its value, so each injectMembers call gets whatever the
  // provider hands out at that moment.
  private final Provider<CommerceOverviewDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  private final Provider<GranularityFormatter> granularityFormatterProvider;

  public CommerceOverviewDetailsView_MembersInjector(
      Provider<CommerceOverviewDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.granularityFormatterProvider = granularityFormatterProvider;
  }

  // This static factory gives the same result as the constructor with the same four providers.
  public static MembersInjector<CommerceOverviewDetailsView> create(
      Provider<CommerceOverviewDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    return new CommerceOverviewDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider, granularityFormatterProvider);
  }

  @Override
  public void injectMembers(CommerceOverviewDetailsView instance) {
    // Each target field gets exactly one value per call. The order only matters if a provider's
    // get has side effects.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
    injectGranularityFormatter(instance, granularityFormatterProvider.get());
  }

  // The annotation names the exact field this method writes, using its fully qualified name.
  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView.presenter")
  public static void injectPresenter(CommerceOverviewDetailsView instance,
      CommerceOverviewDetailsPresenter presenter) {
    // This is a plain field write that replaces any value already present.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView.actionRouter")
  public static void injectActionRouter(CommerceOverviewDetailsView instance,
      ActionRouter actionRouter) {
    // The router is assigned only when this method or injectMembers runs, and never at
    // construction.
    instance.actionRouter = actionRouter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView.viewAnimator")
  public static void injectViewAnimator(CommerceOverviewDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView.granularityFormatter")
  public static void injectGranularityFormatter(CommerceOverviewDetailsView instance,
      GranularityFormatter granularityFormatter) {
    // This is the last field injectMembers sets, so it is written after the other three.
    instance.granularityFormatter = granularityFormatter;
  }
}

/*
 * Assigns the four injected fields of a SubscribersDetailsView from Dagger providers. The
 * providers are captured once, either by the constructor or through create. On every call,
 * injectMembers asks each provider for a value and stores it through the matching static setter.
 * The setters write the view's package-private fields directly, which is why this class sits in
 * the view's package. Each setter can also be called on its own to set a single field.
 */
package com.lorroza.android.analytics.ui.views.details;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.SubscribersDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribersDetailsView_MembersInjector implements MembersInjector<SubscribersDetailsView> {
  /**
   * Queried once per injectMembers call; whether that yields a fresh presenter depends on how the
   * presenter is bound.
   */
  private final Provider<SubscribersDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  private final Provider<GranularityFormatter> granularityFormatterProvider;

  public SubscribersDetailsView_MembersInjector(Provider<SubscribersDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.granularityFormatterProvider = granularityFormatterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it just wraps the four
   * providers.
   */
  public static MembersInjector<SubscribersDetailsView> create(
      Provider<SubscribersDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider,
      Provider<GranularityFormatter> granularityFormatterProvider) {
    return new SubscribersDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider, granularityFormatterProvider);
  }

  @Override
  public void injectMembers(SubscribersDetailsView instance) {
    // Fields are set in a fixed order: presenter, router, animator, then formatter. A provider
    // that throws leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
    injectGranularityFormatter(instance, granularityFormatterProvider.get());
  }

  /**
   * The annotation string records the fully qualified field that this method assigns.
   */
  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView.presenter")
  public static void injectPresenter(SubscribersDetailsView instance,
      SubscribersDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView.actionRouter")
  public static void injectActionRouter(SubscribersDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView.viewAnimator")
  public static void injectViewAnimator(SubscribersDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView.granularityFormatter")
  public static void injectGranularityFormatter(SubscribersDetailsView instance,
      GranularityFormatter granularityFormatter) {
    instance.granularityFormatter = granularityFormatter;
  }
}

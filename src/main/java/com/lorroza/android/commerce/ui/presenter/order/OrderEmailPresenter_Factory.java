/*
 * Builds OrderEmailPresenter objects for Dagger from four providers: one for the permission error
 * bridge, two for schedulers and one for the email sender. create() wraps the providers in a new
 * factory. get() resolves each provider at call time and passes the results to newInstance(),
 * which calls the presenter's constructor. No presenter is stored, so every get() call builds a
 * new one.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.EmailSender;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderEmailPresenter_Factory implements Factory<OrderEmailPresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells
   * them apart. Swapping them in the constructor, create() or newInstance() would still compile,
   * but the subscribe scheduler would land in the observe slot and the other way round.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<EmailSender> emailSenderProvider;

  public OrderEmailPresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<EmailSender> emailSenderProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.emailSenderProvider = emailSenderProvider;
  }

  @Override
  public OrderEmailPresenter get() {
    return newInstance(permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), emailSenderProvider.get());
  }

  public static OrderEmailPresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<EmailSender> emailSenderProvider) {
    return new OrderEmailPresenter_Factory(permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, emailSenderProvider);
  }

  public static OrderEmailPresenter newInstance(
      ApplicationPermissionErrorBridge permissionBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, EmailSender emailSender) {
    return new OrderEmailPresenter(permissionBridge, subscribeOnScheduler, observeOnScheduler, emailSender);
  }
}

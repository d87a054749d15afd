/*
 * Presenter that sends a custom email message for an order and reports failures. The send is
 * subscribed on the IO scheduler and observed on the UI scheduler. Success calls onEmailSent,
 * which takes no value. Failures are routed by exception type either to the permission bridge from
 * BasePresenter or to the view.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.EmailSender;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderEmailNotificationView;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public final class OrderEmailPresenter extends BasePresenter<OrderEmailNotificationView> {
    /**
     * Set through the IoThreaded parameter. Even though subscribeOn is applied after observeOn
     * below, the send still happens on this scheduler.
     */
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final EmailSender emailSender;

    @Inject
    public OrderEmailPresenter(ApplicationPermissionErrorBridge permissionBridge,
                               @IoThreaded Scheduler subscribeOnScheduler,
                               @UiThreaded Scheduler observeOnScheduler,
                               EmailSender emailSender) {
        super(permissionBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.emailSender = emailSender;
    }

    /**
     * The three strings go straight to EmailSender without any checks here, so empty or null
     * values are left to it. The subscription is handed to addSubscription, like the fetches in
     * the other presenters.
     */
    public void sendEmail(String orderId, String email, String message) {
        addSubscription(
                emailSender.sendCustomMessage(orderId, email, message)
                        .observeOn(observeOnScheduler)
                        .subscribeOn(subscribeOnScheduler)
                        .subscribe(this::onEmailSent, this::onEmailSendingFailed)
        );
    }

    /**
     * Auth and API permission errors go to the permission bridge; any other failure shows the
     * server error message if a view is attached.
     */
    private void onEmailSendingFailed(Throwable throwable) {
        // The two permission branches run whether or not a view is attached, so permission errors
        // are still reported after the screen has gone.
        if (throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else if (isViewAttached()) {
            getView().showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    private void onEmailSent() {

    }
}

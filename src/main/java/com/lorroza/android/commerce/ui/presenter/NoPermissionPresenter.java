/*
 * Loads the signed-in account and its websites on the IO scheduler, then shows the result on the
 * UI scheduler. The account is fetched by the id stored in preferences, its websites are pulled by
 * that account's id, and the two are reduced to a view model: whether any website exists, plus the
 * display name and email. Progress is shown before the request starts and is dismissed whether the
 * request succeeds or fails. A second path fetches the account again when support is tapped and
 * hands it to the router. Both requests are registered through addSubscription, which is inherited
 * from BasePresenter.
 */
package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.commerce.business.AccountFetcher;
import com.lorroza.android.commerce.business.WebsiteRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.model.Account;
import com.lorroza.android.commerce.model.Website;
import com.lorroza.android.commerce.ui.view.presenter.NoPermissionAvailableView;
import com.lorroza.android.commerce.ui.viewmodel.NoPermissionViewModel;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter class for 'No Permission' view, {@link NoPermissionAvailableView}. This view shows info about the user's account.
 */
public class NoPermissionPresenter extends BasePresenter<NoPermissionAvailableView>
        implements MvpPresenter<NoPermissionAvailableView> {
    /**
     * Shared by both request paths; failures are logged here and never shown to the user as a
     * message.
     */
    private static final Logger LOG = new Logger(NoPermissionPresenter.class);
    /**
     * Injected under the IoThreaded qualifier and passed to subscribeOn, so the account and
     * website requests start on it.
     */
    private final Scheduler subscribeOnScheduler;
    /**
     * Injected under the UiThreaded qualifier and passed to observeOn, so the view is only called
     * on it.
     */
    private final Scheduler observeOnScheduler;
    private final PreferenceAccessor preferenceAccessor;
    private final AccountFetcher accountFetcher;
    private final WebsiteRepository websiteRepository;
    private final Router router;

    @Inject
    public NoPermissionPresenter(final ApplicationPermissionErrorBridge permissionBridge,
                                 final @IoThreaded Scheduler subscribeOnScheduler,
                                 final @UiThreaded Scheduler observeOnScheduler,
                                 final PreferenceAccessor preferenceAccessor,
                                 final AccountFetcher accountFetcher,
                                 final WebsiteRepository websiteRepository,
                                 final Router router) {
        // The permission bridge is kept by BasePresenter, not in a field here.
        super(permissionBridge);
        this.preferenceAccessor = preferenceAccessor;
        this.accountFetcher = accountFetcher;
        this.websiteRepository = websiteRepository;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.router = router;
    }

    public void getAccountData() {
        // Progress is shown synchronously before the request is subscribed, so the indicator is
        // visible for the whole fetch.
        doIfViewNotNull(NoPermissionAvailableView::showProgress);

        // The account id is read from preferences on every call rather than cached, so a change of
        // signed-in account is picked up. flatMap runs the website request only after the account
        // arrives, because the request needs the account's id.
        addSubscription(accountFetcher.getAccountById(preferenceAccessor.getAuthenticatedAccountId())
                .flatMap(account ->
                        websiteRepository.pullWebsites(account.getId())
                            .map(websites -> new AccountPermissionData(account, websites)))
                .map(data -> new NoPermissionViewModel(!data.websites.isEmpty(),
                                                        data.account.getDisplayName(),
                                                        data.account.getEmail()))
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(this::onAccountFetched,
                        this::onAccountFetchingFailed));
    }

    /**
     * The model is rendered before progress is dismissed. If no view is attached, the result is
     * dropped and not stored.
     */
    private void onAccountFetched(final NoPermissionViewModel noPermissionViewModel) {
        doIfViewNotNull(view -> {
            view.render(noPermissionViewModel);
            view.dismissProgress();
        });
    }

    /**
     * Logs the error and dismisses progress when a view is attached.
     */
    private void onAccountFetchingFailed(final Throwable t) {
        LOG.error("Account fetching failed", t);
        doIfViewNotNull(NoPermissionAvailableView::dismissProgress);
    }

    /**
     * Carries the account through the flatMap into the next map step, because that step needs
     * fields from both the account and its website list. For example, an empty list gives false
     * for the first view model argument, and a list of two gives true.
     */
    private static class AccountPermissionData {
        private final Account account;
        private final List<Website> websites;

        AccountPermissionData(final Account account, final List<Website> websites) {
            this.account = account;
            this.websites = websites;
        }
    }

    /**
     * Fetches the account again on each tap, without showing progress, and passes it straight to
     * the router. If the fetch fails, the error is only logged and the view is not told.
     */
    public void onCustomerSupportClicked() {
        addSubscription(accountFetcher.getAccountById(preferenceAccessor.getAuthenticatedAccountId())
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(router::showZendeskActivity, e ->
                        LOG.error("Error fetching account", e)));
    }
}

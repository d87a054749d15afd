/*
 * Presents the push-notification switch for one site, named by the site identifier and title
 * stored in Params. The identifier is read once, at construction. It selects that site from the
 * composite in convert and filters the relay's registration results. On activation the view
 * receives the title and a registration subscription is added. Toggling then calls register or
 * unregister on the relay, and the matching result comes back through that subscription.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SingleSitePushSettingsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class SingleSitePushSettingsPresenter @Inject constructor(private val pushSettingsRepositoryRelay: PushSettingsRepositoryRelay,
                                                          private val pushSettingsConverter: SingleSitePushSettingsConverter,
                                                          private val router: Router,
                                                          private val params: Params,
                                                          private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<SingleSitePushSettingsView, PushSettingsComposite, SingleSitePushSettingsViewModel>(pushSettingsRepositoryRelay,
                pushSettingsConverter) {

    /**
     * The cast throws if the key is missing or holds a non-String, so Params must already contain
     * the identifier when this presenter is built.
     */
    private val siteIdentifier: String = params.values["siteIdentifier"] as String

    override fun activate() {
        super.activate()

        // The title is read at each activation, not at construction, and its cast throws in the
        // same way if the value is missing.
        doIfViewNotNull { it.setSiteTitle(params.values["siteTitle"] as String) }

        // Results for other sites are dropped. An error is logged and, as with any Rx stream, ends
        // this subscription.
        val disposable = pushSettingsRepositoryRelay.registrationRelay
                .filter { it.siteIdentifier == siteIdentifier }
                .subscribe({ result ->
                    doIfViewNotNull {
                        it.renderRegistration(result)
                    }
                }, { LOG.error("Error on push register/unregister", it) })
        addDisposable(disposable)
    }

    fun requestRefresh() {
        pushSettingsRepositoryRelay.requestRefresh()
    }

    fun onBackClicked() {
        router.closeScreen()
    }

    /**
     * Overrides the base conversion to pass the site identifier. The timestamp argument is not
     * used.
     */
    override fun convert(data: PushSettingsComposite, timestamp: String?): SingleSitePushSettingsViewModel {
        return pushSettingsConverter.convertViewModel(data, siteIdentifier)
    }

    /**
     * The toggle is logged with its new state before the relay call. The outcome arrives later
     * through registrationRelay, not from this method.
     */
    fun onPushToggled(toggledOn: Boolean) {
        productEventLogger.notifications().onToggle(toggledOn, ObjectIdentifier.TRAFFIC_ALERT)
        pushSettingsRepositoryRelay.run {
            if (toggledOn) registerForPush(siteIdentifier)
            else unregisterFromPush(siteIdentifier)
        }
    }

    companion object {
        private val LOG = Logger(SingleSitePushSettingsPresenter::class)
    }
}

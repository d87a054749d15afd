/*
 * Shows the onboarding screen that asks the merchant to connect a Square account. Toolbar and
 * button taps go to ConnectToSquareViewModel, and its three observables drive the account-status
 * row, the toolbar step counter and the start of OAuth. onViewCreated subscribes to all three
 * before calling viewModel.start(), so the screen is already listening when start runs. Settings
 * are refreshed each time the fragment resumes. A failed OAuth launch is logged and handed to
 * PosErrorHandler.
 */
package com.lorroza.android.commerce.pos.onboarding.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosOnboardingConnectToSquareBinding
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicator
import com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsRenderable
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint(MvvmFragment::class)
class ConnectToSquareFragment : Hilt_ConnectToSquareFragment() {

    companion object {
        val TAG: String = "ConnectToSquareFragment"
        private val LOG = Logger(ConnectToSquareFragment::class)
        fun create(): ConnectToSquareFragment {
            return ConnectToSquareFragment()
        }
    }

    val viewModel: ConnectToSquareViewModel by viewModels()
    /**
     * Reads the layout inflated in onCreateView, so it is first touched in onViewCreated.
     */
    private val binding by viewBinding(FragmentPosOnboardingConnectToSquareBinding::bind)

    /**
     * The qualifier selects the Square OAuth linker out of several ExternalAccountsLinker
     * bindings.
     */
    @Inject
    @Named("SquareOAuth")
    lateinit var externalAccountsLinker: ExternalAccountsLinker

    @Inject
    lateinit var posErrorHandler: PosErrorHandler

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_pos_onboarding_connect_to_square,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.apply {
                // Adds the progress_indicator item that renderOnboardingProgressIndicator later
                // looks up by id.
                inflateMenu(R.menu.progress_indicator)
                setNavigationOnClickListener {
                    viewModel.onCancelPressed()
                }
            }
            connectToSquareButton.setOnClickListener {
                viewModel.onConnectToSquarePressed()
            }
        }
        register(viewModel.squareSettingsObservable) {
            renderAccountStatus(it)
        }
        register(viewModel.onboardingProgressIndicatorObservable) {
            renderOnboardingProgressIndicator(it)
        }
        register(viewModel.startOAuthObservable) {
            startOAuth()
        }
        // Called only after the three register calls, so its first emissions have subscribers.
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so account status is reloaded whenever the
        // screen returns to the foreground.
        viewModel.refreshPosSettings()
    }

    private fun startOAuth() {
        externalAccountsLinker.startExternalAuthWithoutConnectedAccount(
            requireActivity(),
            // request code for the external auth result
            76
        )
            .subscribeOn(schedulerProvider.main)
            .subscribe({
                LOG.info { "Successfully started external auth without connected account" }
            }, {
                LOG.error(it) { "Failed to start external auth without connected account" }
                posErrorHandler.handleSquareOAuthError(it)
            })
            .addTo(compositeDisposable)
    }

    private fun renderAccountStatus(squareSettings: PaymentSettingsRenderable) {
        binding.apply {
            // The row is hidden while loading, but title, subtitle and listener are still updated
            // from the same renderable.
            squareAccountStatus.isVisible = !squareSettings.isLoading
            squareAccountStatus.title = squareSettings.squareAccountTitle
            squareAccountStatus.subtitle = squareSettings.squareAccountSubtitle
            // The listener is replaced on every render, so a tap always invokes the callback from
            // the latest emitted settings.
            squareAccountStatus.setOnClickListener {
                squareSettings.onAccountClicked.invoke()
            }
        }
    }

    private fun renderOnboardingProgressIndicator(onboardingProgressIndicator: OnboardingProgressIndicator) {
        binding.apply {
            // The step value and the count fill the format string, e.g. currentStep.value 2 with
            // stepCount 4 gives the text for step 2 of 4.
            val progressIndicatorText = resources.getString(
                R.string.pos_onboarding_progress_indicator_text,
                onboardingProgressIndicator.currentStep.value,
                onboardingProgressIndicator.stepCount
            )
            val menuItem = toolbar.menu.findItem(R.id.progress_indicator)
            // With safe calls, a missing action view or TextView leaves the text unset instead of
            // throwing.
            val meterView = menuItem.actionView?.findViewById<TextView>(R.id.progressIndicatorItemView)
            meterView?.text = progressIndicatorText
        }
    }
}

/*
 * Shows the payment settings screen. Its state is rendered from three view model streams: the
 * Square account row, a progress dialog, and OAuth start requests. onViewCreated registers the
 * streams before calling viewModel.start(), so early emissions reach the view. onResume refreshes
 * the settings on every resume. One modal progress dialog is created lazily and kept in a field.
 * It is reused across Visible emissions and dismissed when the view is destroyed.
 */
package com.lorroza.android.commerce.pos.settings.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPaymentSettingsBinding
import com.lorroza.android.commerce.pos.common.ProgressRenderable
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint(MvvmFragment::class)
class PaymentSettingsFragment : Hilt_PaymentSettingsFragment() {

    private val binding by viewBinding(FragmentPaymentSettingsBinding::bind)

    private val viewModel: PaymentSettingsViewModel by viewModels()

    @Inject
    @Named("SquareOAuth")
    lateinit var externalAccountsLinker: ExternalAccountsLinker

    @Inject
    lateinit var posErrorHandler: PosErrorHandler

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Built once by showDialog and reused afterwards. It is not cancelable, so only a non-Visible
     * progress emission or onDestroyView closes it.
     */
    var dialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_payment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigateUpPressed() }
        // Each render replaces the row's click listener. The row always runs the latest
        // renderable's callback, either OAuth or Square settings.
        register(viewModel.squareSettingsObservable) { render(it) }
        register(viewModel.progressObservable) { showDialog(it) }
        register(viewModel.startOAuthObservable) { startOAuth() }

        // Called after all registrations so that nothing the view model emits on start is missed.
        viewModel.start()
        eventTracker.view(ProductArea.POS, PosProductPage.SETTINGS_PAYMENT, PosObjectType.SCREEN)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated. Settings
        // changed while the fragment was in the background are re-read.
        viewModel.refreshPosSettings()
    }

    override fun onDestroyView() {
        // The dialog is dismissed and dropped here so that it does not outlive the view. A later
        // view creates a new one.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * The auth call runs on the main scheduler. doOnSubscribe notifies the view model before the
     * external flow starts. The subscription is added to compositeDisposable.
     */
    private fun startOAuth() {
        // 76 is the request code for the OAuth flow
        externalAccountsLinker.startExternalAuthWithoutConnectedAccount(requireActivity(), 76)
            .subscribeOn(schedulerProvider.main)
            .doOnSubscribe { viewModel.onOAuthInitiated() }
            .subscribe(
                { LOG.info { "Successfully started external auth without connected account" } },
                { e ->
                    LOG.error(e) { "Failed to start external auth without connected account" }
                    // Start failures are logged and then passed to the shared POS error handler.
                    // Nothing is shown here directly.
                    posErrorHandler.handleSquareOAuthError(e)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun render(renderable: PaymentSettingsRenderable) {
        binding.apply {
            // The spinner and the content are mutually exclusive. While loading, the divider and
            // account row are hidden. Otherwise only the spinner is hidden.
            squareProgressBar.visibility = if (renderable.isLoading) View.VISIBLE else View.GONE
            divider.visibility = if (renderable.isLoading) View.GONE else View.VISIBLE
            squareAccountStatus.apply {
                visibility = View.VISIBLE.takeUnless { renderable.isLoading } ?: View.GONE
                title = renderable.squareAccountTitle
                subtitle = renderable.squareAccountSubtitle
                setOnClickListener { renderable.onAccountClicked() }
            }
        }
    }

    private fun showDialog(renderable: ProgressRenderable) {
        when (renderable) {
            is ProgressRenderable.Visible -> {
                // The dialog is created only on the first Visible emission. Later Visible
                // emissions just update its text.
                if (dialog == null) {
                    dialog = MaterialDialog(requireContext())
                        .customView(R.layout.dialog_progress)
                        .cancelable(false)
                }
                // The text view is looked up after show(), and the dialog text is written on each
                // Visible emission.
                dialog?.show()
                val view = dialog?.findViewById<TextView>(R.id.progressDialogText)
                view?.text = renderable.dialogText
            }
            else -> dialog?.dismiss()
        }
    }

    companion object {
        val TAG = "PaymentSettingsFragment"
        private val LOG = Logger(PaymentSettingsFragment::class)
        fun create() = PaymentSettingsFragment()
    }
}

/*
 * Shows the point-of-sale settings screen. The fragment inflates its layout, subscribes to the
 * view model's analytics and tax renderables, then starts the view model. Taps on the settings
 * rows go to matching view model handlers, and screen views and exits are reported to the event
 * tracker.
 */
package com.lorroza.android.commerce.pos.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosSettingsBinding
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class PosSettingsFragment : Hilt_PosSettingsFragment() {

    companion object {
        val TAG = "PosSettingsFragment"
        fun create() = PosSettingsFragment()
    }

    /**
     * Bound to the layout inflated in onCreateView, so it is only usable once the view exists.
     */
    private val binding: FragmentPosSettingsBinding by viewBinding(FragmentPosSettingsBinding::bind)
    val viewModel: PosSettingsViewModel by viewModels()

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pos_settings, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both subscriptions are set up before start() is called below.
        register(viewModel.analyticsObservable, ::render)
        register(viewModel.taxRenderable, ::renderTaxInfo)
        viewModel.start()

        with(binding) {
            displayOptions.setOnClickListener { viewModel.onDisplayOptionsClicked() }
            taxes.setOnClickListener { viewModel.onTaxesClicked() }
            payment.setOnClickListener { viewModel.onPaymentClicked() }
            mailingList.setOnClickListener { viewModel.onMailingListClicked() }

            // The sales section stays hidden, so values written by render() are not visible on
            // screen.
            salesAnalytics.visibility = View.GONE

            // The exit event is tracked before the view model handles the exit.
            exitPos.setOnClickListener {
                trackExit()
                viewModel.onExitClicked()
            }
        }

        // Logged each time the view is created, not once per fragment instance.
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS,
            objectType = PosObjectType.SCREEN
        )
    }

    private fun render(renderable: PosAnalyticsRenderable) {
        with(binding) {
            ordersValue.text = renderable.orderCount
            salesValue.text = renderable.salesAmount
        }
    }

    private fun renderTaxInfo(renderable: PosSettingsTaxRenderable) {
        // The tax row subtitle shows the whole formatted tax line.
        binding.taxes.subtitle = renderable.taxInfo
    }

    private fun trackExit() {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS,
            action = PosAction.EXIT,
            objectType = PosObjectType.POINT_OF_SALE
        )
    }
}

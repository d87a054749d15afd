/*
 * A CoordinatorLayout that shows one site's push-notification toggle and reports changes to an
 * injected presenter. The constructors inflate the layout and wire back and refresh. Attaching
 * binds and activates the presenter, and detaching deactivates it. A model render shows the toggle
 * container and sets the switch without notifying the presenter. From then on, taps on the switch
 * or its container reach the presenter through the checked-change listener. renderRegistration
 * turns each registration status into the switch's enabled and checked state. It also shows a
 * snackbar when registering or unregistering fails.
 */
package com.lorroza.android.analytics.ui.views.push

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewSingleSitePushSettingsBinding
import com.lorroza.android.analytics.model.push.PushRegistrationStatus
import com.lorroza.android.analytics.model.push.PushRegistrationStatus.Status.*
import com.lorroza.android.analytics.ui.extensions.fadeIn
import com.lorroza.android.analytics.ui.extensions.fadeOut
import com.lorroza.android.analytics.ui.mvp.presenter.push.SingleSitePushSettingsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SingleSitePushSettingsViewModel
import com.lorroza.android.analytics.ui.util.showSnackbar
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CoordinatorLayout::class)
class SingleSitePushSettingsView : Hilt_SingleSitePushSettingsView, BaseDataView<SingleSitePushSettingsViewModel> {

    lateinit var binding: ViewSingleSitePushSettingsBinding

    @Inject
    lateinit var presenter: SingleSitePushSettingsPresenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context) {
        // attachToRoot is true, so the inflated layout is added to this view at once.
        binding = ViewSingleSitePushSettingsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.backButton.setOnClickListener { presenter.onBackClicked() }
        binding.refresherLayout.setOnRefreshListener { presenter.requestRefresh() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    private fun resetViews()  {
        hideLoadingView()
        binding.apply {
            failed.detailFailed.fadeOut()
            empty.detailEmpty.fadeOut()
        }
    }

    override fun renderViewModel(renderable: SingleSitePushSettingsViewModel) {
        resetViews()
        binding.apply {
            anomalyDetectionContainer.fadeIn()
            // Sets the checked state with the listener detached; this is also the first point at
            // which the listener is attached at all.
            setSwitchState(renderable.isPushEnabled)
            anomalyDetectionContainer.setOnClickListener {
                // Tapping the container toggles the switch, which fires onCheckedChangeListener
                // and therefore presenter.onPushToggled.
                pushSwitch.toggle()
            }
        }
    }

    /**
     * Attached only through setSwitchState, so user toggles reach the presenter only after a model
     * or registration status has been rendered.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked: Boolean ->
        presenter.onPushToggled(isChecked) }

    override fun renderError() {
        // The toggle container stays as it was; only the spinner stops and the failure panel
        // appears.
        binding.refresherLayout.isRefreshing = false
        binding.failed.detailFailed.fadeIn()
    }

    override fun renderLoading() {
        binding.refresherLayout.also {
            if (!it.isRefreshing) {
                it.isRefreshing = true
            }
        }
    }

    private fun hideLoadingView() {
        binding.refresherLayout.isRefreshing = false
    }

    fun renderEmpty() {
        hideLoadingView()
        binding.apply {
            // The toggle container is hidden so an empty state shows no switch.
            anomalyDetectionContainer.fadeOut()
            empty.detailEmpty.fadeIn()
        }
    }

    fun setSiteTitle(title: String) {
        binding.siteTitle.text = title
    }

    /**
     * While a request is pending, the switch shows the target state but is disabled. For example,
     * REGISTER_PENDING gives disabled and checked. A failure leaves the switch on the previous
     * state. UNREGISTER_FAILURE gives enabled and checked, so push stays on, and also shows a
     * snackbar.
     */
    fun renderRegistration(renderable: PushRegistrationStatus) {
        when(renderable.status) {
            REGISTER_SUCCESS, UNREGISTER_FAILURE -> updateSwitch(true, switchState = true)
            REGISTER_PENDING -> updateSwitch(false, switchState = true)
            REGISTER_FAILURE, UNREGISTER_SUCCESS -> updateSwitch(true, switchState = false)
            UNREGISTER_PENDING -> updateSwitch(false, switchState = false)
        }

        // A separate pass so only the two failure statuses produce a snackbar; every other status
        // shows nothing extra.
        when(renderable.status) {
            UNREGISTER_FAILURE -> showSnackbar(this, R.string.push_notification_unregister_failed)
            REGISTER_FAILURE -> showSnackbar(this, R.string.push_notification_register_failed)
            else -> { /* no-op */ }
        }
    }

    private fun updateSwitch(switchEnabled: Boolean, switchState: Boolean) {
        binding.pushSwitch.isEnabled = switchEnabled
        // The container's clickability follows the switch, so tapping the container cannot toggle
        // a disabled switch.
        binding.anomalyDetectionContainer.isClickable = switchEnabled
        setSwitchState(switchState)
    }

    private fun setSwitchState(toggledOn: Boolean) {
        // Detach the listener so setting the state programmatically doesn't notify the presenter
        binding.pushSwitch.setOnCheckedChangeListener(null)
        binding.pushSwitch.isChecked = toggledOn
        // Reattaching here means later user changes notify the presenter again.
        binding.pushSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}

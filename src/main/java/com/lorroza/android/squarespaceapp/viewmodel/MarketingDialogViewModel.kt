/*
 * Drives a marketing dialog by turning actions into state and one-shot effects. LoadMessage stores
 * the message in state, and every later action reads it back through requireMessage, so tracking
 * calls do nothing until a message is loaded. The CTA URL's prefix decides which effect is
 * emitted.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository
import com.lorroza.android.squarespaceapp.marketing.MarketingMessage
import com.lorroza.android.squarespaceapp.marketing.MarketingMessageTracker
import com.lorroza.android.squarespaceapp.ui.router.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

private const val APP_TAB_DEEPLINK = "squarespace-app://main/tab"

private const val HTTPS = "https"

@HiltViewModel
class MarketingDialogViewModel @Inject constructor(
    private val tracker: MarketingMessageTracker,
    private val marketingMessageRepository: MarketMessageRepository
) : BaseRoutingViewModel<Router>() {

    private var _state: MutableLiveData<MarketingDialogState> = MutableLiveData(
        MarketingDialogState()
    )

    val state: LiveData<MarketingDialogState>
        get() = _state

    /**
     * Starts with no value, so observers receive only effects; the last effect stays set, so a new
     * observer gets it again.
     */
    private var _effect: MutableLiveData<MarketingDialogEffect> = MutableLiveData()

    val effect: LiveData<MarketingDialogEffect>
        get() = _effect

    fun sendAction(action: MarketingDialogAction) {
        when (action) {
            is MarketingDialogAction.LoadMessage -> onMessageReceived(action)
            is MarketingDialogAction.CtaButtonClicked -> onPrimaryButtonClicked()
            is MarketingDialogAction.DismissButtonClicked -> {
                // The dismiss effect is set even when no message is loaded; only the tracking call
                // depends on the message.
                _effect.value = MarketingDialogEffect.Dismiss
                requireMessage { tracker.onDismiss(it.id) }
            }
            is MarketingDialogAction.Canceled -> {
                // Cancel only records the dismissal and sets no effect.
                requireMessage { tracker.onDismiss(it.id) }
            }
        }
    }

    private fun onMessageReceived(action: MarketingDialogAction.LoadMessage) {
        // The message is marked as shown before state changes and before the view is tracked.
        marketingMessageRepository.markMessageAsShown(action.message.id)

        _state.value = MarketingDialogState(action.message)
        tracker.onView(action.message.id)
    }

    private fun onPrimaryButtonClicked() {
        requireMessage { msg ->
            val ctaUrl = msg.ctaUrl
            // A message without a CTA URL acts like the dismiss button.
            if (ctaUrl == null) {
                _effect.value = MarketingDialogEffect.Dismiss
                tracker.onDismiss(msg.id)
                return@requireMessage
            }

            _effect.value = when {
                ctaUrl.startsWith(HTTPS) ->
                    MarketingDialogEffect.LaunchUrl(ctaUrl)

                ctaUrl.startsWith(APP_TAB_DEEPLINK) ->
                    MarketingDialogEffect.NewTabIntent(Uri.parse(ctaUrl))

                else ->
                    MarketingDialogEffect.LaunchActivity(ctaUrl)
            }

            // A CTA click is tracked only when the message has a tracking id.
            msg.ctaTrackingId?.let { ctaTrackingId ->
                tracker.onCtaClick(msg.id, ctaTrackingId)
            }
        }
    }

    // Runs the block only when a message is currently loaded.
    private fun requireMessage(block: (MarketingMessage) -> Unit) {
        // Returns silently if there is no state value or the state holds no message.
        val message = _state.value?.message ?: return
        block(message)
    }
}
